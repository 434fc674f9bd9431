/*
 * Wraps one YAML file in the plugin's data folder, loaded lazily on the first getFile call.
 * Defaults come from a file of the same name inside the plugin jar. registerFile writes that
 * default copy only when no file exists yet, and resetFile deletes the file and rewrites it from
 * those defaults.
 */
package galribex.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import galribex.Kay;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class YMLFile {
	private Kay core;
	private FileConfiguration ConfigFile;
	private File YMLFile;
	private String YMLName;

	public YMLFile(Kay plugin, String filename) {
		this.core = plugin;
		this.YMLName = filename + ".yml";
	}

	public FileConfiguration getFile() {
		// Lazy load, so reading works without an explicit reload first.
		if (this.ConfigFile == null) {
			reloadFile();
		}
		return this.ConfigFile;
	}

	public void reloadFile() {
		if (this.ConfigFile == null) {
			// The File is built only on the first load; later reloads reuse the same path.
			this.YMLFile = new File(this.core.getDataFolder(), this.YMLName);
		}
		// This re-reads from disk, discarding any unsaved in-memory changes.
		this.ConfigFile = YamlConfiguration.loadConfiguration(this.YMLFile);
		try {
			// defaults come from the copy bundled in the plugin jar, if there is one
			InputStream resource = this.core.getResource(this.YMLName);
			if (resource != null) {
				Reader Stream = new InputStreamReader(resource, "UTF8");
				YamlConfiguration Config = YamlConfiguration.loadConfiguration(Stream);
				this.ConfigFile.setDefaults(Config);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void saveFile() {
		try {
			// ConfigFile must already be loaded through getFile or reloadFile, or this call fails.
			this.ConfigFile.save(this.YMLFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void registerFile() {
		this.YMLFile = new File(this.core.getDataFolder(), this.YMLName);
		if (!this.YMLFile.exists()) {
		    // copyDefaults(true) makes save write the bundled default values into the new file.
		    getFile().options().copyDefaults(true);
			saveFile();
		}
	}

	public void resetFile() {
		this.YMLFile = new File(this.core.getDataFolder(), this.YMLName);
		this.YMLFile.delete();
		// With the file gone, the reload holds only the bundled defaults, and the save then writes
		// them back to disk.
		reloadFile();
		getFile().options().copyDefaults(true);
        saveFile();
	}
}
