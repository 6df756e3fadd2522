// Stand-in for the Bukkit API: a block; a spawner's state is read as a copy.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.CreatureType;

public class Block {
	private final Material type;
	private final World world;
	private byte data;
	CreatureType creatureType;

	public Block(Material type, World world) {
		this.type = type;
		this.world = world;
	}

	public Material getType() {
		return type;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return new Location();
	}

	public Object getState() {
		return type == Material.MOB_SPAWNER ? new CreatureSpawner(this) : null;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}
}
