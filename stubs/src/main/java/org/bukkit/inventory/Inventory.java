// Stand-in for the Bukkit API: a titled row of slots.
package org.bukkit.inventory;

import org.bukkit.Material;

public class Inventory {
	private final ItemStack[] items;
	private final String title;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public boolean contains(Material material) {
		for (ItemStack item : items) {
			if (item != null && item.type == material) {
				return true;
			}
		}
		return false;
	}

	public void remove(Material material) {
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && items[i].type == material) {
				items[i] = null;
			}
		}
	}

	/** The title, then a line for each filled slot. */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder("inventory: " + title);
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text.append("\n  slot ").append(i).append(": ").append(items[i]);
			}
		}
		return text.toString();
	}
}
