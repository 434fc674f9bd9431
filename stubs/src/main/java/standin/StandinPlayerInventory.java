/* Stand-in for a Minecraft 1.8 server (not the real one): a player's inventory; slot 0 is the hand, 36-39 the armour. */
package standin;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinPlayerInventory extends StandinInventory implements PlayerInventory {

	static final int HAND = 0;

	StandinPlayerInventory() {
		super(40, "container.crafting");
	}

	/** The 36 slots that items go into; the armour slots lie past them. */
	@Override
	public int getSize() {
		return 36;
	}

	public ItemStack getItemInHand() {
		ItemStack hand = getItem(HAND);
		return hand == null ? new ItemStack(Material.AIR) : hand;
	}

	public ItemStack getBoots() {
		return getItem(36);
	}

	public ItemStack getLeggings() {
		return getItem(37);
	}

	public ItemStack getChestplate() {
		return getItem(38);
	}

	public ItemStack getHelmet() {
		return getItem(39);
	}

	public void setBoots(ItemStack boots) {
		setItem(36, boots);
	}

	public void setLeggings(ItemStack leggings) {
		setItem(37, leggings);
	}

	public void setChestplate(ItemStack chestplate) {
		setItem(38, chestplate);
	}

	public void setHelmet(ItemStack helmet) {
		setItem(39, helmet);
	}
}
