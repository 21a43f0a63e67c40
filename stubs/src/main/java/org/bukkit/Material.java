// Stand-in for the Bukkit API: the item types the plugin names.
package org.bukkit;

public enum Material {
	PAPER, INK_SACK
}
