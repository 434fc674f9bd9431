/* Stand-in for the Bukkit 1.8 API (not the real one): colour codes in texts. */
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Unlike Bukkit's ChatColor enum, this class holds no colour constants such as RED.
 */
public final class ChatColor {

	public static final char COLOR_CHAR = '\u00A7';
	private static final Pattern CODE = Pattern.compile("(?i)" + COLOR_CHAR + "[0-9a-fk-or]");

	private ChatColor() {
	}

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		Matcher code = Pattern.compile(Pattern.quote(String.valueOf(altColorChar)) + "(?i)([0-9a-fk-or])").matcher(textToTranslate);
		StringBuffer out = new StringBuffer();
		while (code.find()) {
			code.appendReplacement(out, COLOR_CHAR + code.group(1).toLowerCase());
		}
		return code.appendTail(out).toString();
	}

	public static String stripColor(String input) {
		return input == null ? null : CODE.matcher(input).replaceAll("");
	}
}
