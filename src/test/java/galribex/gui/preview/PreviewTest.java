/*
 * Checks the preview that a right-click opens: the kit's chest and items, and a back button at
 * slot 0. After op the preview gains extra buttons. For a 46-item kit it becomes a six-row view
 * whose edit button leads on to the kit and item editors.
 */
package galribex.gui.preview;

import static org.junit.Assert.assertEquals;

import galribex.Play;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PreviewTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void rightClickPreviewsTheKitAndBackReturns() throws Exception {
		Play play = new Play(folder.getRoot());
		String id = play.kit("Starter", 60, new ItemStack(Material.DIAMOND_SWORD));
		play.type("/kit", "click 9 right");
		assertEquals("Preview", play.title());
		assertEquals("CHEST x1 \"Starter\"", play.slot(4));
		assertEquals("DIAMOND_SWORD x1", play.slot(9));
		assertEquals("STAINED_GLASS_PANE:11 x1 \"-\"", play.slot(22));

		play.type("click 0");
		assertEquals("Kits", play.title());

		play.type("op", "click 9 right");
		// For an op, the preview adds the kit's id at slot 8 and the edit button at slot 22.
		assertEquals("COMMAND x1 \"" + id + "\"", play.slot(8));
		assertEquals("BOOK_AND_QUILL x1 \"Edit Kit\"", play.slot(22));
	}

	@Test
	public void aKitOf46ItemsShowsItsFirst36InASixthRow() throws Exception {
		Play play = new Play(folder.getRoot());
		ItemStack[] items = new ItemStack[46];
		for (int i = 0; i < items.length; i++) {
			items[i] = new ItemStack(Material.STONE, i + 1);
		}
		play.kit("Big", 60, items);
		play.type("op", "/kit", "click 9 right");
		assertEquals("Preview", play.title());
		// Items start at slot 9, so slot 36 shows the 28th stack (STONE x28) and slot 44 the 36th.
		assertEquals("STONE x28", play.slot(36));
		assertEquals("STONE x36", play.slot(44));
		assertEquals("BOOK_AND_QUILL x1 \"Edit Kit\"", play.slot(49));

		play.type("click 49");
		assertEquals("Edit Mode of Kits", play.title());
		assertEquals("STONE x36", play.slot(44));
		assertEquals("IRON_INGOT x1 \"Add Item\"", play.slot(46));

		// Slot 47 opens the item list, where slot 44 picks the 36th stack.
		play.type("click 47", "click 44");
		assertEquals("Edit Mode of items", play.title());
		assertEquals("STONE x36", play.slot(13));
	}
}
