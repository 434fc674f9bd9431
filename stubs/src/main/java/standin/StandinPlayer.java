/* Stand-in for a Minecraft 1.8 server (not the real one): the one player, Steve, and what he does. */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class StandinPlayer implements Player {

	static final String NAME = "Steve";

	private final StandinServer server;
	private final UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + NAME).getBytes(StandardCharsets.UTF_8));
	final StandinPlayerInventory inventory = new StandinPlayerInventory();
	final Set<String> permissions = new HashSet<>();
	boolean op;
	private Inventory menu;

	StandinPlayer(StandinServer server) {
		this.server = server;
	}

	public void sendMessage(String message) {
		server.out.println("[to " + NAME + "] " + ChatColor.stripColor(message));
	}

	/** An op has every node. */
	public boolean hasPermission(String name) {
		// Only op or a node added with perm passes here, whereas real Bukkit also grants nodes
		// whose declared default is true and can deny an op a node set to false.
		return op || permissions.contains(name);
	}

	public UUID getUniqueId() {
		return uuid;
	}

	public Location getLocation() {
		// Each call gives a new Location rather than the player's position, which a real server
		// tracks.
		return new Location();
	}

	public World getWorld() {
		return server;
	}

	/**
	 * Location, volume and pitch are ignored and the sound is only printed, whereas a real server
	 * plays it to the client at that location.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.sync("playSound");
		server.out.println("(sound " + sound + ")");
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/** Replaces what is open. */
	public InventoryView openInventory(Inventory inventory) {
		server.sync("openInventory");
		menu = inventory;
		server.print(inventory);
		return getOpenInventory();
	}

	public void closeInventory() {
		server.sync("closeInventory");
		// No InventoryCloseEvent is called here, unlike Bukkit, which fires one when a player's
		// open view is closed.
		menu = null;
	}

	/** The open menu, or the player's own inventory when none is open. */
	public InventoryView getOpenInventory() {
		return new InventoryView(this, menu == null ? inventory : menu);
	}

	/** A raw slot: with a menu open, its slots, then the own inventory below it (rows 9-35, then the hotbar 0-8). */
	void click(int slot, boolean right) {
		InventoryView view = getOpenInventory();
		if (slot < 0 || slot >= (menu == null ? inventory.items.length : menu.getSize() + 36)) {
			server.out.println("No slot " + slot + " here");
			return;
		}
		int own = view.convertSlot(slot);
		SlotType type = menu != null && slot < menu.getSize() ? SlotType.CONTAINER : own >= 36 ? SlotType.ARMOR : own < 9 ? SlotType.QUICKBAR : SlotType.CONTAINER;
		server.getPluginManager().callEvent(new InventoryClickEvent(view, type, slot, right ? ClickType.RIGHT : ClickType.LEFT));
	}

	/** The event comes on a chat thread of its own, as on a real server. */
	void chat(String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		Thread chat = new Thread(() -> server.getPluginManager().callEvent(event), "Chat Thread");
		chat.start();
		try {
			chat.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (!event.isCancelled()) {
			server.out.println("<" + NAME + "> " + message);
		}
	}

	void eat() {
		ItemStack hand = inventory.getItemInHand();
		if (!hand.getType().isEdible()) {
			server.out.println(NAME + " can't eat " + hand.getType());
			return;
		}
		PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(this, hand);
		server.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			hand.setAmount(hand.getAmount() - 1);
			inventory.items[StandinPlayerInventory.HAND] = hand.getAmount() > 0 ? hand : null;
			server.out.println(NAME + " ate " + hand.getType());
		}
	}

	void use() {
		ItemStack hand = inventory.getItemInHand();
		int most = hand.getType().getMaxDurability();
		if (most <= 0) {
			server.out.println(hand.getType() + " takes no damage");
			return;
		}
		PlayerItemDamageEvent event = new PlayerItemDamageEvent(this, hand, 1);
		server.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		int damage = hand.getDurability() + event.getDamage();
		if (damage > most) {
			inventory.items[StandinPlayerInventory.HAND] = null;
			server.out.println(hand.getType() + " broke");
		} else {
			hand.setDurability((short) damage);
			server.out.println(hand.getType() + " damage " + damage + "/" + most);
		}
	}

	void hold(Material type, int amount) {
		inventory.setItem(StandinPlayerInventory.HAND, new ItemStack(type, amount));
		server.out.println(NAME + " holds " + type + " x" + amount);
	}

	void move(int from, int to) {
		ItemStack item = inventory.items[from];
		inventory.items[from] = inventory.items[to];
		inventory.items[to] = item;
		server.out.println("Moved slot " + from + " to " + to);
	}

	/** Leaves and joins again at once, as the same player. */
	void quit() {
		closeInventory();
		server.getPluginManager().callEvent(new PlayerQuitEvent(this));
		server.out.println(NAME + " left the game");
		server.out.println(NAME + " joined the game");
	}
}
