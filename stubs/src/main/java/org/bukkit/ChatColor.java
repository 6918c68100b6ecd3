// Stand-in for the Bukkit 1.8 server API, not the real one.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {

	// alt + a colour or format code becomes § + that code
	public static String translateAlternateColorCodes(char alt, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-orA-FK-OR])", "§");
	}
}
