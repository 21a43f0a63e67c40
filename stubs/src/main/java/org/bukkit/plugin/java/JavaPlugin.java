// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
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
			config.setDefaults(YamlConfiguration.loadConfiguration(getClass().getResourceAsStream("/config.yml")));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			// Prints a stack trace, where Bukkit logs the failure.
			e.printStackTrace();
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	public void saveResource(String name, boolean replace) {
		File file = new File(getDataFolder(), name);
		getDataFolder().mkdirs();
		try {
			// An existing file is kept silently; Bukkit logs a warning.
			if (replace || !file.exists()) {
				Files.copy(getClass().getResourceAsStream("/" + name), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
