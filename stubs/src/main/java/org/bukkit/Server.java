// Stand-in for a Minecraft server: enables the plugin of plugin.yml and runs what its players type.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final File dataFolder;
	public final Map<String, Command> commands = new HashMap<>();
	public final JavaPlugin plugin;
	final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	/** Enables the plugin of plugin.yml. */
	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.server = this;
		YamlConfiguration description = YamlConfiguration.loadConfiguration(getClass().getResourceAsStream("/plugin.yml"));
		dataFolder = new File(pluginsFolder, description.getString("name"));
		for (String name : description.getConfigurationSection("commands").getKeys(false)) {
			commands.put(name, new Command());
			for (String alias : description.getStringList("commands." + name + ".aliases")) {
				commands.put(alias, commands.get(name));
			}
		}
		// Builds the main class by reflection and enables it at once; Bukkit calls onLoad first,
		// which this stub's JavaPlugin lacks.
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** NAME=PERMISSION,PERMISSION */
	public Player join(String spec) {
		List<String> parts = Arrays.asList(spec.split("[=,]"));
		players.put(parts.get(0), new Player(parts.get(0), parts.subList(1, parts.size())));
		return players.get(parts.get(0));
	}

	/** NAME /command words, NAME being a player or console */
	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].equals("console") ? new CommandSender("console") : players.get(words[0]);
		if (sender == null || words.length < 2 || !words[1].startsWith("/")) {
			System.out.println("Type NAME /command words");
			return;
		}
		String label = words[1].substring(1);
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			try {
				command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
			} catch (RuntimeException error) {
				sender.sendMessage("An internal error occurred while attempting to perform this command");
			}
		}
	}

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(System.out, true, "UTF-8"));
		Server server = new Server(new File("plugins"));
		for (String spec : args) {
			server.join(spec);
		}
		Scanner in = new Scanner(System.in, "UTF-8");
		while (in.hasNextLine()) {
			server.dispatch(in.nextLine());
		}
		server.plugin.onDisable();
	}
}
