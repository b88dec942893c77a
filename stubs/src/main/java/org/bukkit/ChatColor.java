// Stand-in of the Bukkit API: chat colour codes.
package org.bukkit;

public final class ChatColor {

	public static final char COLOR_CHAR = '\u00a7';
	private static final String CODES = "0123456789abcdefklmnor";

	private ChatColor() {
	}

	/**
	 * Turns the given character, where a colour or format code follows it, into the colour
	 * character, and the code into lower case.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(Character.toLowerCase(chars[i + 1])) >= 0) {
				chars[i] = COLOR_CHAR;
				chars[i + 1] = Character.toLowerCase(chars[i + 1]);
			}
		}
		return new String(chars);
	}
}
