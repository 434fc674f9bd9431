/* Stand-in for the Bukkit 1.8 API (not the real one): kinds of inventory slots. */
package org.bukkit.event.inventory;

public enum InventoryType {
	;

	public enum SlotType {
		/**
		 * No OUTSIDE or RESULT slot types here, unlike Bukkit.
		 */
		ARMOR, CONTAINER, QUICKBAR
	}
}
