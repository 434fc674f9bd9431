/* Stand-in for the Bukkit 1.8 API (not the real one): loads a plug-in jar, or a classes folder, by its plugin.yml. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class PluginClassLoader extends URLClassLoader {

	/** The loader whose main class is being built, so that JavaPlugin is set up before the subclass's fields. */
	static PluginClassLoader loading;

	final String name;
	final File dataFolder;
	final Iterable<?> commands;
	private final String main;

	private PluginClassLoader(File source, File pluginsFolder) throws IOException {
		super(new URL[] { source.toURI().toURL() }, PluginClassLoader.class.getClassLoader());
		URL yml = findResource("plugin.yml");
		if (yml == null) {
			throw new FileNotFoundException("no plugin.yml in " + source);
		}
		Map<?, ?> description;
		try (InputStream in = yml.openStream()) {
			description = new Yaml().load(in);
		}
		name = description.get("name").toString();
		main = description.get("main").toString();
		Map<?, ?> declared = (Map<?, ?>) description.get("commands");
		commands = declared == null ? Collections.emptySet() : declared.keySet();
		dataFolder = new File(pluginsFolder, name);
	}

	/** Builds the plug-in's main class; its data folder is pluginsFolder/name. */
	public static JavaPlugin load(File source, File pluginsFolder) throws Exception {
		PluginClassLoader loader = new PluginClassLoader(source, pluginsFolder);
		loading = loader;
		try {
			return Class.forName(loader.main, true, loader).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
		} finally {
			loading = null;
		}
	}
}
