/*
 * Walks through the item editor. It opens a kit's only item, renames it with a colour code, and
 * sets its amount and expire time through chat. It checks the menu and kits.yml, then deletes the
 * item. A second test clicks the player's own inventory below the item list.
 */
package galribex.gui.edit.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import galribex.Play;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ItemEditTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void editAnItemThenDeleteIt() throws Exception {
		Play play = new Play(folder.getRoot());
		String id = play.kit("Starter", 60, new ItemStack(Material.BREAD));
		play.type("op", "/kit", "click 9 right", "click 22", "click 20", "click 9");
		assertEquals("Edit Mode of items", play.title());
		assertEquals("BREAD x1", play.slot(13));
		assertEquals("FEATHER x1 \"Change Lore\" | No Available", play.slot(8));
		assertEquals("ENCHANTED_BOOK x1 \"Enchantmens\" | No Available", play.slot(17));

		// Slot 7 takes the name, slot 16 the amount and slot 25 the expire time in seconds.
		play.type("click 7", "chat &bLoaf", "click 16", "chat 5", "click 25", "chat 30");
		assertEquals("BREAD x5 \"Loaf\"", play.slot(13));
		assertEquals("NAME_TAG x1 \"Change Name\" | Current Name | >> Loaf <<", play.slot(7));
		assertEquals("WATCH x1 \"Change Expire Time\" | Current Time | >> 30 <<", play.slot(25));

		YamlConfiguration kits = play.yml("kits.yml");
		String items = "kits." + id + ".items";
		String item = items + "." + kits.getConfigurationSection(items).getKeys(false).iterator().next();
		// "&b" is stored as the section-sign colour code, while the menu strips colours and shows
		// only Loaf.
		assertEquals("\u00a7bLoaf", kits.getItemStack(item + ".item").getItemMeta().getDisplayName());
		assertEquals(5, kits.getItemStack(item + ".item").getAmount());
		assertEquals(30, kits.getLong(item + ".expire"));

		// Slot 26 deletes the item and returns to the kit editor, whose slot 9 is then empty.
		play.type("click 26");
		assertEquals("Edit Mode of Kits", play.title());
		assertNull(play.slot(9));
		assertTrue(play.yml("kits.yml").getConfigurationSection(items).getKeys(false).isEmpty());
	}

	@Test
	public void aClickOnTheOwnInventoryBelowTheMenuOpensNoItem() throws Exception {
		Play play = new Play(folder.getRoot());
		play.kit("Starter", 60, new ItemStack(Material.BREAD), new ItemStack(Material.APPLE));
		// The stone moved to slot 10 of the own inventory gives the click below the menu an item
		// to land on.
		play.type("op", "hold STONE", "move 0 10", "/kit", "click 9 right", "click 22", "click 20");
		String out = play.type("click 28");
		assertEquals(out, "Select Item", play.title());
	}
}
