/*
 * Checks the plug-in's life cycle through Play. Enabling prints a banner and writes config.yml,
 * the English messages file and data.yml into the data folder, and stopping the server prints a
 * farewell. resetFile restores the bundled message defaults both on disk and in memory. A lang of
 * ES written beforehand switches the files and the menu text to Spanish.
 */
package galribex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KayTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void enableWritesTheDataFolderAndDisableSaysGoodBye() throws Exception {
		Play play = new Play(folder.getRoot());
		String banner = play.type();
		assertTrue(banner, banner.contains("[console] [KayKits] Enable version 1.5"));
		assertEquals("EN", play.yml("config.yml").getString("lang"));
		assertEquals("&aYou have claimed the kit.", play.yml("messages_EN.yml").getString("kitClaimed"));
		assertTrue(new File(play.data, "data.yml").exists());

		// The type() call above drained the banner, so the next call returns only what stopping
		// printed.
		play.server.stop();
		assertTrue(play.type().contains("[console] [KayKits] Adios :D"));
	}

	@Test
	public void resetFileWritesTheBundledDefaultsBack() throws Exception {
		Play play = new Play(folder.getRoot());
		// The edit is saved first, so resetFile has a changed file to overwrite.
		play.kay.Messages.getFile().set("kitClaimed", "changed");
		play.kay.Messages.saveFile();
		play.kay.Messages.resetFile();
		assertEquals("&aYou have claimed the kit.", play.yml("messages_EN.yml").getString("kitClaimed"));
		assertEquals("&aYou have claimed the kit.", play.kay.Messages.getFile().getString("kitClaimed"));
	}

	@Test
	public void langESMakesMenusAndMessagesSpanish() throws Exception {
		// config.yml is written before the server loads the plug-in, so its lang is already set
		// when the plug-in enables.
		Play play = new Play(folder.getRoot(), "lang: ES\n");
		assertTrue(play.type().contains("[KayKits] Activado version 1.55"));
		assertTrue(new File(play.data, "messages_ES.yml").exists());
		assertFalse(new File(play.data, "messages_EN.yml").exists());

		// With no kits stored, the create button sits at slot 17, as the printed menu shows.
		String out = play.type("op", "/kit", "click 17");
		assertTrue(out, out.contains("17 DIAMOND x1 \"Crear Kit\""));
		assertTrue(out, out.contains("[to Steve] [KayKits] Escribe en el chat el nombre del nuevo kit"));
	}
}
