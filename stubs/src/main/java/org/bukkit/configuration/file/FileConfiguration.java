// Stand-in for the Bukkit API: a configuration written to a YAML file as UTF-8.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private boolean copyDefaults;

	public FileConfiguration(Map<String, Object> map) {
		super(map);
	}

	public FileConfiguration options() {
		return this;
	}

	/** With true, a save writes each default that the file lacks. */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	public void setDefaults(ConfigurationSection defaults) {
		this.defaults = defaults;
	}

	public void save(File file) throws IOException {
		if (copyDefaults && defaults != null) {
			copy(defaults.getKeys(false), "");
		}
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(map).getBytes(StandardCharsets.UTF_8));
	}

	private void copy(Iterable<String> keys, String prefix) {
		for (String key : keys) {
			Object value = defaults.get(prefix + key);
			if (value instanceof Map && get(prefix + key, null) instanceof Map) {
				copy(((Map<String, Object>) value).keySet(), prefix + key + ".");
			} else if (get(prefix + key, null) == null) {
				set(prefix + key, value);
			}
		}
	}
}
