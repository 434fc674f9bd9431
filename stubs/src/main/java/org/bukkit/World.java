/* Stand-in for the Bukkit 1.8 API (not the real one): the world a player stands in. */
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {

	Item dropItemNaturally(Location location, ItemStack item);
}
