// Stand-in for the Bukkit API: reads YAML; an absent file gives an empty configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		try (InputStream in = new FileInputStream(file)) {
			return loadConfiguration(in);
		} catch (IOException e) {
			// Every read error is silent here; Bukkit logs all but a missing file.
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(InputStream in) {
		YamlConfiguration config = new YamlConfiguration();
		Map<String, Object> map = new Yaml().load(in);
		if (map != null) {
			config.map = map;
		}
		return config;
	}
}
