/* Stand-in for the Bukkit 1.8 API (not the real one): which button clicked a slot. */
package org.bukkit.event.inventory;

public enum ClickType {
	/**
	 * Only two buttons here; Bukkit also has shift, middle and others.
	 */
	LEFT, RIGHT;

	public boolean isLeftClick() {
		return this == LEFT;
	}

	public boolean isRightClick() {
		return this == RIGHT;
	}
}
