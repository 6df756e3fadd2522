// Stand-in for the Bukkit API: the materials the plugin names, and STONE for a block that is no ore.
package org.bukkit;

public enum Material {
	DIAMOND_ORE, LAPIS_ORE, EMERALD_ORE, GOLDEN_APPLE, MOB_SPAWNER, DIAMOND_SWORD, DIAMOND_PICKAXE, DIAMOND_AXE, STONE
}
