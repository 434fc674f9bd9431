/* Stand-in for the Bukkit 1.8 API (not the real one): what a player has open: a menu, or the own inventory. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {

	private final HumanEntity player;
	private final Inventory top;

	public InventoryView(HumanEntity player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public String getTitle() {
		return top.getTitle();
	}
}
