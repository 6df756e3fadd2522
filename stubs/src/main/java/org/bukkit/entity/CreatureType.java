// Stand-in for the Bukkit API: the mobs a spawner drop can name, by their legacy entity ids.
package org.bukkit.entity;

public enum CreatureType {
	CREEPER(50), SKELETON(51), SPIDER(52), ZOMBIE(54), SLIME(55), GHAST(56), ZOMBIE_PIGMAN(57), ENDERMAN(58),
	CAVE_SPIDER(59), SILVERFISH(60), BLAZE(61), MAGMA_CUBE(62), ENDER_DRAGON(63), BAT(65), WITCH(66), PIG(90),
	SHEEP(91), COW(92), CHICKEN(93), SQUID(94), WOLF(95), MOOSHROOM(96), SNOW_GOLEM(97), OCELOT(98),
	IRON_GOLEM(99), HORSE(100), VILLAGER(120);

	private final int id;

	CreatureType(int id) {
		this.id = id;
	}

	public static CreatureType fromId(int id) {
		for (CreatureType type : values()) {
			if (type.id == id) {
				return type;
			}
		}
		return null;
	}

	public String getName() {
		return name().toLowerCase().replace('_', ' ');
	}
}
