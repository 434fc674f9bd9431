/*
 * Covers the kits menu. It tests creating a kit by chat, claiming a kit's items, and the claim and
 * expiry times recorded in data.yml. It also tests how permissions gate a claim, a six-row layout
 * for many kits, clicks on the own inventory, and items dropped when the inventory is full.
 */
package galribex.gui.kits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import galribex.Play;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KitsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void createAKitByChat() throws Exception {
		Play play = new Play(folder.getRoot());
		// The first answer names the kit and the second sets its cooldown to 90 seconds.
		String out = play.type("op", "/kit", "click 17", "chat Starter", "chat 90");
		assertTrue(out, out.contains("[to Steve] [KayKits] The kit is named Starter."));
		assertTrue(out, out.contains("[to Steve] [KayKits] The kit has been created."));

		YamlConfiguration kits = play.yml("kits.yml");
		String id = kits.getConfigurationSection("kits").getKeys(false).iterator().next();
		assertEquals("Starter", kits.getString("kits." + id + ".name"));
		assertEquals(90, kits.getLong("kits." + id + ".cooldown"));
		// No permission was given, so the kit is stored with "default".
		assertEquals("default", kits.getString("kits." + id + ".permission"));

		play.type("/kit");
		// A cooldown of 90 seconds is shown as 1m 30s.
		assertTrue(play.slot(9), play.slot(9).startsWith("ENCHANTED_BOOK x1 \"Starter\" | Cooldown >> 1m 30s"));
	}

	@Test
	public void claimGivesTheItemsAndTheCooldownBlocksASecondClaim() throws Exception {
		Play play = new Play(folder.getRoot());
		String id = play.kit("Starter", 3600, new ItemStack(Material.DIAMOND_SWORD));
		// The bread gets an expire time of 60 seconds; the sword, made through Play.kit with 0,
		// gets none.
		play.kay.manager.create_Item(id, new ItemStack(Material.BREAD, 2), 60);
		long before = System.currentTimeMillis();
		// The kaykit.kit.default permission lets a player who is not op claim a kit stored with
		// "default".
		String out = play.type("perm kaykit.kit.default", "/kit", "click 9");
		assertTrue(out, out.contains("[to Steve] [KayKits] You have claimed the kit."));

		assertEquals("DIAMOND_SWORD x1", play.own(0));
		String bread = play.own(1);
		assertTrue(bread, bread.matches("BREAD x2 \\| ID>>\\d\\do\\d{3}o\\d\\do\\d{3}"));
		YamlConfiguration data = play.yml("data.yml");
		long claimed = data.getLong(play.server.player.getUniqueId() + "." + id);
		assertTrue(claimed >= before && claimed <= System.currentTimeMillis());
		// The ID after ">>" keys the bread's expiry in data.yml: the claim time plus 60 s, written
		// as 60000 ms.
		assertEquals(claimed + 60000, data.getLong("items." + bread.substring(bread.indexOf(">>") + 2)));

		// With a 3600 s cooldown the second claim is refused, so the slot shows the time left in
		// minutes and nothing new lands in slot 2.
		out = play.type("/kit", "click 9");
		assertTrue(play.slot(9), play.slot(9).matches("ENCHANTED_BOOK x1 \"Starter\" \\| Available in >> \\d+m .*\\| No Available \\| >> Right-Click for preview <<"));
		assertFalse(out, out.contains("claimed"));
		assertEquals("DIAMOND_SWORD x1", play.own(0));
		assertNull(play.own(2));
	}

	@Test
	public void permissionsRuleTheMenuTheClaimAndTheCooldown() throws Exception {
		Play play = new Play(folder.getRoot());
		play.kit("Starter", 3600, new ItemStack(Material.APPLE));
		// Without the permission, the kit shows as not available and the click gives nothing.
		play.type("/kit", "click 9");
		assertEquals("ENCHANTED_BOOK x1 \"Starter\" | No Available | >> Right-Click for preview <<", play.slot(9));
		assertEquals("STAINED_GLASS_PANE:11 x1 \"-\"", play.slot(26));
		assertNull(play.own(0));

		play.type("perm kaykit.kit.default", "/kit", "click 9");
		assertEquals("APPLE x1", play.own(0));
		// kaykit.bypass.cooldown lets a second claim through at once, so the apples stack to two.
		play.type("perm kaykit.bypass.cooldown", "/kit", "click 9");
		assertEquals("APPLE x2", play.own(0));
	}

	@Test
	public void fortySixKitsShowTheirFirst36InASixthRow() throws Exception {
		Play play = new Play(folder.getRoot());
		for (int i = 1; i <= 46; i++) {
			play.kit("Kit" + i, 60);
		}
		play.type("op", "/kit");
		// Kits start at slot 9, so slot 44 holds the 36th kit (9 + 35). The close and create
		// buttons move to 49 and 53 of the six-row menu.
		assertTrue(play.slot(44), play.slot(44).startsWith("ENCHANTED_BOOK x1 \"Kit36\""));
		assertEquals("DARK_OAK_DOOR_ITEM x1 \"Close\"", play.slot(49));
		assertEquals("DIAMOND x1 \"Create\"", play.slot(53));
	}

	@Test
	public void aBookInTheOwnInventoryClaimsNoKit() throws Exception {
		Play play = new Play(folder.getRoot());
		play.kit("First", 60, new ItemStack(Material.APPLE));
		play.kit("Second", 60, new ItemStack(Material.BREAD));
		ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
		ItemMeta meta = book.getItemMeta();
		meta.setDisplayName("Sharpness");
		book.setItemMeta(meta);
		play.server.player.getInventory().setItem(10, book);
		// Both clicks fall below the menu in the player's own inventory, where the Sharpness book
		// lies at slot 10. Neither click may be taken as a claim.
		String out = play.type("perm kaykit.kit.default", "/kit", "click 28", "click 56");
		assertFalse(out, out.contains("claimed") || out.contains("Could not pass"));
		assertEquals("Kits", play.title());
	}

	@Test
	public void whatDoesNotFitIsDroppedAtTheFeet() throws Exception {
		Play play = new Play(folder.getRoot());
		play.kit("Starter", 60, new ItemStack(Material.BREAD, 2));
		// All 36 storage slots are filled, so the two breads cannot fit and must be dropped before
		// the claim message.
		for (int slot = 0; slot < 36; slot++) {
			play.server.player.getInventory().setItem(slot, new ItemStack(Material.DIAMOND_SWORD));
		}
		String out = play.type("perm kaykit.kit.default", "/kit", "click 9");
		assertTrue(out, out.contains("(dropped BREAD x2)\n[to Steve] [KayKits] You have claimed the kit."));
	}
}
