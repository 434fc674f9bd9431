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
		assertEquals("COMMAND x1 \"" + id + "\"", play.slot(8));
		assertEquals("BOOK_AND_QUILL x1 \"Edit Kit\"", play.slot(22));
	}
}
