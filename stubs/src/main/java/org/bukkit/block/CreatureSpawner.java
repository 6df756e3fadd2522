// Stand-in for the Bukkit API: the state of a spawner block.
package org.bukkit.block;

import org.bukkit.entity.CreatureType;

public class CreatureSpawner {
	private CreatureType creatureType;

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
}
