// Stand-in of the Bukkit API: the base of a plug-in's main class, loaded by a PluginClassLoader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private final PluginClassLoader loader;
	private FileConfiguration config;

	public JavaPlugin() {
		loader = (PluginClassLoader) getClass().getClassLoader();
		loader.plugin = this;
	}

	/**
	 * The plug-in whose class loader loaded the class.
	 */
	public static JavaPlugin getProvidingPlugin(Class<?> type) {
		return ((PluginClassLoader) type.getClassLoader()).plugin;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	private File getConfigFile() {
		return new File(loader.dataFolder, "config.yml");
	}

	/**
	 * Copies config.yml out of the plug-in into its data folder, unless it is there already.
	 */
	public void saveDefaultConfig() {
		File file = getConfigFile();
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = loader.findResource("config.yml").openStream()) {
				Files.copy(in, file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(getConfigFile());
	}

	/**
	 * The command that plugin.yml declares under this name, or null.
	 */
	public Command getCommand(String name) {
		return loader.commands.get(name);
	}
}
