// Stand-in of the Bukkit API: a colour as RGB.
package org.bukkit;

public record Color(int rgb) {

	public static final Color WHITE = new Color(0xFFFFFF);
	public static final Color YELLOW = new Color(0xFFFF00);
}
