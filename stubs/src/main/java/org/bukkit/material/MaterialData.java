// Stand-in for the Bukkit API.
package org.bukkit.material;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class MaterialData {
	private final Material type;

	public MaterialData(Material type) {
		this.type = type;
	}

	/**
	 * Carries no data value, unlike Bukkit, which copies it into the stack.
	 */
	public ItemStack toItemStack(int amount) {
		return new ItemStack(type, amount);
	}
}
