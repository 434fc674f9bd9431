/* Stand-in for the Bukkit 1.8 API (not the real one): a stack of items, with its type, amount, durability, name and lore. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Cloneable {

	private Material type;
	private int amount;
	private short durability;
	private Meta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	/** By 1.8 item id. */
	public ItemStack(int type, int amount) {
		this(Material.getMaterial(type), amount);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	/** A copy of the meta to change and set back; null for AIR. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta == null ? new Meta(null, null) : new Meta(meta.name, meta.lore);
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		Meta copy = itemMeta == null ? null : new Meta(itemMeta.getDisplayName(), itemMeta.getLore());
		// Always returns true and keeps any meta, even on AIR; Bukkit returns false for meta that
		// does not fit the type, AIR included.
		meta = copy == null || copy.name == null && copy.lore == null ? null : copy;
		return true;
	}

	/** Same type, durability and meta; the amount may differ. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && durability == other.durability && Objects.equals(meta, other.meta);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && isSimilar((ItemStack) other) && amount == ((ItemStack) other).amount;
	}

	@Override
	public int hashCode() {
		return Objects.hash(type, amount, durability, meta);
	}

	@Override
	public ItemStack clone() {
		try {
			return (ItemStack) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	/** The map that a YAML file keeps of this stack. */
	public Map<String, Object> serialize() {
		Map<String, Object> values = new LinkedHashMap<>();
		values.put("==", "org.bukkit.inventory.ItemStack");
		// Damage and amount are always written here, while Bukkit leaves out a damage of 0 and an
		// amount of 1.
		values.put("type", type.name());
		values.put("damage", (int) durability);
		values.put("amount", amount);
		if (meta != null) {
			Map<String, Object> metaValues = new LinkedHashMap<>();
			metaValues.put("display-name", meta.name);
			metaValues.put("lore", meta.lore);
			values.put("meta", metaValues);
		}
		return values;
	}

	@SuppressWarnings("unchecked")
	public static ItemStack deserialize(Map<String, Object> values) {
		// Needs type, amount and damage: a missing amount or damage throws here, where Bukkit
		// takes 1 and 0.
		ItemStack item = new ItemStack(Material.valueOf((String) values.get("type")),
				((Number) values.get("amount")).intValue(), ((Number) values.get("damage")).shortValue());
		Map<String, Object> metaValues = (Map<String, Object>) values.get("meta");
		if (metaValues != null) {
			item.meta = new Meta((String) metaValues.get("display-name"), (List<String>) metaValues.get("lore"));
		}
		return item;
	}

	/** Never changed once set on a stack: stacks hand out copies. */
	private static final class Meta implements ItemMeta {

		private String name;
		private List<String> lore;

		Meta(String name, List<String> lore) {
			this.name = name;
			setLore(lore);
		}

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public boolean hasLore() {
			return lore != null;
		}

		public List<String> getLore() {
			return lore == null ? null : new ArrayList<>(lore);
		}

		public void setLore(List<String> lore) {
			this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<>(lore);
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Meta && Objects.equals(name, ((Meta) other).name) && Objects.equals(lore, ((Meta) other).lore);
		}

		@Override
		public int hashCode() {
			return Objects.hash(name, lore);
		}
	}
}
