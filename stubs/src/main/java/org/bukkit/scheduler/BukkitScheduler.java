/* Stand-in for the Bukkit 1.8 API (not the real one): runs plug-ins' tasks on the server's main thread. */
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/** Runs the task on the main thread, at the next tick. */
	BukkitTask runTask(Plugin plugin, Runnable task);
}
