/*
 * Edits a kit through its editor's chat prompts: it adds the held sword and sets cooldown, name
 * and permission. Each change is checked in the menu and in kits.yml, and then the kit is deleted.
 */
package galribex.gui.edit.kit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import galribex.Play;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KitEditTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void editAKitThenDeleteIt() throws Exception {
		Play play = new Play(folder.getRoot());
		String id = play.kit("Starter", 60);
		// "chat add" at slot 19 copies the item in hand into the kit, where it shows at slot 9.
		play.type("op", "hold DIAMOND_SWORD", "/kit", "click 9 right", "click 22", "click 19", "chat add");
		assertEquals("Edit Mode of Kits", play.title());
		assertEquals("DIAMOND_SWORD x1", play.slot(9));

		play.type("click 21", "chat 120");
		assertEquals("WATCH x1 \"Change Cooldown\" | Current Cooldown | >> 120 <<", play.slot(21));
		play.type("click 23", "chat Warrior");
		// The new name becomes the title of the chest shown at slot 4.
		assertEquals("CHEST x1 \"Warrior\"", play.slot(4));
		play.type("click 24", "chat vip");
		// The permission is saved as the bare "vip" but shown with the kaykit.kit. prefix.
		assertEquals("PAPER x1 \"Change Permission\" | Current Permission | >> kaykit.kit.vip <<", play.slot(24));

		YamlConfiguration kits = play.yml("kits.yml");
		String kit = "kits." + id;
		String item = kits.getConfigurationSection(kit + ".items").getKeys(false).iterator().next();
		assertEquals(Material.DIAMOND_SWORD, kits.getItemStack(kit + ".items." + item + ".item").getType());
		assertEquals(120, kits.getLong(kit + ".cooldown"));
		assertEquals("Warrior", kits.getString(kit + ".name"));
		assertEquals("vip", kits.getString(kit + ".permission"));

		// Slot 25 removes the kit, which leaves the kits section of kits.yml empty.
		String out = play.type("click 25");
		assertTrue(out, out.contains("[to Steve] [KayKits] The kit has been deleted."));
		assertTrue(play.yml("kits.yml").getConfigurationSection("kits").getKeys(false).isEmpty());
	}
}
