/*
 * Static senders that translate '&' colour codes before each message goes out. The List and array
 * overloads send one chat line per element, in order, and an empty collection sends nothing.
 */
package galribex.util;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class Send {
  public static void Player(String message, Player player) {
    String msg = ChatColor.translateAlternateColorCodes('&', message);
    player.sendMessage(msg);
  }
  
  public static void Player(List<String> message, Player player) {
    for(int i = 0; i < message.size(); i++) {
      String msg = ChatColor.translateAlternateColorCodes('&', message.get(i));
      player.sendMessage(msg);
    } 
  }
  public static void Player(String[] message, Player player) {
	    for(int i = 0; i < message.length; i++) {
	      String msg = ChatColor.translateAlternateColorCodes('&', message[i]);
	      player.sendMessage(msg);
	    } 
	  }
  
  public static void Console(String message, ConsoleCommandSender console) {
    String msg = ChatColor.translateAlternateColorCodes('&', message);
    console.sendMessage(msg);
  }
}
