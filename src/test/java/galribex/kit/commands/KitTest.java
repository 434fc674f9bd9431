/*
 * Checks that /kit opens the 27-slot kits menu for a player, with its header, kit entry, close and
 * create buttons. It also checks that the console gets no menu and no output.
 */
package galribex.kit.commands;

import static org.junit.Assert.assertEquals;

import galribex.Play;

import org.bukkit.Bukkit;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KitTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void kitOpensTheKitsMenu() throws Exception {
		Play play = new Play(folder.getRoot());
		play.kit("Starter", 90);
		play.type("op", "/kit");

		assertEquals("Kits", play.title());
		assertEquals(27, play.server.player.getOpenInventory().getTopInventory().getSize());
		assertEquals("CHEST x1 \"Kits\" | Left-click a kit to claim it | Right-click a kit to preview it", play.slot(4));
		// The 90-second cooldown reads as 1m 30s.
		assertEquals("ENCHANTED_BOOK x1 \"Starter\" | Cooldown >> 1m 30s | Available | >> Left-Click for claim << | >> Right-Click for preview <<", play.slot(9));
		assertEquals("DARK_OAK_DOOR_ITEM x1 \"Close\"", play.slot(22));
		assertEquals("DIAMOND x1 \"Create\"", play.slot(26));

		play.type("click 22");
		// Close leaves no menu open, so the title falls back to container.crafting.
		assertEquals("container.crafting", play.title());
	}

	@Test
	public void theConsoleGetsNoMenu() throws Exception {
		Play play = new Play(folder.getRoot());
		// Clears the enable banner, so the last call returns only what the console command
		// printed.
		play.type();
		play.server.command(Bukkit.getConsoleSender(), "kit");
		assertEquals("container.crafting", play.title());
		assertEquals("", play.type());
	}
}
