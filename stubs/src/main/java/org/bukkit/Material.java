/* Stand-in for the Bukkit 1.8 API (not the real one): the item types that KayKits names, and a few more to hold (1.8 ids). */
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), CHEST(54), COMMAND(137), STAINED_GLASS_PANE(160), BARRIER(166),
	APPLE(260, 0, true), BOW(261, 384), ARROW(262), DIAMOND(264), IRON_INGOT(265), IRON_SWORD(267, 250),
	DIAMOND_SWORD(276, 1561), FEATHER(288), BREAD(297, 0, true), DIAMOND_HELMET(310, 363),
	DIAMOND_CHESTPLATE(311, 528), DIAMOND_LEGGINGS(312, 495), DIAMOND_BOOTS(313, 429), SIGN(323),
	PAPER(339), BOOK(340), EGG(344), WATCH(347), COOKED_BEEF(364, 0, true), BOOK_AND_QUILL(386),
	ENCHANTED_BOOK(403), NAME_TAG(421), DARK_OAK_DOOR_ITEM(431);

	private final int id;
	private final short maxDurability;
	private final boolean edible;

	Material(int id) {
		this(id, 0, false);
	}

	Material(int id, int maxDurability) {
		this(id, maxDurability, false);
	}

	Material(int id, int maxDurability, boolean edible) {
		this.id = id;
		this.maxDurability = (short) maxDurability;
		this.edible = edible;
	}

	public short getMaxDurability() {
		return maxDurability;
	}

	/**
	 * Worked out from durability alone, so signs and eggs give 64 here, where Bukkit gives them
	 * their own limit of 16.
	 */
	public int getMaxStackSize() {
		return maxDurability > 0 ? 1 : 64;
	}

	public boolean isEdible() {
		return edible;
	}

	public static Material getMaterial(int id) {
		for (Material material : values()) {
			if (material.id == id) {
				return material;
			}
		}
		return null;
	}

	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
