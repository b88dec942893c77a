// Stand-in of a Minecraft server: loads the plug-ins in plugins/, then runs a console on standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

public class StandInServer implements Server, PluginManager {

	private final PrintStream out;
	private final File pluginsFolder;
	final StandInWorld world = new StandInWorld(this);
	private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private final List<Handler> handlers = new ArrayList<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			print("[console] " + message);
		}

		public boolean hasPermission(String name) {
			return true;
		}

		public String getName() {
			return "CONSOLE";
		}
	};

	private record Handler(EventPriority priority, Listener listener, Method method) {
	}

	/**
	 * Becomes the Bukkit server; plug-ins keep their data in plugins/ under the folder.
	 */
	public StandInServer(File folder, PrintStream out) {
		this.out = out;
		pluginsFolder = new File(folder, "plugins");
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true,
				StandardCharsets.UTF_8));
		server.pluginsFolder.mkdirs();
		File[] jars = server.pluginsFolder.listFiles((folder, name) -> name.endsWith(".jar"));
		Arrays.sort(jars);
		for (File jar : jars) {
			server.load(jar);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
			server.console(line);
		}
		server.stop();
	}

	void print(String line) {
		out.println(line);
	}

	static String describe(ItemStack item) {
		ItemMeta meta = item.getItemMeta();
		return item.getType() + " x" + item.getAmount() + " " + meta.getDisplayName() + " " + meta.getLore();
	}

	/**
	 * Loads a plug-in from a jar or a folder of classes: registers the commands of its plugin.yml,
	 * constructs its main class and enables it.
	 */
	public void load(File file) {
		try {
			PluginClassLoader loader = new PluginClassLoader(file, pluginsFolder, getClass().getClassLoader());
			for (Command command : loader.getCommands().values()) {
				commands.put(command.getName().toLowerCase(), command);
				command.getAliases().forEach(alias -> commands.put(alias.toLowerCase(), command));
			}
			plugins.add(loader.enable());
		} catch (Exception | LinkageError e) {
			e.printStackTrace(out);
		}
	}

	public void stop() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	/**
	 * Runs one console line: a world or player action, or else a console command.
	 */
	public void console(String line) {
		line = line.trim();
		String[] words = line.split(" +");
		try {
			switch (words[0]) {
			case "" -> {
			}
			case "join" -> players.put(words[1].toLowerCase(), new StandInPlayer(this, words[1], words.length > 2 && words[2].equals("op")));
			case "set" -> block(words, 1).setType(Material.valueOf(words[4]));
			case "break" -> {
				StandInBlock block = block(words, 2);
				BlockBreakEvent event = new BlockBreakEvent(block, player(words[1]));
				callEvent(event);
				if (!event.isCancelled()) {
					block.setType(Material.AIR);
				}
			}
			case "place" -> place(player(words[1]), block(words, 2));
			case "click" -> callEvent(new PlayerInteractEvent(player(words[1]), Action.RIGHT_CLICK_BLOCK, block(words, 2)));
			case "inv" -> {
				StandInPlayer player = player(words[1]);
				for (int slot = 0; slot < player.inventory.slots.length; slot++) {
					if (player.inventory.slots[slot] != null) {
						print("[" + player.getName() + " inv] " + slot + ": " + describe(player.inventory.slots[slot]));
					}
				}
			}
			case "as" -> dispatchCommand(player(words[1]), line.split(" +", 3)[2]);
			default -> dispatchCommand(console, line);
			}
		} catch (RuntimeException e) {
			e.printStackTrace(out);
		}
	}

	private StandInPlayer player(String name) {
		return players.get(name.toLowerCase());
	}

	// The block at the three numbers from the given word on.
	private StandInBlock block(String[] words, int first) {
		return world.getBlockAt(new Location(world, Integer.parseInt(words[first]), Integer.parseInt(words[first + 1]),
				Integer.parseInt(words[first + 2])));
	}

	/**
	 * Places one of the item in the player's first slot; the block is put back when a handler
	 * cancels.
	 */
	private void place(StandInPlayer player, StandInBlock block) {
		ItemStack hand = player.inventory.slots[0];
		Material oldType = block.getType();
		String oldOwner = block.owner;
		block.setType(hand.getType());
		block.owner = ((SkullMeta) hand.getItemMeta()).getOwner();
		BlockPlaceEvent event = new BlockPlaceEvent(block, player);
		callEvent(event);
		if (event.isCancelled()) {
			block.setType(oldType);
			block.owner = oldOwner;
		} else {
			hand.setAmount(hand.getAmount() - 1);
			if (hand.getAmount() == 0) {
				player.inventory.slots[0] = null;
			}
		}
	}

	/**
	 * Hands the event to every registered handler that takes it, cancelled or not, in priority
	 * order; what a handler throws is printed.
	 */
	public void callEvent(Event event) {
		for (Handler handler : handlers) {
			// Cancelled events still reach every handler here, whereas Bukkit skips handlers
			// marked ignoreCancelled once the event is cancelled.
			if (handler.method().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.method().invoke(handler.listener(), event);
				} catch (ReflectiveOperationException e) {
					(e.getCause() == null ? e : e.getCause()).printStackTrace(out);
				}
			}
		}
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Only public methods, inherited ones included, are scanned here, whereas Bukkit also
		// registers the listener class's own non-public handler methods.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null) {
				handlers.add(new Handler(annotation.priority(), listener, method));
			}
		}
		handlers.sort(Comparator.comparing(Handler::priority));
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		return players.values();
	}

	public Player getPlayer(String name) {
		return player(name);
	}

	public void broadcastMessage(String message) {
		print("[broadcast] " + message);
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/**
	 * Runs the command that a plug-in registered under the line's first word, or answers that
	 * there is none; what the executor throws is printed.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + commandLine);
			return false;
		}
		try {
			return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			e.printStackTrace(out);
			return false;
		}
	}

	public ItemFactory getItemFactory() {
		// Every material gets the same meta, one that is both head and firework meta, whereas
		// Bukkit gives each material its own kind of meta and none for air.
		return material -> new StandInMeta();
	}
}
