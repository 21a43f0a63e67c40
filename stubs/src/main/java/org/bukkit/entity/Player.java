// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	private final Collection<String> permissions;

	public Player(String name, Collection<String> permissions) {
		super(name);
		this.permissions = permissions;
	}

	public boolean hasPermission(String name) {
		// Only listed names count; Bukkit also weighs op status and permission defaults.
		return permissions.contains(name);
	}

	public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		sendMessage("title: " + title + " / " + subtitle);
	}

	public void openInventory(Inventory inventory) {
		sendMessage("inventory: " + inventory);
	}
}
