// Stand-in of a Minecraft server: an online player, standing at 0 64 0; an operator has every permission, another none.
package standin;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

class StandInPlayer implements Player {

	private final StandInServer server;
	private final String name;
	private final boolean op;
	final StandInInventory inventory = new StandInInventory();

	StandInPlayer(StandInServer server, String name, boolean op) {
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Any permission is answered by operator status alone, whereas Bukkit also gives
		// non-operators the permissions whose default is true and honours permissions set on the
		// player.
		return op;
	}

	public Location getLocation() {
		return new Location(server.world, 0, 64, 0);
	}

	public World getWorld() {
		return server.world;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public void sendTitle(String title, String subtitle) {
		server.print("[" + name + " title] " + title + " / " + subtitle);
	}

	public boolean addPotionEffect(PotionEffect effect) {
		server.print("[effect] " + name + " " + effect.getType() + " " + effect.getDuration() + " " + effect.getAmplifier());
		return true;
	}

	public void giveExpLevels(int levels) {
		server.print("[levels] " + name + " +" + levels);
	}
}
