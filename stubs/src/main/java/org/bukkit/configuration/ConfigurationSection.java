// Stand-in for the Bukkit API: values by dotted paths over nested maps.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
	protected Map<String, Object> map = new LinkedHashMap<>();
	protected ConfigurationSection defaults;

	public Object get(String path) {
		return get(path, defaults == null ? null : defaults.get(path));
	}

	public Object get(String path, Object def) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
		}
		return value == null ? def : value;
	}

	/** A null value removes the path. */
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++) {
			section.putIfAbsent(keys[i], new LinkedHashMap<String, Object>());
			section = (Map<String, Object>) section.get(keys[i]);
		}
		section.compute(keys[keys.length - 1], (key, old) -> value);
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			for (Object item : (List<Object>) get(path)) {
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	/**
	 * A value that is not a map throws ClassCastException here, where Bukkit returns null.
	 */
	public ConfigurationSection getConfigurationSection(String path) {
		ConfigurationSection section = new ConfigurationSection();
		section.map = (Map<String, Object>) get(path);
		return section.map == null ? null : section;
	}

	/**
	 * Ignores deep; with true, Bukkit also lists nested paths.
	 */
	public Set<String> getKeys(boolean deep) {
		return map.keySet();
	}
}
