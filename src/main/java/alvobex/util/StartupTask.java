package alvobex.util;

import org.bukkit.Bukkit;

/**
 * Tells the server console that the plugin is starting.
 */
public class StartupTask {

	public StartupTask() {
		Bukkit.getConsoleSender().sendMessage("AAlvoBex is starting");
	}
}
