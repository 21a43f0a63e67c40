// Stand-in for the Bukkit API: loads a YAML file, or nothing when it is absent.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration(new LinkedHashMap<String, Object>());
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		Map<String, Object> map = new Yaml().load(reader);
		return new YamlConfiguration(map == null ? new LinkedHashMap<String, Object>() : map);
	}
}
