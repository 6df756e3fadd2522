// Stand-in for a Bukkit world: it keeps the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	public final List<ItemStack> drops = new ArrayList<>();

	public void dropItem(Location location, ItemStack item) {
		drops.add(item);
	}
}
