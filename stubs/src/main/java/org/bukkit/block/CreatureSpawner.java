// Stand-in for the Bukkit API: a copy of a spawner block's state, written back by update.
package org.bukkit.block;

import org.bukkit.entity.CreatureType;

public class CreatureSpawner {
	private final Block block;
	private CreatureType creatureType;

	CreatureSpawner(Block block) {
		this.block = block;
		creatureType = block.creatureType;
	}

	public void setCreatureTypeByName(String name) {
		for (CreatureType type : CreatureType.values()) {
			if (type.getName().equals(name)) {
				creatureType = type;
			}
		}
	}

	public CreatureType getCreatureType() {
		return creatureType;
	}

	public void update() {
		block.creatureType = creatureType;
	}
}
