/* Stand-in for the Bukkit 1.8 API (not the real one): a section of a configuration. */
package org.bukkit.configuration;

import java.util.Map;
import java.util.Set;

public interface ConfigurationSection {

	/** The keys right under this section, in file order. */
	Set<String> getKeys(boolean deep);

	/** The values right under this section, subsections as sections; set(path, map) takes the map back. */
	Map<String, Object> getValues(boolean deep);
}
