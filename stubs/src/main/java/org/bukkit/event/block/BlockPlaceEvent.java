// Stand-in for the Bukkit API: a block is placed from the item in hand.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class BlockPlaceEvent {
	private final Block blockPlaced;
	private final ItemStack itemInHand;

	public BlockPlaceEvent(Block blockPlaced, ItemStack itemInHand) {
		this.blockPlaced = blockPlaced;
		this.itemInHand = itemInHand;
	}

	public Block getBlockPlaced() {
		return blockPlaced;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
