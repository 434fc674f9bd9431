package galribex;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

import standin.StandinServer;

/** KayKits loaded from target/classes into the stand-in server, as a server loads it, and played by typed lines. */
public class Play {

	public final StandinServer server;
	public final Kay kay;
	public final File data;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	public Play(File folder) throws Exception {
		this(folder, null);
	}

	/** With config.yml written first, when config is not null. */
	public Play(File folder, String config) throws Exception {
		// The tests read the plug-in's files back from this folder.
		data = new File(folder, "plugins/KayKits");
		if (config != null) {
			// The folder has to exist before config.yml can be written, and the file before load
			// so the plug-in reads it.
			data.mkdirs();
			Files.write(new File(data, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		// Autoflush, so everything printed is in the buffer before type() reads it.
		server = new StandinServer(folder, new PrintStream(printed, true, "UTF-8"));
		// Needs the plug-in compiled into target/classes first.
		kay = (Kay) server.load(new File("target/classes"));
	}

	/** Types the lines as the player; returns all that was printed since the last call. */
	public String type(String... lines) {
		for (String line : lines) {
			server.type(line);
		}
		String text = new String(printed.toByteArray(), StandardCharsets.UTF_8);
		// Cleared so that each call returns only new output.
		printed.reset();
		return text;
	}

	/** A kit made by the plug-in's Manager; returns its id. */
	public String kit(String name, long cooldown, ItemStack... items) {
		kay.manager.create_Kit(name, cooldown);
		// The new kit's id is taken as the last one, which holds only while create_Kit appends.
		String id = kay.manager.get_Kits().get(kay.manager.get_Kits().size() - 1);
		for (ItemStack item : items) {
			// The third argument is the expire time in seconds; 0 gives an item that never
			// expires.
			kay.manager.create_Item(id, item, 0);
		}
		return id;
	}

	public String title() {
		// Colour codes are stripped so that titles compare as plain text.
		return ChatColor.stripColor(server.player.getOpenInventory().getTitle());
	}

	/** A slot of the open menu, or of the own inventory when none is open, as the server prints it; null when empty. */
	public String slot(int slot) {
		ItemStack item = server.player.getOpenInventory().getTopInventory().getItem(slot);
		return item == null ? null : StandinServer.describe(item);
	}

	/** A slot of the player's own inventory, as the server prints it; null when empty. */
	public String own(int slot) {
		ItemStack item = server.player.getInventory().getItem(slot);
		return item == null ? null : StandinServer.describe(item);
	}

	/** A file of the data folder, read back. */
	public YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(new File(data, name));
	}
}
