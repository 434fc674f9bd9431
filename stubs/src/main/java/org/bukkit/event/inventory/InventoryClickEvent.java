/* Stand-in for the Bukkit 1.8 API (not the real one): a click on a slot of the open view, the menu or the player's inventory below it. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {

	private final InventoryView view;
	private final InventoryType.SlotType slotType;
	private final int rawSlot;
	private final ClickType click;
	private boolean cancelled;

	public InventoryClickEvent(InventoryView view, InventoryType.SlotType slotType, int rawSlot, ClickType click) {
		this.view = view;
		this.slotType = slotType;
		this.rawSlot = rawSlot;
		this.click = click;
	}

	public HumanEntity getWhoClicked() {
		return view.getPlayer();
	}

	/** The top inventory of the view that was clicked. */
	public Inventory getInventory() {
		return view.getTopInventory();
	}

	public ItemStack getCurrentItem() {
		return view.getItem(rawSlot);
	}

	public InventoryType.SlotType getSlotType() {
		return slotType;
	}

	/** The slot in the inventory that was clicked. */
	public int getSlot() {
		return view.convertSlot(rawSlot);
	}

	/** The slot in the view: the menu's slots first, then the player's inventory below it. */
	public int getRawSlot() {
		return rawSlot;
	}

	public ClickType getClick() {
		return click;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
