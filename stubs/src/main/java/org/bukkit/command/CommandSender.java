/* Stand-in for the Bukkit 1.8 API (not the real one): whoever sends a command or gets a message. */
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean hasPermission(String name);
}
