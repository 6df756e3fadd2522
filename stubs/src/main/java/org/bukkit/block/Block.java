// Stand-in for the Bukkit API: a block of the stand-in world; a spawner block has a spawner state.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final Material type;
	private final World world;
	private final CreatureSpawner state;
	private byte data;

	public Block(Material type, World world) {
		this.type = type;
		this.world = world;
		state = type == Material.MOB_SPAWNER ? new CreatureSpawner() : null;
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
		return state;
	}

	public byte getData() {
		return data;
	}

	public void setData(byte data) {
		this.data = data;
	}
}
