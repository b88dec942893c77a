/*
 * Starts the plugin and keeps its configured texts and drop items in static fields that other
 * classes read through static getters. On enable it runs StartupTask, writes the default config if
 * absent, colors each message string and parses each drop entry. Only after that does it register
 * the command executor and listener, so both see filled fields. AlvoBexCommand's reload branch
 * later refills the same fields from the reread config.
 */
package alvobex.main;

import java.util.ArrayList;
import java.util.List;

import alvobex.command.AlvoBexCommand;
import alvobex.listener.AlvoBexListener;
import alvobex.util.StartupTask;
import alvobex.util.Utils;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class AAlvoBex extends JavaPlugin {

	public static AAlvoBex plugin;

	/**
	 * The server builds this instance; storing it statically lets getInstance return it even
	 * before onEnable runs.
	 */
	public AAlvoBex() {
		plugin = this;
	}

	public void onEnable() {
		new StartupTask();
		// Writes config.yml only when it is missing, so a first start leaves an editable copy on
		// disk before the values below are read.
		saveDefaultConfig();
		placeMessage = Utils.color(getConfig().getString("AAlvoBex.Messages.place"));
		findMessage = Utils.color(getConfig().getString("AAlvoBex.Messages.find"));
		alvoBexMessage = Utils.color(getConfig().getString("AAlvoBex.Messages.alvobex"));
		lore1 = Utils.color(getConfig().getString("AAlvoBex.Messages.lore1"));
		lore2 = Utils.color(getConfig().getString("AAlvoBex.Messages.lore2"));
		lore3 = Utils.color(getConfig().getString("AAlvoBex.Messages.lore3"));
		lore4 = Utils.color(getConfig().getString("AAlvoBex.Messages.lore4"));
		dropMessage = Utils.color(getConfig().getString("AAlvoBex.Messages.drop"));
		dropChance = Utils.color(getConfig().getString("AAlvoBex.Messages.chanceDrop"));
		openMessage = Utils.color(getConfig().getString("AAlvoBex.Messages.open"));
		allMessage = Utils.color(getConfig().getString("AAlvoBex.Messages.all"));
		getMessage = Utils.color(getConfig().getString("AAlvoBex.Messages.get"));
		giveMessage = Utils.color(getConfig().getString("AAlvoBex.Messages.give"));
		// Appends one stack per string under AAlvoBex.Items.drop, in file order; this loop does
		// not clear the list, only the reload command does.
		for (String s : getConfig().getStringList("AAlvoBex.Items.drop")) {
			dropItems.add(Utils.parseItem(s));
		}
		// Registered after every field is loaded so the executor's first run sees configured
		// messages; getCommand looks the executor's command up by this exact name.
		getCommand("dajluckyblock").setExecutor(new AlvoBexCommand());
		Bukkit.getPluginManager().registerEvents(new AlvoBexListener(), this);
	}

	public void onDisable() {
	}

	/**
	 * Returns the instance stored by the constructor, not one looked up through the plugin
	 * manager.
	 */
	public static AAlvoBex getInstance() {
		return plugin;
	}

	/**
	 * Each message getter below returns the colored text as last loaded, or the field's initial
	 * value if nothing has been loaded yet.
	 */
	public static String getFindMessage() {
		return findMessage;
	}

	public static String getDropChance() {
		return dropChance;
	}

	public static String getDropMessage() {
		return dropMessage;
	}

	public static String getOpenMessage() {
		return openMessage;
	}

	public static String getLore1Message() {
		return lore1;
	}

	public static String getLore2Message() {
		return lore2;
	}

	public static String getLore3Message() {
		return lore3;
	}

	public static String getLore4Message() {
		return lore4;
	}

	public static String getPlaceMessage() {
		return placeMessage;
	}

	public static String getAlvoBexMessage() {
		return alvoBexMessage;
	}

	public static String getAllMessage() {
		return allMessage;
	}

	public static String getGetMessage() {
		return getMessage;
	}

	public static String getGiveMessage() {
		return giveMessage;
	}

	/**
	 * Hands out the live list itself, so anything a caller adds or removes is seen by every other
	 * reader.
	 */
	public static List<ItemStack> getDropItems() {
		return dropItems;
	}

	/**
	 * These message fields start as empty strings. The lore, drop, dropChance and open fields stay
	 * null until onEnable assigns them.
	 */
	public static String findMessage = "";
	public static String alvoBexMessage = "";
	public static String lore1;
	public static String lore2;
	public static String lore3;
	public static String lore4;
	public static String dropMessage;
	public static String dropChance;
	public static String openMessage;
	public static String placeMessage = "";
	public static String allMessage = "";
	public static String getMessage = "";
	public static String giveMessage = "";
	/**
	 * getDropItems returns this same list, so callers see the items loaded on enable, and those that
	 * replace them on reload.
	 */
	public static List<ItemStack> dropItems = new ArrayList<>();
}
