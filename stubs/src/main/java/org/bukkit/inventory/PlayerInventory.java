/* Stand-in for the Bukkit 1.8 API (not the real one): a player's own inventory: slots 0-35, armour 36 (boots) to 39 (helmet). */
package org.bukkit.inventory;

public interface PlayerInventory extends Inventory {

	/** The held stack, an AIR stack when the hand is empty. */
	ItemStack getItemInHand();

	ItemStack getHelmet();

	ItemStack getChestplate();

	ItemStack getLeggings();

	ItemStack getBoots();

	void setHelmet(ItemStack helmet);

	void setChestplate(ItemStack chestplate);

	void setLeggings(ItemStack leggings);

	void setBoots(ItemStack boots);
}
