// Stand-in for the Bukkit API.
package org.bukkit.inventory.meta;

import java.util.List;

/**
 * A concrete class in this stub, unlike Bukkit, where ItemMeta is an interface.
 */
public class ItemMeta {
	private String displayName;
	private List<String> lore;

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	@Override
	public String toString() {
		return displayName + " " + lore;
	}
}
