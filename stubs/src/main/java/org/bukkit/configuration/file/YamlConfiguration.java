/* Stand-in for the Bukkit 1.8 API (not the real one): a configuration read and written as YAML through SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public String saveToString() {
		Map<String, Object> values = plain(options().copyDefaults());
		if (values.isEmpty()) {
			return "";
		}
		DumperOptions dumper = new DumperOptions();
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		return new Yaml(dumper).dump(values);
	}

	/** The file's values; none for a missing file. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) {
			return new YamlConfiguration();
		}
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		Object values = new Yaml().load(reader);
		if (values instanceof Map) {
			config.load((Map<?, ?>) values);
		}
		return config;
	}
}
