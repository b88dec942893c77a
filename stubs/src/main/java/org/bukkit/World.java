// Stand-in of the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;

public interface World {

	Block getBlockAt(Location location);

	Entity spawnEntity(Location location, EntityType type);

	/**
	 * Void here; Bukkit returns the dropped Item.
	 */
	void dropItem(Location location, ItemStack item);

	void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ,
			double extra);
}
