/* Stand-in for the Bukkit 1.8 API (not the real one): values kept by dotted paths, falling back on the root's defaults. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

public class MemorySection implements ConfigurationSection {

	private final Map<String, Object> map = new LinkedHashMap<>();
	private final MemorySection root;
	private final String path;
	protected MemorySection defaults;

	protected MemorySection() {
		root = this;
		path = "";
	}

	private MemorySection(MemorySection parent, String key) {
		root = parent.root;
		path = parent.path.isEmpty() ? key : parent.path + "." + key;
	}

	/**
	 * The deep flag is ignored, so only keys right under this section come back; Bukkit, with
	 * true, also lists every nested path.
	 */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(map.keySet());
	}

	/**
	 * Also ignores deep, unlike Bukkit, which with true adds the nested values under their dotted
	 * paths.
	 */
	public Map<String, Object> getValues(boolean deep) {
		return new LinkedHashMap<>(map);
	}

	/** The value at the path, or the root's default for it; null when neither has one. */
	public Object get(String path) {
		Object value = find(path);
		if (value == null && root.defaults != null) {
			value = root.defaults.find(this.path.isEmpty() ? path : this.path + "." + path);
		}
		return value;
	}

	private Object find(String path) {
		Object value = this;
		for (String key : path.split("\\.")) {
			if (!(value instanceof MemorySection)) {
				return null;
			}
			value = ((MemorySection) value).map.get(key);
		}
		return value;
	}

	/** Sets or, with null, removes the value; a map becomes a section, one holding "==" an item. */
	public void set(String path, Object value) {
		MemorySection section = this;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.map.get(keys[i]);
			if (!(child instanceof MemorySection)) {
				child = new MemorySection(section, keys[i]);
				section.map.put(keys[i], child);
			}
			section = (MemorySection) child;
		}
		String key = keys[keys.length - 1];
		// A map becomes a section or an item here, while Bukkit's set stores a map just as given.
		if (value instanceof Map) {
			value = section.read(key, (Map<?, ?>) value);
		}
		if (value == null) {
			section.map.remove(key);
		} else {
			section.map.put(key, value);
		}
	}

	@SuppressWarnings("unchecked")
	private Object read(String key, Map<?, ?> values) {
		if (values.containsKey("==")) {
			return ItemStack.deserialize((Map<String, Object>) values);
		}
		MemorySection child = new MemorySection(this, key);
		child.load(values);
		return child;
	}

	protected void load(Map<?, ?> values) {
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			set(entry.getKey().toString(), entry.getValue());
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	/** The value's text, a number's too. */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public long getLong(String path) {
		Object value = get(path);
		// A text such as "12" gives 0 here, where Bukkit parses it into 12.
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	/** A new list, empty when there is none. */
	public List<String> getStringList(String path) {
		List<String> result = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object line : (List<?>) value) {
				result.add(String.valueOf(line));
			}
		}
		return result;
	}

	public ItemStack getItemStack(String path) {
		Object value = get(path);
		return value instanceof ItemStack ? (ItemStack) value : null;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
	}

	/** Plain maps, lists and values to write out; with the defaults, those missing here are added. */
	protected Map<String, Object> plain(boolean withDefaults) {
		Map<String, Object> result = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof MemorySection) {
				value = ((MemorySection) value).plain(false);
			} else if (value instanceof ItemStack) {
				value = ((ItemStack) value).serialize();
			}
			result.put(entry.getKey(), value);
		}
		if (withDefaults && defaults != null) {
			addMissing(result, defaults.plain(false));
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private static void addMissing(Map<String, Object> values, Map<String, Object> defaults) {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			Object own = values.get(entry.getKey());
			if (own == null) {
				values.put(entry.getKey(), entry.getValue());
			} else if (own instanceof Map && entry.getValue() instanceof Map) {
				addMissing((Map<String, Object>) own, (Map<String, Object>) entry.getValue());
			}
		}
	}
}
