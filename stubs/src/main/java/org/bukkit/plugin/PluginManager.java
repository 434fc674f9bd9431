/* Stand-in for the Bukkit 1.8 API (not the real one): registers listeners and passes events to them. */
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	void registerEvents(Listener listener, Plugin plugin);

	/** Calls every handler of the event in registration order; one that throws is logged and the rest still run. */
	void callEvent(Event event);
}
