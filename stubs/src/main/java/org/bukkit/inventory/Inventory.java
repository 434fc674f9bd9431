/* Stand-in for the Bukkit 1.8 API (not the real one): slots of items, a menu or a player's own. */
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	int getSize();

	String getTitle();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/** Adds copies of the items; returns what did not fit, by argument index. */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);

	/** Takes as many of each item as its amount; returns what was not found, by argument index. */
	HashMap<Integer, ItemStack> removeItem(ItemStack... items);

	/** Empties every slot that holds an equal stack (type, amount and meta). */
	void remove(ItemStack item);
}
