/* Stand-in for the Bukkit 1.8 API (not the real one): a human with an inventory and, at times, a menu open. */
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {

	PlayerInventory getInventory();

	InventoryView openInventory(Inventory inventory);

	void closeInventory();

	InventoryView getOpenInventory();
}
