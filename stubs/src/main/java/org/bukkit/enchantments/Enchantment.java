// Stand-in for the Bukkit API: the enchantments the plugin uses.
package org.bukkit.enchantments;

public enum Enchantment {
	SILK_TOUCH, DAMAGE_ALL, FIRE_ASPECT, KNOCKBACK, DIG_SPEED, LOOT_BONUS_BLOCKS, DURABILITY
}
