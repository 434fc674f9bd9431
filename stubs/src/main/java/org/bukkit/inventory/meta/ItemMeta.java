/* Stand-in for the Bukkit 1.8 API (not the real one): an item's display name and lore. */
package org.bukkit.inventory.meta;

import java.util.List;

public interface ItemMeta {

	/** The display name, null when none is set. */
	String getDisplayName();

	void setDisplayName(String name);

	boolean hasLore();

	/** A copy of the lore, null when none is set. */
	List<String> getLore();

	void setLore(List<String> lore);
}
