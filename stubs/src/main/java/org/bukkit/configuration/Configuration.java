/* Stand-in for the Bukkit 1.8 API (not the real one): a whole configuration, such as the defaults of another. */
package org.bukkit.configuration;

public interface Configuration extends ConfigurationSection {
}
