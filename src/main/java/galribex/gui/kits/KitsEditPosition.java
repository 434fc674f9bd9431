/*
 * Sizes an inventory from the kit count: 27 slots, plus 9 past 9 kits and 9 more past 18, so 20
 * kits give 45.
 */
package galribex.gui.kits;

import java.util.List;

import galribex.Kay;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/*
 Mover posicion de kits
 */

public class KitsEditPosition {

	private Kay kay;

	public KitsEditPosition(Kay kay) {
		this.kay = kay;
	}

	public void openInventory(String idKit, Player player) {
		List<String> kits = kay.manager.get_Kits();

		int size = 27;
		if(kits.size() > 9) {
			size += 9;
		}
		if(kits.size() > 18) {
			size += 9;
		}

		Bukkit.createInventory(null, size, "adsa");
	}


}
