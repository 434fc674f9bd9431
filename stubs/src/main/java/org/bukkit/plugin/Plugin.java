/* Stand-in for the Bukkit 1.8 API (not the real one): a plug-in loaded by the server. */
package org.bukkit.plugin;

public interface Plugin {

	String getName();
}
