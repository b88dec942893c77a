// Stand-in of a Minecraft server: a block of the world; a head block keeps its owner.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Skull;

class StandInBlock implements Block {

	private final StandInWorld world;
	private final int x;
	private final int y;
	private final int z;
	private Material type = Material.AIR;
	String owner;

	StandInBlock(StandInWorld world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
		owner = null;
		// Unlike Bukkit's Block, each setType prints a [block] line to the server output, which
		// the tests check.
		world.server.print("[block] " + x + " " + y + " " + z + " " + type);
	}

	public BlockState getState() {
		Material state = type;
		String stateOwner = owner;
		if (state != Material.PLAYER_HEAD && state != Material.PLAYER_WALL_HEAD) {
			return () -> state;
		}
		return new Skull() {
			public Material getType() {
				return state;
			}

			public String getOwner() {
				return stateOwner;
			}
		};
	}

	public World getWorld() {
		return world;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getZ() {
		return z;
	}

	public Location getLocation() {
		return new Location(world, x, y, z);
	}
}
