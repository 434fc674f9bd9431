/*
 * Runs the command by opening a new Kits inventory for a player sender; any other sender, such as
 * the console, gets nothing.
 */
package galribex.kit.commands;

import galribex.Kay;
import galribex.gui.kits.Kits;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Kit implements CommandExecutor{
	
	private Kay kay;
	public Kit(Kay kay) {this.kay = kay;}
	
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		if(sender instanceof Player){
			Kits kits = new Kits(kay);
			kits.openInventory((Player) sender);
		}
		// True in every case, so Bukkit never prints the command's usage text.
		return true;
	}
}
