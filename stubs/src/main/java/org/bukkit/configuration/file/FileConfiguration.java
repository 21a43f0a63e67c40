// Stand-in for the Bukkit API: a configuration saved as YAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

@SuppressWarnings("unchecked")
public class FileConfiguration extends ConfigurationSection {
	private boolean copyDefaults;

	public FileConfiguration options() {
		return this;
	}

	/** With true, a save writes each default that the file lacks. */
	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}

	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			copy(((FileConfiguration) defaults).map, map);
		}
		// Missing parent folders are not created here, unlike Bukkit.
		Files.write(file.toPath(), new Yaml().dump(map).getBytes(StandardCharsets.UTF_8));
	}

	private static void copy(Map<String, Object> from, Map<String, Object> into) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			Object value = into.putIfAbsent(entry.getKey(), entry.getValue());
			if (value instanceof Map && entry.getValue() instanceof Map) {
				copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) value);
			}
		}
	}
}
