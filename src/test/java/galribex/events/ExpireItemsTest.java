/*
 * Claims a kit whose items expire after one second and waits past that time. It then eats, uses
 * and clicks the expired items to check that each one vanishes, while an item with expire time 0
 * stays.
 */
package galribex.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import galribex.Play;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExpireItemsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void expiredItemsVanishWhenEatenDamagedOrClicked() throws Exception {
		Play play = new Play(folder.getRoot());
		String id = play.kit("Timed", 0);
		play.kay.manager.create_Item(id, new ItemStack(Material.BREAD, 2), 1);
		play.kay.manager.create_Item(id, new ItemStack(Material.DIAMOND_SWORD), 1);
		play.kay.manager.create_Item(id, new ItemStack(Material.APPLE), 1);
		play.kay.manager.create_Item(id, new ItemStack(Material.DIAMOND_BOOTS), 1);
		play.kay.manager.create_Item(id, new ItemStack(Material.DIAMOND), 0);
		// Eating one of the two breads leaves BREAD x1, and its description carries the ID part
		// that marks an expiring item.
		play.type("op", "/kit", "click 9", "eat");
		assertTrue(play.own(0), play.own(0).startsWith("BREAD x1 | ID>>"));

		// A wait of 1100 ms outlasts the one-second expire time set on each item.
		Thread.sleep(1100);
		String out = play.type("eat", "move 1 0", "use", "click 2", "move 3 36", "click 36");
		assertTrue(out, out.contains("(sound ENDERMAN_TELEPORT)"));
		assertTrue(out, out.contains("DIAMOND_SWORD broke"));
		for (int slot : new int[] { 0, 1, 2, 3, 36 }) {
			assertNull(play.own(slot));
		}
		// The diamond was made with expire 0, so it has no ID part and is not removed.
		assertEquals("DIAMOND x1", play.own(4));
	}
}
