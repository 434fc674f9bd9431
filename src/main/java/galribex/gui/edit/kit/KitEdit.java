/*
 * Builds and handles the chest menu for editing one kit. openInventory lays out a fixed top row,
 * the kit's stored item stacks in the middle rows and a bottom row of action buttons, then shows
 * it under the editKit title. Click recognises that menu by its title alone and cancels every
 * click in it. It reads the kit id back from the item in slot 8 and compares the clicked item with
 * freshly built copies of each button. A match either opens another menu or hands the player and
 * kit id to kay.info and sends the matching start message.
 */
package galribex.gui.edit.kit;

import java.util.ArrayList;
import java.util.List;

import galribex.Kay;
import galribex.gui.edit.item.SelectItem;
import galribex.gui.kits.Kits;
import galribex.util.Color;
import galribex.util.Send;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class KitEdit implements Listener {

	private Kay kay;

	public KitEdit(Kay kay) {
		this.kay = kay;
	}

	public void openInventory(String idKit, Player player) {

		FileConfiguration Kits = kay.Kits.getFile();
		String name = Kits.getString("kits." + idKit + ".name");
		// These are the item keys under kits.<idKit>.items; each one is resolved to its stored
		// ItemStack in the loop below.
		List<String> items = kay.manager.get_Items(idKit);

		// One row is added each time the count passes a multiple of 9, so 5 items give 27 slots,
		// 12 give 36, 20 give 45 and 30 give 54; the last row is always the button row.
		int size = 27;
		if(items.size() > 9) {
			size += 9;
		}
		if(items.size() > 18) {
			size += 9;
		}
		if(items.size() > 27) {
			size += 9;
		}

		// Click recognises this menu only by matching this title, so two menus with the same
		// configured title would both be handled there.
		Inventory inv = Bukkit.createInventory(null, size, Color.convert(kay.setting.editKit_title));

		inv.setItem(0, Back());
		inv.setItem(1, Panel());
		inv.setItem(2, Panel());
		inv.setItem(3, Panel());

		inv.setItem(4, Name(name));

		inv.setItem(5, Panel());
		inv.setItem(6, Panel());
		inv.setItem(7, Panel());

		// Click recovers the kit id from this slot's display name, so the ID item has to stay in
		// slot 8.
		inv.setItem(8, ID(idKit));

		int i = 0;
		int position = 9;
		// Items fill slots 9 up to size-9; with 20 items (size 45) that is slots 9 to 28, and no
		// more than 36 items ever get a slot.
		while (i < items.size() && position < size-9) {
			ItemStack item = Kits.getItemStack("kits." + idKit + ".items." + items.get(i) + ".item");

			inv.setItem(position, item);

			i += 1;
			position += 1;
		}

		// With size 27 the bottom row runs from 18 to 26: add at 19, edit at 20, cooldown at 21,
		// rename at 23, permission at 24, delete at 25, and panes elsewhere, including 22.
		for(int j = size-9; j < size; j++) {
			if(j == size-8) {
				inv.setItem(j, AddItem());
			} else if(j == size-7) {
				inv.setItem(j, EditItem());
			} else if(j == size-6) {
				inv.setItem(j, SetCooldown(idKit));
			} else if(j == size-4) {
				inv.setItem(j, Rename(idKit));
			} else if(j == size-3) {
				inv.setItem(j, Permission(idKit));
			} else if(j == size-2) {
				inv.setItem(j, Delete());
			} else {
				inv.setItem(j, Panel());
			}
		}

		player.openInventory(inv);
	}


	@EventHandler
	public void Click(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		String title = Color.convert(kay.setting.editKit_title);

		if(player.getOpenInventory().getTitle().equals(title)) {
			// Cancelling first means nothing can be moved in this menu, whichever branch is taken
			// later or if an exception stops the handler.
			event.setCancelled(true);
			if (event.getCurrentItem() == null) {
				event.setCancelled(true);
				return;
			}

			if (event.getSlotType() == null) {
				event.setCancelled(true);
				return;
			}

			FileConfiguration messages = kay.Messages.getFile();
			String p = kay.prefix;

			// The id is read before any button is matched, so slot 8 must hold an item with meta
			// even when the click is not on a button.
			String idKit = getInfo(event.getInventory().getItem(8).getItemMeta().getDisplayName());


			// Each button is rebuilt and compared with isSimilar. The cooldown, rename and
			// permission buttons carry their current value in the lore, so they match only while
			// that stored value is unchanged since the menu was opened.
			if(event.getCurrentItem().isSimilar(Back())) {
				event.setCancelled(true);
				player.closeInventory();

				Kits kits = new Kits(kay);
				kits.openInventory(player);

				return;
			} else if(event.getCurrentItem().isSimilar(AddItem())) {
				event.setCancelled(true);
				player.closeInventory();

				// The menu is closed first, then kay.info gets the player and kit id and the start
				// message prompts the player.
				kay.info.kitAdd(player, idKit);
				Send.Player(p + messages.getString("kitAddItem.Start"), player);
				return;
			} else if(event.getCurrentItem().isSimilar(EditItem())) {
				event.setCancelled(true);
				player.closeInventory();

				SelectItem selectItem = new SelectItem(kay);
				selectItem.openInventory(idKit, player);

				return;
			} else if(event.getCurrentItem().isSimilar(SetCooldown(idKit))) {
				event.setCancelled(true);
				player.closeInventory();

				kay.info.kitCooldown(player, idKit);
				Send.Player(p + messages.getString("kitSetCooldown.Start"), player);
				return;
			} else if(event.getCurrentItem().isSimilar(Rename(idKit))) {
				event.setCancelled(true);
				player.closeInventory();

				kay.info.kitRename(player, idKit);
				Send.Player(p + messages.getString("kitRename.Start"), player);
				return;
			} else if(event.getCurrentItem().isSimilar(Permission(idKit))) {
				event.setCancelled(true);
				player.closeInventory();

				kay.info.kitPermission(player, idKit);
				Send.Player(p + messages.getString("kitSetPermission.Start"), player);
				return;
			} else if(event.getCurrentItem().isSimilar(Delete())) {
				event.setCancelled(true);
				player.closeInventory();

				// The kit is deleted at once, with no confirmation step, and the player is left
				// with no menu open.
				kay.manager.delete_Kit(idKit);
				Send.Player(p + messages.getString("kitDelete.delete"), player);
				return;
			} else {
				event.setCancelled(true);
				return;
			}
		}
	}


	private ItemStack Panel() {
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Color.convert("&c-"));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack Back() {
		ItemStack item = new ItemStack(Material.ARROW);
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(Color.convert(kay.setting.editKit_Back));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack AddItem() {
		ItemStack item = new ItemStack(Material.IRON_INGOT);
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(Color.convert(kay.setting.editKit_AddItem));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack EditItem() {
		ItemStack item = new ItemStack(Material.SIGN);
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(Color.convert(kay.setting.editKit_EditItem));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack SetCooldown(String idKit) {
		String cooldown = String.valueOf(kay.manager.get_Cooldown(idKit));

		List < String > lore = new ArrayList < String > ();
		lore.add(Color.convert(kay.setting.editKit_CooldownInfo));
		// The second lore line shows the stored cooldown as a plain number from get_Cooldown.
		lore.add(Color.convert("&6>> &e" + cooldown + " &6<<"));

		ItemStack item = new ItemStack(347, 1);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);

		meta.setDisplayName(Color.convert(kay.setting.editKit_Cooldown));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack Rename(String idKit) {
		String name = kay.manager.get_Name(idKit);

		List < String > lore = new ArrayList < String > ();
		lore.add(Color.convert(kay.setting.editKit_RenameInfo));
		lore.add(Color.convert("&6>> &e" + name + " &6<<"));

		ItemStack item = new ItemStack(Material.NAME_TAG);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);

		meta.setDisplayName(Color.convert(kay.setting.editKit_Rename));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack Delete() {
		ItemStack item = new ItemStack(Material.BARRIER);
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(Color.convert(kay.setting.editKit_DeleteKit));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack Permission(String idKit) {
		String permission = kay.manager.get_Permission(idKit);

		List < String > lore = new ArrayList < String > ();
		lore.add(Color.convert(kay.setting.editKit_PermissionInfo));
		// The "kaykit.kit." prefix here is the same one Kits puts in front of get_Permission when
		// it checks whether a player may claim.
		lore.add(Color.convert("&6>> &9kaykit.kit.&e" + permission + " &6<<"));

		ItemStack item = new ItemStack(Material.PAPER);
		ItemMeta meta = item.getItemMeta();
		meta.setLore(lore);

		meta.setDisplayName(Color.convert(kay.setting.editKit_Permission));
		item.setItemMeta(meta);
		return item;
	}


	private ItemStack Name(String Name) {
		ItemStack item = new ItemStack(Material.CHEST);
		ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(Color.convert("&6" + Name));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack ID(String ID) {
		ItemStack item = new ItemStack(Material.COMMAND);
		ItemMeta meta = item.getItemMeta();

		// Click reverses this through getInfo, so the "&6" prefix must be one that Color.off takes
		// off again.
		meta.setDisplayName(Color.convert("&6" + ID));
		item.setItemMeta(meta);
		return item;
	}

	private String getInfo(String Name) {
		return Color.off(Name);
	}
}
