// Stand-in of the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public interface Player extends Entity, CommandSender {

	Location getLocation();

	World getWorld();

	PlayerInventory getInventory();

	void sendTitle(String title, String subtitle);

	boolean addPotionEffect(PotionEffect effect);

	void giveExpLevels(int levels);
}
