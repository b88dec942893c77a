// Stand-in of the Bukkit API: the server that runs the plug-ins.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();

	Collection<? extends Player> getOnlinePlayers();

	Player getPlayer(String name);

	void broadcastMessage(String message);

	CommandSender getConsoleSender();

	boolean dispatchCommand(CommandSender sender, String commandLine);

	ItemFactory getItemFactory();
}
