/* Stand-in for the Bukkit 1.8 API (not the real one): a plug-in's main class, with its data folder, config.yml, resources and commands. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private final PluginClassLoader loader;
	private final File configFile;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	public JavaPlugin() {
		loader = PluginClassLoader.loading;
		if (loader == null) {
			throw new IllegalStateException("a plug-in is built by the server's PluginClassLoader");
		}
		configFile = new File(loader.dataFolder, "config.yml");
		for (Object name : loader.commands) {
			commands.put(name.toString().toLowerCase(), new PluginCommand());
		}
	}

	public String getName() {
		return loader.name;
	}

	public File getDataFolder() {
		return loader.dataFolder;
	}

	/** A command from plugin.yml, null for any other. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** A file of the plug-in's jar, null when it has none. */
	public InputStream getResource(String filename) {
		URL url = loader.findResource(filename);
		try {
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The data folder's config.yml, with the jar's config.yml as defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(configFile);
			InputStream defaults = getResource("config.yml");
			if (defaults != null) {
				config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}
}
