// Stand-in for the Bukkit API: a player with a game mode and an item in hand.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.ItemStack;

public class Player {
	private final String name;
	private final GameMode gameMode;
	private final ItemStack itemInHand;

	public Player(String name, GameMode gameMode, ItemStack itemInHand) {
		this.name = name;
		this.gameMode = gameMode;
		this.itemInHand = itemInHand;
	}

	public String getName() {
		return name;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}
}
