// Stand-in of the Bukkit API: the block and item types that AAlvoBex and its config.yml use.
package org.bukkit;

public enum Material {
	AIR, COBWEB, DIAMOND, EMERALD, ENCHANTING_TABLE, ENDER_CHEST, GOLD_INGOT, IRON_INGOT, LAVA, OAK_LOG, OBSIDIAN, PAPER,
	PLAYER_HEAD, PLAYER_WALL_HEAD, SPAWNER, STONE, WATER, YELLOW_SHULKER_BOX
}
