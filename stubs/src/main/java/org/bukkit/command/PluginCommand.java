/* Stand-in for the Bukkit 1.8 API (not the real one): a command that a plug-in declares in its plugin.yml. */
package org.bukkit.command;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		return executor != null && executor.onCommand(sender, this, label, args);
	}
}
