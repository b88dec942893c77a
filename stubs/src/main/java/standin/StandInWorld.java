// Stand-in of a Minecraft server: the one world, its blocks by position (AIR where none was set).
package standin;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

class StandInWorld implements World {

	final StandInServer server;
	private final Map<String, StandInBlock> blocks = new HashMap<>();

	StandInWorld(StandInServer server) {
		this.server = server;
	}

	static String position(Location location) {
		return location.getX() + " " + location.getY() + " " + location.getZ();
	}

	public StandInBlock getBlockAt(Location location) {
		int x = (int) Math.floor(location.getX());
		int y = (int) Math.floor(location.getY());
		int z = (int) Math.floor(location.getZ());
		return blocks.computeIfAbsent(x + " " + y + " " + z, key -> new StandInBlock(this, x, y, z));
	}

	/**
	 * The entity is of the type's own interface; only a firework's meta is kept.
	 */
	public Entity spawnEntity(Location location, EntityType type) {
		server.print("[spawn] " + type + " at " + position(location));
		FireworkMeta[] meta = {new StandInMeta()};
		return (Entity) Proxy.newProxyInstance(type.getEntityClass().getClassLoader(), new Class<?>[] {type.getEntityClass()},
				(proxy, method, args) -> switch (method.getName()) {
					case "getFireworkMeta" -> meta[0].clone();
					case "setFireworkMeta" -> meta[0] = (FireworkMeta) ((FireworkMeta) args[0]).clone();
					default -> null;
				});
	}

	public void dropItem(Location location, ItemStack item) {
		server.print("[drop] " + StandInServer.describe(item) + " at " + position(location));
	}

	/**
	 * Particles are only drawn by a client, so nothing is shown.
	 */
	public void spawnParticle(Particle particle, double x, double y, double z, int count, double offsetX, double offsetY, double offsetZ,
			double extra) {
	}
}
