// Stand-in for the Bukkit API: a plugin's files in its data folder, over the resources of its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private FileConfiguration config;

	public void onEnable() {
	}

	public void onDisable() {
	}

	public File getDataFolder() {
		return Bukkit.getServer().dataFolder;
	}

	public Command getCommand(String name) {
		return Bukkit.getServer().commands.get(name);
	}

	/** The data folder's config.yml, with the jar's config.yml as its defaults. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(
					getClass().getClassLoader().getResourceAsStream("config.yml"), StandardCharsets.UTF_8)));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	/** Copies a resource of the jar into the data folder, over an existing file only when told to. */
	public void saveResource(String name, boolean replace) {
		File file = new File(getDataFolder(), name);
		if (replace || !file.exists()) {
			file.getParentFile().mkdirs();
			try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
