// Stand-in of the Bukkit API: a YAML file read through SnakeYAML, its keys reached by dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final Map<?, ?> root;

	/**
	 * Reads the file as UTF-8; a missing or empty file gives an empty configuration.
	 */
	public FileConfiguration(File file) {
		Map<?, ?> data = null;
		if (file.exists()) {
			try (Reader reader = Files.newBufferedReader(file.toPath())) {
				data = new Yaml().load(reader);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		root = data == null ? Map.of() : data;
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		}
		return value;
	}

	/**
	 * Null for a missing key.
	 */
	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * Empty for a missing key or one that holds no list.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			values.forEach(value -> list.add(String.valueOf(value)));
		}
		return list;
	}
}
