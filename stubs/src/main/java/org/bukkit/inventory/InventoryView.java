/* Stand-in for the Bukkit 1.8 API (not the real one): what a player has open: a menu, or the own inventory. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {

	private final HumanEntity player;
	private final Inventory top;
	private final Inventory bottom;

	public InventoryView(HumanEntity player, Inventory top) {
		this.player = player;
		this.top = top;
		this.bottom = player.getInventory();
	}

	public HumanEntity getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	/**
	 * A raw slot as the slot of its own inventory. Below a menu lie the player's rows 9-35, then the hotbar 0-8;
	 * with no menu open the player's own inventory is the view, and its slots are the raw ones.
	 */
	public int convertSlot(int rawSlot) {
		int below = rawSlot - top.getSize();
		return top == bottom || below < 0 ? rawSlot : below < 27 ? below + 9 : below - 27;
	}

	public ItemStack getItem(int rawSlot) {
		return (top == bottom || rawSlot < top.getSize() ? top : bottom).getItem(convertSlot(rawSlot));
	}

	public String getTitle() {
		return top.getTitle();
	}
}
