/*
 * Stand-in for a Minecraft 1.8 server (not the real one). It loads plug-in jars, or classes folders, by their
 * plugin.yml into plugins/<name>/ under its folder, and one player, Steve, acts by typed lines (see HELP).
 * It prints each menu that opens, each message to the player or the console, each sound and each item dropped, colour
 * codes stripped. Chat comes on a thread of its own, as on a real server; the thread that reads the lines is the main
 * one, which runs the scheduled tasks after each line and alone may open menus or play sounds.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class StandinServer implements Server, BukkitScheduler, World {

	static final String HELP = "Lines: /command, chat TEXT, click SLOT [right], hold MATERIAL [AMOUNT], move FROM TO,"
			+ " eat, use, inv, op, deop, perm NODE, quit, stop";

	public final StandinPlayer player;
	final PrintStream out;
	private final File folder;
	private final Events events = new Events(this);
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	private final Thread main = Thread.currentThread();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
		public void sendMessage(String message) {
			out.println("[console] " + ChatColor.stripColor(message));
		}

		public boolean hasPermission(String name) {
			return true;
		}
	};

	public StandinServer(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		Bukkit.setServer(this);
		player = new StandinPlayer(this);
	}

	/** java -jar bukkit-standin.jar PLUGIN.jar, then lines on standard input. */
	public static void main(String[] args) throws Exception {
		if (args.length != 1) {
			System.err.println("usage: java -jar bukkit-standin-1.8.jar PLUGIN.jar");
			System.exit(2);
		}
		StandinServer server = new StandinServer(new File("."), System.out);
		server.load(new File(args[0]));
		server.out.println(StandinPlayer.NAME + " joined the game. " + HELP);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while ((line = in.readLine()) != null && server.type(line)) {
			// each line is acted on by type
		}
		server.stop();
	}

	/** Loads the plug-in and enables it. */
	public JavaPlugin load(File source) throws Exception {
		JavaPlugin plugin = PluginClassLoader.load(source, new File(folder, "plugins"));
		plugins.add(plugin);
		// No onLoad call, and a throwing onEnable propagates; a real server calls onLoad first and
		// disables such a plug-in.
		plugin.onEnable();
		return plugin;
	}

	public void stop() {
		for (JavaPlugin plugin : plugins) {
			// Load order, and a throw stops the rest; a real server disables in reverse order,
			// logging each failure.
			plugin.onDisable();
		}
		plugins.clear();
		out.println("Server stopped");
	}

	/** Acts on one typed line for the player; false for stop. */
	public boolean type(String line) {
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "chat":
				player.chat(line.replaceFirst("^\\s*chat ?", ""));
				break;
			case "click":
				player.click(Integer.parseInt(words[1]), words.length > 2 && words[2].equals("right"));
				break;
			case "hold":
				Material type = Material.matchMaterial(words[1]);
				if (type == null) {
					out.println("Unknown material: " + words[1]);
				} else {
					player.hold(type, words.length > 2 ? Integer.parseInt(words[2]) : 1);
				}
				break;
			case "move":
				player.move(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
				break;
			case "eat":
				player.eat();
				break;
			case "use":
				player.use();
				break;
			case "inv":
				print(player.inventory);
				break;
			case "op":
			case "deop":
				player.op = words[0].equals("op");
				out.println(StandinPlayer.NAME + (player.op ? " is op" : " is no longer op"));
				break;
			case "perm":
				player.permissions.add(words[1]);
				out.println(StandinPlayer.NAME + " has " + words[1]);
				break;
			case "quit":
				player.quit();
				break;
			case "stop":
				return false;
			case "":
				break;
			default:
				if (words[0].startsWith("/")) {
					command(player, line.trim().substring(1));
				} else {
					out.println("Unknown word: " + words[0] + ". " + HELP);
				}
			}
		} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
			out.println("Can't read: " + line + ". " + HELP);
		}
		tick();
		return true;
	}

	/** Runs the tasks scheduled so far, on the main thread; one that throws is logged and the others still run. */
	void tick() {
		// Tasks queued by a running task run in this same loop; a real server runs them next tick.
		for (Runnable task; (task = tasks.poll()) != null;) {
			try {
				task.run();
			} catch (RuntimeException e) {
				out.println("A scheduled task generated an exception: " + e);
				e.printStackTrace();
			}
		}
	}

	/** What only the main thread may do, as on a real server. */
	void sync(String what) {
		if (Thread.currentThread() != main) {
			throw new IllegalStateException("Asynchronous " + what + "!");
		}
	}

	/** Runs a command line (without its slash) for the sender, as a plug-in declared it. */
	public void command(CommandSender sender, String line) {
		String[] words = line.trim().split(" +");
		for (JavaPlugin plugin : plugins) {
			PluginCommand command = plugin.getCommand(words[0]);
			if (command != null) {
				try {
					command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
				} catch (RuntimeException e) {
					out.println("An internal error occurred while attempting to perform this command");
					e.printStackTrace();
				}
				return;
			}
		}
		out.println("Unknown command: /" + words[0]);
	}

	void print(Inventory inventory) {
		ItemStack[] items = ((StandinInventory) inventory).items;
		out.println("== " + ChatColor.stripColor(inventory.getTitle()) + " (" + items.length + " slots)");
		for (int slot = 0; slot < items.length; slot++) {
			if (items[slot] != null) {
				out.println(String.format("%4d %s", slot, describe(items[slot])));
			}
		}
	}

	/** Type[:durability] xAmount "name" | lore..., colour codes stripped, as menus print. */
	public static String describe(ItemStack item) {
		StringBuilder text = new StringBuilder(item.getType().name());
		if (item.getDurability() != 0) {
			text.append(':').append(item.getDurability());
		}
		text.append(" x").append(item.getAmount());
		ItemMeta meta = item.getItemMeta();
		if (meta.getDisplayName() != null) {
			text.append(" \"").append(ChatColor.stripColor(meta.getDisplayName())).append('"');
		}
		if (meta.hasLore()) {
			for (String line : meta.getLore()) {
				text.append(" | ").append(ChatColor.stripColor(line));
			}
		}
		return text.toString();
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public PluginManager getPluginManager() {
		return events;
	}

	public BukkitScheduler getScheduler() {
		return this;
	}

	public BukkitTask runTask(Plugin plugin, Runnable task) {
		tasks.add(task);
		return new BukkitTask() {
		};
	}

	/** The stand-in keeps no items on the ground: it says what was dropped. */
	public Item dropItemNaturally(Location location, ItemStack item) {
		out.println("(dropped " + describe(item) + ")");
		return new Item() {
		};
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Owner ignored and size unchecked; a real server keeps the holder and rejects sizes that
		// are not a multiple of 9.
		return new StandinInventory(size, title);
	}
}
