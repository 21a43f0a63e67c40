// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Material;

public class Inventory {
	private final Map<Integer, ItemStack> items = new TreeMap<>();
	private final String title;

	public Inventory(String title) {
		this.title = title;
	}

	public void setItem(int index, ItemStack item) {
		// Any index is kept; Bukkit rejects slots outside the inventory.
		items.put(index, item);
	}

	public boolean contains(Material material) {
		return items.values().stream().anyMatch(item -> item.type == material);
	}

	public void remove(Material material) {
		items.values().removeIf(item -> item.type == material);
	}

	@Override
	public String toString() {
		return title + " " + items;
	}
}
