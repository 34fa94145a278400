package org.bukkit;

/**
 * Stand-in for Bukkit's Material: only the block types that the listeners compare.
 */
public enum Material {
	DIRT, SAND, GRAVEL, GRASS, LOG, COBBLESTONE, SANDSTONE, STONE, COAL_ORE, DIAMOND_ORE, EMERALD_ORE,
	GOLD_ORE, IRON_ORE, LAPIS_ORE, QUARTZ_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE
}
