// Stand-in for a Minecraft server: enables the plugin of plugin.yml and runs what its players type.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	public final PrintStream out;
	public final File dataFolder;
	public final Map<String, Command> commands = new HashMap<>();
	public final JavaPlugin plugin;
	final Map<String, Player> players = new LinkedHashMap<>();
	private final PluginManager pluginManager = new PluginManager();

	/** Makes the commands of plugin.yml and their aliases, then creates and enables its main class. */
	public Server(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
		Bukkit.server = this;
		this.out = out;
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
				getClass().getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8));
		dataFolder = new File(pluginsFolder, description.getString("name"));
		for (String name : description.getConfigurationSection("commands").getKeys(false)) {
			Command command = new Command();
			commands.put(name, command);
			for (String alias : description.getStringList("commands." + name + ".aliases")) {
				commands.put(alias, command);
			}
		}
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Joins a player given as NAME=PERMISSION,PERMISSION. */
	public Player join(String spec) {
		String[] parts = spec.split("=", 2);
		Player player = new Player(parts[0], Arrays.asList(parts.length > 1 ? parts[1].split(",") : new String[0]));
		players.put(parts[0], player);
		return player;
	}

	/** Runs a line "NAME /command words" or "console /command words". */
	public void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = words[0].equals("console") ? new CommandSender("console") : players.get(words[0]);
		if (sender == null || words.length < 2 || !words[1].startsWith("/")) {
			out.println("Type NAME /command words, NAME being console or a player who joined");
			return;
		}
		String label = words[1].substring(1);
		Command command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"), new PrintStream(System.out, true, "UTF-8"));
		for (String spec : args) {
			server.join(spec);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.dispatch(line);
		}
		server.plugin.onDisable();
	}
}
