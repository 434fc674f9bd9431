/*
 * Shows the kit list menu, where players claim or preview kits and admins can start creating one.
 * openInventory puts one enchanted book per kit, in get_Kits order, starting at slot 9. Each
 * book's lore depends on the player's kit permission and on their cooldown. InvClick finds the
 * clicked kit by the same slot order and opens Preview on a right click. On a left click it
 * records the claim time in the data file, gives the items, tags items that expire with a
 * generated code and an expiry time, then saves the file.
 */
package galribex.gui.kits;

import java.util.ArrayList;
import java.util.List;

import galribex.Kay;
import galribex.gui.preview.Preview;
import galribex.util.Code;
import galribex.util.Color;
import galribex.util.Cooldown;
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

public class Kits implements Listener {

	private Kay kay;

	public Kits(Kay kay) {
		this.kay = kay;
	}

	public void openInventory(Player player) {

		Cooldown cool = new Cooldown(kay);

		List<String> kits = kay.manager.get_Kits();

		// With 0 kits the size is 18, only the top and bottom rows. It is 27 for 1 to 9 kits, 36
		// for 10 to 18, 45 for 19 to 27 and 54 from 28 on.
		int size = 18;
		if (kits.size() > 0) {
			size += 9;
		}
		if (kits.size() > 9) {
			size += 9;
		}
		if (kits.size() > 18) {
			size += 9;
		}
		if (kits.size() > 27) {
			size += 9;
		}

		Inventory inv = Bukkit.createInventory(null, size, Color.convert(kay.setting.kits_title));

		inv.setItem(0, PanelItem());
		inv.setItem(1, PanelItem());
		inv.setItem(2, PanelItem());
		inv.setItem(3, PanelItem());
		inv.setItem(4, ChestItem());
		inv.setItem(5, PanelItem());
		inv.setItem(6, PanelItem());
		inv.setItem(7, PanelItem());
		inv.setItem(8, PanelItem());


		int kit = 0;
		int book = 9;
		// Book slots stop at size-9, so at most 36 kits get a book. Book k sits at slot 9+k, which
		// is the mapping that InvClick reverses.
		while (kit < kits.size() && book < size-9) {

			String idKit = kits.get(kit);

			String name = kay.manager.get_Name(idKit);
			long cooldown = kay.manager.get_Cooldown(idKit);
			String permission = "kaykit.kit." + kay.manager.get_Permission(idKit);


			ItemStack item = new ItemStack(Material.ENCHANTED_BOOK);
			ItemMeta meta = item.getItemMeta();
			meta.setDisplayName(Color.convert(name));

			List < String > lore = new ArrayList < String > ();

			// Without permission the lore only says unavailable; on cooldown it shows the time
			// left; otherwise it shows the cooldown length and the claim hint. The preview hint is
			// added in every case.
			if(player.hasPermission(permission)) {
				if(cool.hasCooldown(player, idKit)) {
					String txt_available = kay.setting.info_available_in;
					txt_available = txt_available.replaceAll("%time%", cool.getLeftTime(player, idKit));
					lore.add(Color.convert(txt_available));

					lore.add(Color.convert(kay.setting.info_no_available));
				} else {
					String txt_cooldown = kay.setting.info_cooldown;
					txt_cooldown = txt_cooldown.replaceAll("%time%", cool.getCooldownFormatted(cooldown));
					lore.add(Color.convert(txt_cooldown));

					lore.add(Color.convert(kay.setting.info_available));
					lore.add(Color.convert(kay.setting.info_click_claim));
				}
			} else {
				lore.add(Color.convert(kay.setting.info_no_available));
			}

			lore.add(Color.convert(kay.setting.info_click_preview));

			meta.setLore(lore);
			item.setItemMeta(meta);

			inv.setItem(book, item);

			kit += 1;
			book += 1;
		}


		// The close door sits at size-5, the middle of the bottom row (22 when size is 27). The
		// last slot holds Create only for holders of kaykit.admin.
		for(int i = size-9; i < size; i++) {
			if(i == size-5) {
				inv.setItem(i, DoorItem());
			} else if (i == size-1) {
				if(player.hasPermission("kaykit.admin")) {
					inv.setItem(i, Create());
				} else {
					inv.setItem(i, PanelItem());
				}
			} else {
				inv.setItem(i, PanelItem());
			}
		}

		player.openInventory(inv);

	}

	@EventHandler
	public void InvClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		String title = Color.convert(kay.setting.kits_title);

		if(player.getOpenInventory().getTitle().equals(title)) {
			// This single cancel covers every branch, including the successful claim, which never
			// cancels again.
			event.setCancelled(true);
			if (event.getCurrentItem() == null) {
				event.setCancelled(true);
				return;
			}

			if (event.getSlotType() == null) {
				event.setCancelled(true);
				return;
			}

			if (!event.getCurrentItem().hasItemMeta()) {
				event.setCancelled(true);
				return;
			}


			if (event.getCurrentItem().hasItemMeta()) {
				if (event.getCurrentItem().isSimilar(DoorItem())) {

					player.closeInventory();
					return;

				} else if (event.getCurrentItem().isSimilar(Create())) {

					player.closeInventory();
					kay.info.kitCreate(player);

					FileConfiguration messages = kay.Messages.getFile();
					String p = kay.prefix;
					Send.Player(p + messages.getString("kitCreate.nameStart"), player);
					return;

				} else if(event.getCurrentItem().getType() == Material.ENCHANTED_BOOK && event.getRawSlot() < event.getInventory().getSize()) {

					// This reverses the layout, e.g. slot 12 gives index 3. It assumes get_Kits
					// returns the same order as when the menu was built.
					String idKit = kay.manager.get_Kits().get(event.getSlot() - 9);

					if(event.getClick().isRightClick()) {
						event.setCancelled(true);
						player.closeInventory();

						Preview preview = new Preview(kay);
						preview.openInventory(idKit, player);

						return;
					} else if(event.getClick().isLeftClick()) {

						FileConfiguration Data = kay.Data.getFile();
						String permission = "kaykit.kit." + kay.manager.get_Permission(idKit);

						if(player.hasPermission(permission)) {
							Cooldown cool = new Cooldown(kay);
							if(cool.hasCooldown(player, idKit)) {
								event.setCancelled(true);
								return;
							} else {
								player.closeInventory();

								long timeClaim = System.currentTimeMillis();

								// The claim time is stored under "<uuid>.<idKit>" before any item
								// is given.
								Data.set(player.getUniqueId() + "." + idKit, timeClaim);

								List<String> items = kay.manager.get_Items(idKit);

								for(int i = 0; i < items.size(); i++) {
									String idItem = items.get(i);
									ItemStack item = kay.manager.get_Item(idKit, idItem);

									long expire = kay.manager.get_Expire(idKit, idItem);

									// A zero expire means the item never expires. Otherwise the
									// item gets an ID lore line with a fresh code, and
									// "items.<code>" records when it expires.
									if(expire != 0) {
										ItemMeta meta = item.getItemMeta();
										String code = Code.id(2, 3, 2, 3);

										if(meta.hasLore()) {
											List < String > lore = meta.getLore();
											// expire is treated as seconds and turned into
											// milliseconds to match timeClaim, so 3600 stores
											// timeClaim + 3,600,000.
											expire = expire*1000;

											lore.add(Color.convert("&b&lID&7>>&e&l" + code));
											meta.setLore(lore);
											item.setItemMeta(meta);

											give(player, item);

											Data.set("items." + code, (timeClaim + expire));
										} else {
											List < String > lore = new ArrayList < String > ();
											expire = expire*1000;

											lore.add(Color.convert("&b&lID&7>>&e&l" + code));
											meta.setLore(lore);
											item.setItemMeta(meta);

											give(player, item);

											Data.set("items." + code, (timeClaim + expire));
										}
									} else {
										give(player, item);
									}
								}

								// Saving persists the claim time and expiry entries; both files
								// are then reloaded.
								kay.Data.saveFile();
								kay.Data.reloadFile();
								kay.Kits.reloadFile();

								FileConfiguration messages = kay.Messages.getFile();
								String p = kay.prefix;
								Send.Player(p + messages.getString("kitClaimed"), player);
								return;
							}
						} else {
							event.setCancelled(true);
							return;
						}
					} else {
						event.setCancelled(true);
						return;
					}

				} else {
					event.setCancelled(true);
					return;
				}
			} else {
				event.setCancelled(true);
				return;
			}
		}
	}


	// What does not fit in the inventory drops at the player's feet
	private void give(Player player, ItemStack item) {
		// addItem returns the stacks it could not place, and the map is empty when everything fit.
		for(ItemStack rest : player.getInventory().addItem(item).values()) {
			player.getWorld().dropItemNaturally(player.getLocation(), rest);
		}
	}

	private ItemStack DoorItem() {
		ItemStack item = new ItemStack(Material.DARK_OAK_DOOR_ITEM);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Color.convert(kay.setting.kits_Close));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack Create() {
		ItemStack item = new ItemStack(Material.DIAMOND);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Color.convert(kay.setting.kits_Create));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack PanelItem() {
		ItemStack item = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 11);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(Color.convert("&c-"));
		item.setItemMeta(meta);
		return item;
	}

	private ItemStack ChestItem() {
		ItemStack item = new ItemStack(Material.CHEST);
		ItemMeta meta = item.getItemMeta();

		FileConfiguration File = kay.getConfig();

		meta.setDisplayName(Color.convert(File.getString("chest.name")));

		// Each lore line from the config is colour-converted in place in the list returned by
		// getStringList.
		List<String> lore = File.getStringList("chest.lore");
		for(int i = 0; i < lore.size(); i++) {
			lore.set(i, Color.convert(lore.get(i)));
		}

		meta.setLore(lore);
		item.setItemMeta(meta);
		return item;
	}

}
