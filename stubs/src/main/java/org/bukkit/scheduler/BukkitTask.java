/* Stand-in for the Bukkit 1.8 API (not the real one): a task handed to the scheduler. */
package org.bukkit.scheduler;

public interface BukkitTask {
}
