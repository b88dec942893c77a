package alvobex.util;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Text and item helpers shared by the main class, the command and the listener.
 */
public class Utils {

	/**
	 * Turns '&' colour codes into '§' ones.
	 */
	public static String color(String text) {
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	/**
	 * Reads one reward line, MATERIAL:AMOUNT[:LORE], where LORE is one lore line that may hold
	 * spaces and '&' colour codes.
	 */
	public static ItemStack parseItem(String line) {
		String[] parts = line.split(":", 3);
		ItemStack item = new ItemStack(Material.valueOf(parts[0].trim().toUpperCase()), Integer.parseInt(parts[1].trim()));
		if (parts.length > 2) {
			ItemMeta meta = item.getItemMeta();
			meta.setLore(Arrays.asList(color(parts[2])));
			item.setItemMeta(meta);
		}
		return item;
	}

	/**
	 * Sends the coloured text and returns true, so that a command ends with it.
	 */
	public static boolean sendMessage(CommandSender sender, String text) {
		sender.sendMessage(color(text));
		return true;
	}

	public static boolean isInteger(String text) {
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Adds the item to the player's inventory and drops what did not fit at the location.
	 */
	public static void giveItem(Player player, ItemStack item, Location location) {
		for (ItemStack left : player.getInventory().addItem(item).values()) {
			player.getWorld().dropItem(location, left);
		}
	}

	public static String replace(String text, String target, String replacement) {
		return text.replace(target, replacement);
	}
}
