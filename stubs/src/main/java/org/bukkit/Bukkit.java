// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	/**
	 * Ignores owner and size, unlike Bukkit.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(title);
	}
}
