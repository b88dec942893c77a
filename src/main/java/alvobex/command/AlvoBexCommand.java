/*
 * Handles the give command. After a permission check and a two-argument minimum, it copies the
 * shared item from AlvoBexListener and sets its amount from the second argument. It then gives the
 * item to every online player with a broadcast, or reloads the config and rebuilds AAlvoBex's
 * static messages and drop list, or gives it to one named player. The reload branch writes into
 * the same static fields that AAlvoBex.onEnable fills, so both must read the same config keys.
 */
package alvobex.command;

import alvobex.listener.AlvoBexListener;
import alvobex.main.AAlvoBex;
import alvobex.util.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class AlvoBexCommand implements CommandExecutor { 
	
	
	/**
	 * This is resolved once, when the class loads, from the plugin that owns the AAlvoBex
	 * class.
	 */
	private static JavaPlugin plugin = JavaPlugin.getProvidingPlugin(AAlvoBex.class);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("aluckyblocks.give")) {
			return Utils.sendMessage(sender, "&cYou don't have permissions!");
		}
		
		// Every branch below comes after this check, so even "reload" needs a second argument to
		// get past it.
		if (args.length < 2) {
			return Utils.sendMessage(sender,  "&7Use: &c/alvobex <player/[all]> [ammount]");
		}
		
		// Cloning keeps setAmount from changing the item the listener hands out everywhere else.
		ItemStack item = AlvoBexListener.getAlvoBexItem().clone();
		// A non-numeric second argument such as "x" leaves the clone at the template's own amount.
		if (Utils.isInteger(args[1])) {
			item.setAmount(Integer.parseInt(args[1]));
		}
		
		// "all" and "reload" are matched, ignoring case, before the player lookup, so neither ever
		// resolves to a player of that name.
		if (args[0].equalsIgnoreCase("all")) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				Utils.giveItem(all, item, all.getLocation());
			}
			Bukkit.broadcastMessage(" ");
			Bukkit.broadcastMessage(" ");
			// For example, "/alvobex all 5" shows 5 for {ITEM_AMOUNT}.
			Bukkit.broadcastMessage(Utils.replace(AAlvoBex.getAllMessage(), "{ITEM_AMOUNT}", String.valueOf(item.getAmount())));
			Bukkit.broadcastMessage(" ");
			Bukkit.broadcastMessage(" ");
			return true;
		} else if (args[0].equalsIgnoreCase("reload")) {
			// Writes the bundled config only if none exists on disk, then rereads the file so the
			// lines below see its current values.
			plugin.saveDefaultConfig();
			plugin.reloadConfig();
			sender.sendMessage("\u00a7aReload finished!");
			AAlvoBex.placeMessage = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.place"));
			AAlvoBex.findMessage = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.find"));
			AAlvoBex.alvoBexMessage = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.alvobex"));
			AAlvoBex.lore1 = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.lore1"));
			AAlvoBex.lore2 = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.lore2"));
			AAlvoBex.lore3 = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.lore3"));
			AAlvoBex.lore4 = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.lore4"));
			AAlvoBex.dropMessage = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.drop"));
			AAlvoBex.dropChance = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.chanceDrop"));
			AAlvoBex.openMessage = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.open"));
			AAlvoBex.allMessage = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.all"));
			AAlvoBex.getMessage = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.get"));
			AAlvoBex.giveMessage = Utils.color(plugin.getConfig().getString("AAlvoBex.Messages.give"));
			// Cleared first so a reload replaces the drop items instead of appending to those
			// loaded on enable.
			AAlvoBex.dropItems.clear();
			for (String s : plugin.getConfig().getStringList("AAlvoBex.Items.drop")) {
				AAlvoBex.dropItems.add(Utils.parseItem(s));
			}
			return true;
		}
		
		Player p = Bukkit.getPlayer(args[0]);
		if (p == null) {
			return Utils.sendMessage(sender, "&cPlayer is not online!");
		}
		
		// Drop whatever did not fit into the inventory at the player's feet
		for (ItemStack s : p.getInventory().addItem(item).values()) {
			p.getWorld().dropItem(p.getLocation(), s);
		}
		
		Utils.sendMessage(p, Utils.replace(AAlvoBex.getGetMessage(), "{ITEM_AMOUNT}", String.valueOf(item.getAmount())));
		// For example, amount 3 and player "Steve" turn "{ITEM_AMOUNT} to {PLAYER}" into "3 to
		// Steve"; the amount placeholder is replaced first, then the name.
		return Utils.sendMessage(sender, Utils.replace(Utils.replace(AAlvoBex.getGiveMessage(), "{ITEM_AMOUNT}", String.valueOf(item.getAmount())) , "{PLAYER}", p.getName()));
	}
}
