/* Stand-in for a Minecraft 1.8 server (not the real one): an inventory's slots. */
package standin;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandinInventory implements Inventory {

	private final String title;
	final ItemStack[] items;

	StandinInventory(int slots, String title) {
		this.items = new ItemStack[slots];
		this.title = title;
	}

	public int getSize() {
		return items.length;
	}

	public String getTitle() {
		return title;
	}

	/** The stack itself, as a server's mirror of the slot; null when empty. */
	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < add.length; i++) {
			ItemStack rest = add[i].clone();
			for (int slot = 0; slot < getSize() && rest.getAmount() > 0; slot++) {
				ItemStack here = items[slot];
				if (here != null && here.isSimilar(rest)) {
					int moved = Math.max(0, Math.min(rest.getAmount(), here.getType().getMaxStackSize() - here.getAmount()));
					here.setAmount(here.getAmount() + moved);
					rest.setAmount(rest.getAmount() - moved);
				}
			}
			for (int slot = 0; slot < getSize() && rest.getAmount() > 0; slot++) {
				if (items[slot] == null) {
					// The whole rest goes into one empty slot, even past the stack limit, so two
					// swords share a slot; Bukkit fills an empty slot only up to the limit and
					// places the rest further on.
					items[slot] = rest.clone();
					rest.setAmount(0);
				}
			}
			if (rest.getAmount() > 0) {
				left.put(i, rest);
			}
		}
		return left;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... remove) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < remove.length; i++) {
			ItemStack like = remove[i].clone();
			int amount = like.getAmount();
			for (int slot = 0; slot < getSize() && amount > 0; slot++) {
				ItemStack here = items[slot];
				if (like.isSimilar(here)) {
					int taken = Math.min(amount, here.getAmount());
					amount -= taken;
					here.setAmount(here.getAmount() - taken);
					if (here.getAmount() == 0) {
						items[slot] = null;
					}
				}
			}
			if (amount > 0) {
				like.setAmount(amount);
				left.put(i, like);
			}
		}
		return left;
	}

	public void remove(ItemStack item) {
		for (int slot = 0; slot < getSize(); slot++) {
			if (item.equals(items[slot])) {
				items[slot] = null;
			}
		}
	}
}
