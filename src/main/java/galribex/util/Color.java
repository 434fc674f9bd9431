/*
 * Thin wrappers over Bukkit ChatColor: convert turns '&' codes into colour codes, and off strips
 * colour codes.
 */
package galribex.util;

import org.bukkit.ChatColor;

public class Color {
  
  public static String convert(String message) {
    return ChatColor.translateAlternateColorCodes('&', message);
  }
  
  public static String off(String message) {
    return ChatColor.stripColor(message);
  }

}
