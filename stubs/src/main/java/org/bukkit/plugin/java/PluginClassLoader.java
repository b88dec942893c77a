// Stand-in of the Bukkit API: loads one plug-in, a jar or a folder of classes, after reading its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public class PluginClassLoader extends URLClassLoader {

	final File dataFolder;
	final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Object> description;
	JavaPlugin plugin;

	/**
	 * The plug-in's data folder is named after it in the plugins folder.
	 */
	@SuppressWarnings("unchecked")
	public PluginClassLoader(File file, File pluginsFolder, ClassLoader parent) throws IOException {
		super(new URL[] {file.toURI().toURL()}, parent);
		try (InputStream in = findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		dataFolder = new File(pluginsFolder, (String) description.get("name"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			declared.forEach((name, command) -> {
				List<String> aliases = command == null ? null : (List<String>) command.get("aliases");
				commands.put(name, new Command(name, aliases == null ? List.of() : aliases));
			});
		}
	}

	public Map<String, Command> getCommands() {
		return commands;
	}

	/**
	 * Constructs the main class that plugin.yml names, then enables it.
	 */
	public JavaPlugin enable() throws ReflectiveOperationException {
		Class.forName((String) description.get("main"), true, this).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	/**
	 * The plug-in's own classes come from here before the parent is asked, so that its statics
	 * belong to this load even where the parent sees the same classes.
	 */
	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> type = findLoadedClass(name);
			if (type != null) {
				return type;
			}
			try {
				return findClass(name);
			} catch (ClassNotFoundException e) {
				return super.loadClass(name, resolve);
			}
		}
	}
}
