/* Stand-in for the Bukkit 1.8 API (not the real one): how a file configuration is written. */
package org.bukkit.configuration.file;

public class FileConfigurationOptions {

	private boolean copyDefaults;

	/** Whether saving writes the defaults that the file lacks. */
	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public boolean copyDefaults() {
		return copyDefaults;
	}
}
