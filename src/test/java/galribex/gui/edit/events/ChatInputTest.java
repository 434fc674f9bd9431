/*
 * Drives the chat prompts of the create and edit menus. Each test clicks a button that awaits a
 * chat answer and sends bad answers that must be refused with a message. It then sends a good
 * answer or cancel, and checks in kits.yml that only accepted answers were stored.
 */
package galribex.gui.edit.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import galribex.Play;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ChatInputTest {

	/**
	 * After the "chat " prefix the name has 21 characters, one past the 20-character limit that
	 * the prompts enforce.
	 */
	private static final String NAME_OF_21 = "chat A-name-of-21-letters!";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void quitForgetsTheAwaitedAnswer() throws Exception {
		Play play = new Play(folder.getRoot());
		// After quit, "chat Starter" is printed as ordinary chat, "<Steve> Starter", instead of
		// being taken as the kit name.
		String out = play.type("op", "/kit", "click 17", "quit", "chat Starter");
		assertTrue(out, out.contains("<Steve> Starter"));
		assertFalse(new File(play.data, "kits.yml").exists());
	}

	@Test
	public void createRefusesALongNameAndABadCooldownAndCancelGoesBack() throws Exception {
		Play play = new Play(folder.getRoot());
		// "9O" ends in the letter O, not a zero, so it fails as a number; "9 0" is made of digits
		// but holds a space. Cancel at the cooldown step drops the named kit, so kits.yml is never
		// written.
		String out = play.type("op", "/kit", "click 17", NAME_OF_21, "chat A-name-of-20-letters", "chat 9O", "chat 9 0", "chat cancel");
		assertTrue(out, out.contains("The name is longer than 20 characters, write a shorter one."));
		assertTrue(out, out.contains("The kit is named A-name-of-20-letters."));
		assertTrue(out, out.contains("The cooldown must be a number of seconds."));
		assertTrue(out, out.contains("The cooldown cannot contain spaces."));
		assertEquals("Kits", play.title());
		assertFalse(new File(play.data, "kits.yml").exists());
	}

	@Test
	public void kitPromptsRefuseBadAnswersAndCancelGoesBack() throws Exception {
		Play play = new Play(folder.getRoot());
		String id = play.kit("Starter", 60);
		// A right-click opens the kit's preview, and slot 22 of the preview opens its edit menu.
		play.type("op", "/kit", "click 9 right", "click 22");
		// Answers go to one button at a time: 21 cooldown, 24 permission, 19 add item, 23 name.
		// Only "vip" and "Warrior" are accepted, and cancel keeps the cooldown at 60.
		String out = play.type("click 21", "chat 1m", "chat 1 0", "chat cancel",
				"click 24", "chat vip.gold", "chat v ip", "chat vip",
				"click 19", "chat add", "chat put", "chat a dd", "chat cancel",
				"click 23", NAME_OF_21, "chat Warrior");
		assertTrue(out, out.contains("The cooldown must be a number of seconds."));
		assertTrue(out, out.contains("The cooldown cannot contain spaces."));
		assertTrue(out, out.contains("The permission cannot contain dots."));
		assertTrue(out, out.contains("The permission cannot contain spaces."));
		// "add" is refused because the player holds nothing, so the kit gets no items section.
		assertTrue(out, out.contains("Your hand is empty."));
		assertTrue(out, out.contains("Write add or cancel."));
		assertTrue(out, out.contains("The answer cannot contain spaces."));
		assertTrue(out, out.contains("The name is longer than 20 characters, write a shorter one."));
		assertEquals("Edit Mode of Kits", play.title());

		YamlConfiguration kits = play.yml("kits.yml");
		assertEquals(60, kits.getLong("kits." + id + ".cooldown"));
		assertEquals("vip", kits.getString("kits." + id + ".permission"));
		assertEquals("Warrior", kits.getString("kits." + id + ".name"));
		assertFalse(kits.contains("kits." + id + ".items"));
	}

	@Test
	public void itemPromptsRefuseBadAnswersAndCancelGoesBack() throws Exception {
		Play play = new Play(folder.getRoot());
		String id = play.kit("Starter", 60, new ItemStack(Material.BREAD));
		// Slot 20 of the kit editor lists the kit's items, and slot 9 of that list opens the
		// bread's editor.
		play.type("op", "/kit", "click 9 right", "click 22", "click 20", "click 9");
		String out = play.type("click 16", "chat five", "chat 5 0", "chat cancel",
				"click 25", "chat 1h", "chat 6 0", "chat cancel",
				"click 7", "chat cancel");
		assertTrue(out, out.contains("The amount must be a number."));
		assertTrue(out, out.contains("The amount cannot contain spaces."));
		assertTrue(out, out.contains("The time must be a number of seconds."));
		assertTrue(out, out.contains("The time cannot contain spaces."));
		assertEquals("Edit Mode of items", play.title());
		assertEquals("BREAD x1", play.slot(13));

		YamlConfiguration kits = play.yml("kits.yml");
		String item = "kits." + id + ".items." + kits.getConfigurationSection("kits." + id + ".items").getKeys(false).iterator().next();
		assertEquals(0, kits.getLong(item + ".expire"));
	}
}
