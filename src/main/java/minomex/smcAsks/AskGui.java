/*
 * Shows staff a 54-slot inventory whose title comes from config. Before each opening, setItemsGUI
 * counts online players holding any of three staff permissions and writes that count into the lore
 * of a paper item in slot 4. The lore comes from config with colour codes translated. The
 * inventory is created once per instance and reused on every open, so refreshing slot 4 changes it
 * for anyone already viewing it.
 */
package minomex.smcAsks;

import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class AskGui implements Listener, CommandExecutor {

	public Main plugin;
	String askGuiName;
	Inventory askGui;

	public AskGui(Main plugin) {
		this.plugin = plugin;

		/* Gui stuff below here */
		askGuiName = this.plugin.getConfig().getString("Gui.guiName");
		// Six rows of nine slots, 54 in all; Bukkit needs a multiple of 9. There is no holder, so
		// the title is what identifies the inventory.
		askGui = Bukkit.createInventory(null, 9 * 6, askGuiName);
	}

	private void setItemsGUI() {

		final String bookName = plugin.getConfig().getString("Gui.bookName");
		// Recounted on every call, so the number reflects who is online at the moment of opening.
		int staffOnNumber = 0;
		for (Player p : Bukkit.getOnlinePlayers()) {
			// The conditions are joined with or, so a player holding several of these permissions
			// is counted once.
			if (p.hasPermission("smcstaffs.helpers") || p.hasPermission("smcstaffs.admins")
					|| p.hasPermission("smcstaffs.moders")) {
				staffOnNumber++;
			}
		}
		// The placeholder is replaced in the list getList returned, after colour translation. For
		// example, with 3 staff online, "&7Online: %online_staffs%" ends up as grey "Online: 3".
		List<String> lores = getList("Gui.bookLore");
		for (int l = 0; l < lores.size(); l++) {
			lores.set(l, lores.get(l).replace("%online_staffs%", String.valueOf(staffOnNumber)));
		}
		ItemStack informationBook = new ItemStack(Material.PAPER, 1);
		ItemMeta meta = informationBook.getItemMeta();
		meta.setDisplayName(bookName);
		meta.setLore(lores);
		informationBook.setItemMeta(meta);
		// Slot 4 is the middle of the top row, slots 0 to 8.
		askGui.setItem(4, informationBook); // информация тут
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Branches are chosen by the alias the sender typed, not by the command's registered name.
		if (label.equalsIgnoreCase("asksx")) {
			Player player = sender instanceof Player ? (Player) sender : null;
			if (args.length == 0) {
				if (sender instanceof Player) {
					if (player.hasPermission("smcstaff.check")) {
						setItemsGUI();
						// GUI - начало
						if (askGui.contains(Material.INK_SACK)) {
							askGui.remove(Material.INK_SACK);
						}

						player.openInventory(askGui);
						return true;

						// GUI - конец
					} else
						sender.sendMessage(plugin.getConfig().getString("no_permissions"));
				} else if (!(sender instanceof Player)) {
					sender.sendMessage("NONE (SUKA BLYAT)_");
					return false;
				}
			} else if (args.length > 0) {
				if (sender instanceof Player) {
					sender.sendMessage(plugin.getConfig().getString("unknownCommand"));
				} else if (!(sender instanceof Player)) {
					sender.sendMessage("NONE (SUKA BLYAT)_");
					return false;
				}
			}

		}
		/*-- Command 2 --*/
		if (label.equalsIgnoreCase("asks")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("§cВопросы §8| §fКоманду §eможет выполнять §fтолько игрок!");
				return false;
			}

			final Player p = (Player) sender;
			if (!p.hasPermission("smcasks.staff")) {
				p.sendMessage(plugin.getConfig().getString("no_permissions"));
				return false;
			}
			if (args.length == 0) {
				if (p.hasPermission("smcasks.staff")) {
					setItemsGUI();
					// GUI - начало
					HashMap<String, String> map = new HashMap<>();
					// Requires data.yml to contain a FullAsks section; getConfigurationSection
					// returns null otherwise.
					ConfigurationSection section = plugin.dataConfig.getConfigurationSection("FullAsks");
					for (String key : section.getKeys(false)) {
						map.put(key, section.getString(key));
					}
					p.openInventory(askGui);
					// GUI - конец
					return true;
				} else
					p.sendMessage(plugin.getConfig().getString("no_permissions"));
			}
		}
		// Returning true stops Bukkit from printing the command's usage text; the false returns
		// above make it print that text.
		return true;
	}

	/**
	 * Reads through the static instance, so it works only after Main.onEnable has set it. Each
	 * entry has & codes turned into colour codes, so "&aHi" becomes green "Hi".
	 */
	public static List<String> getList(String path) {

		List<String> output = Main.getInstance().getConfig().getStringList(path);
		for (int i = 0; i < output.size(); i++) {
			String line = output.get(i);
			output.set(i, ChatColor.translateAlternateColorCodes('&', line));
		}
		return output;
	}
}
