/*
 * Plugin entry point that loads config.yml and data.yml, registers the listener and the two
 * command executors, and keeps each player's latest question in data.yml. A question is stored at
 * FullAsks.<player name>.asks. setask writes it and saves at once; askAnswer deletes the whole
 * node and saves.
 */
package minomex.smcAsks;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

import minomex.smcAsks.commands.AskCmd;

public class Main extends JavaPlugin {
	private static Main plugin;

	public AskGui gui;

	public static Main getInstance() {
		return plugin;
	}

	public FileConfiguration dataConfig;
	public File dataFile;

	@Override
	public void onEnable() {
		// Must run before anything calls getInstance, including AskCmd's field initializer when it
		// is built on the line that sets the ask executor.
		plugin = this;
		this.dataFile = new File(getDataFolder(), "data.yml");
		loadConfig();
		// The listener and the asks executor are two separate AskGui objects, each with its own
		// inventory.
		Bukkit.getServer().getPluginManager().registerEvents(new AskGui(this), this);
		this.getCommand("ask").setExecutor(new AskCmd(this));
		this.getCommand("asks").setExecutor(new AskGui(this));
	}

	@Override
	public void onDisable() {
		saveConfig();
	}

	public void loadConfig() {
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		if (!dataFile.exists()) {
			// Copies the bundled data.yml only when the file is absent, so stored questions
			// survive restarts.
			plugin.saveResource("data.yml", false);
		}
		dataConfig = YamlConfiguration.loadConfiguration(dataFile);

	}

	public FileConfiguration getConfiguration() {
		return getConfig();
	}

	public void saveDataFile() {
		try {
			dataConfig.save(plugin.dataFile);
			YamlConfiguration.loadConfiguration(plugin.dataFile);
		} catch (IOException error) {
			// An I/O failure on save is rethrown unchecked to the caller.
			throw new IllegalStateException(error);
		}
	}

	public void askAnswer(Player p) {
		// Setting the node to null removes both ask and date together.
		plugin.dataConfig.set("FullAsks." + p.getName() + ".asks", null);
		plugin.saveDataFile();
	}

	public void getask(Player p, String ask, String dates) {
		plugin.dataConfig.get("FullAsks." + p.getName() + ".asks.ask", ask);
		plugin.dataConfig.get("FullAsks." + p.getName() + ".asks.date", dates);
	}

	public void setask(Player p, String ask, String dates) {
		// Keyed by player name, with one question per player, so a new question overwrites the
		// earlier one.
		plugin.dataConfig.set("FullAsks." + p.getName() + ".asks.ask", ask);
		plugin.dataConfig.set("FullAsks." + p.getName() + ".asks.date", dates);
		plugin.saveDataFile();
	}
}
