// Stand-in for Bukkit's Material: those that the addon names, and a few unpriced ones.
package org.bukkit;

public enum Material {
	AIR, DIRT, STONE, CHEST, STAINED_GLASS_PANE, COAL, IRON_ORE, IRON_INGOT, IRON_BLOCK,
	GOLD_ORE, GOLD_INGOT, GOLD_BLOCK, DIAMOND, DIAMOND_BLOCK
}
