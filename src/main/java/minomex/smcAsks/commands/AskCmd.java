/*
 * Handles the ask command. A player holding smcasks.ask has the arguments joined into a question,
 * which is stored with a timestamp through Main.setask. The player gets a confirmation, and every
 * online player holding smcasks.staff gets a chat message and a title.
 */
package minomex.smcAsks.commands;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import minomex.smcAsks.AskGui;
import minomex.smcAsks.Main;

public class AskCmd implements CommandExecutor {
	public Main plugin;
	public AskGui gui = Main.getInstance().gui;

	public AskCmd(Main plugin) {
		this.plugin = plugin;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("§cВопросы §8| §fКоманду §eможет выполнять §fтолько игрок!");
			return false;
		}
		final Player p = (Player) sender;
		if (!p.hasPermission("smcasks.ask")) {
			p.sendMessage(plugin.getConfig().getString("no_permissions"));
			return false;
		}
		// There is no return here; the args.length > 0 block below is skipped, and the method
		// still returns true.
		if (args.length == 0) {
			p.sendMessage(plugin.getConfig().getString("usage"));
		}

		if (args.length > 0) {
			Date now = new Date();
			// Day/month/year, then 24-hour hours and minutes.
			SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < args.length; i++) {
				// Each argument is followed by a space, so {"how","to"} is stored as "how to "
				// with a trailing space.
				builder.append(args[i]).append(" ");
			}

			String ask = builder.toString();
			plugin.setask(p, ask, format.format(now));
			p.sendMessage(plugin.getConfig().getString("succses"));

			for (Player staff : Bukkit.getOnlinePlayers()) {

				if (staff.hasPermission("smcasks.staff")) {
					staff.sendMessage(plugin.getConfig().getString("new_asks"));
					// Fade-in, stay and fade-out are given in ticks: 10, 60 and 10, that is 0.5 s,
					// 3 s and 0.5 s at 20 ticks per second.
					staff.sendTitle("§8| §cВопросы§8 |", "§fПоявился новый вопрос от игрока §a" + p.getName(), 10, 60, 10);
				}
			}
		}

		return true;
	}
}
