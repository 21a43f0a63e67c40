// Stand-in for the Bukkit API: colour codes.
package org.bukkit;

public class ChatColor {

	/** Turns the given character before a colour or format code into '§'. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
