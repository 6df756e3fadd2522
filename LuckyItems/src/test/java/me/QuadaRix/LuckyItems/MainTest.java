/*
 * Each test enables Main on a fresh Server rooted in a JUnit temporary folder and changes the
 * plugin's Config.yml, either in memory through MainConfig (set, weights) or as file text followed
 * by a reload (edit). It then breaks or places blocks and checks the drops, item details, spawner
 * state and broadcasts. One item gets a weight of 100 and the rest get 0, so each break has a
 * fixed outcome.
 */
package me.QuadaRix.LuckyItems;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.CreatureType;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir
	File folder;
	Server server;
	String config;

	@BeforeEach
	void enable() {
		// Each test gets its own server, which also becomes the one Bukkit.broadcastMessage
		// reports to, so messages starts empty.
		server = new Server(folder);
		server.enable(new Main(), "LuckyItems");
		config = folder + "/plugins/LuckyItems/Config.yml";
	}

	void set(String path, Object value) {
		MainConfig.get().set(path, value);
		MainConfig.Save();
	}

	void weights(String ore, int apples, int spawner, int sword, int tool) {
		set(ore + ".Golden_Apples", apples);
		set(ore + ".Spawner", spawner);
		set(ore + ".Lucky_Sword", sword);
		set(ore + ".Lucky_Tool", tool);
	}

	/**
	 * Replaces every occurrence, so edit("true", "false") turns every true value in the file
	 * false; the reload then makes the plugin see the new text.
	 */
	void edit(String from, String to) throws IOException {
		Files.writeString(Path.of(config), Files.readString(Path.of(config)).replace(from, to));
		MainConfig.Reload();
	}

	List<ItemStack> mine(Material type) {
		return server.breakBlock("Steve", type, false, false);
	}

	@Test
	void enableWritesDefaultsAndKeepsEdits() throws IOException {
		assertEquals(10, Config.Load(config).getInt("Diamond.Golden_Apples"));
		// Re-enabling on the same folder must keep this edit: Diamond.Spawner goes from 7 to 0 and
		// stays 0.
		edit("Spawner: 7", "Spawner: 0");
		new Server(folder).enable(new Main(), "LuckyItems");
		assertEquals(0, Config.Load(config).getInt("Diamond.Spawner"));
	}

	@Test
	void miningDropsTheItemOfTheRolledBand() {
		weights("Diamond", 100, 0, 0, 0);
		ItemStack apples = mine(Material.DIAMOND_ORE).get(0);
		assertEquals(List.of(Material.GOLDEN_APPLE, 2, (short) 1),
				List.of(apples.getType(), apples.getAmount(), apples.getDurability()));
		weights("Lapis", 0, 0, 100, 0);
		ItemStack sword = mine(Material.LAPIS_ORE).get(0);
		assertEquals(ChatColor.GOLD + "Lucky Sword", sword.getItemMeta().getDisplayName());
		assertEquals(Map.of(Enchantment.DAMAGE_ALL, 5, Enchantment.FIRE_ASPECT, 2, Enchantment.KNOCKBACK, 3),
				sword.getEnchantments());
		weights("Emerald", 0, 0, 0, 100);
		ItemStack tool = mine(Material.EMERALD_ORE).get(0);
		// The tool's type decides which enchantments are expected: the pickaxe set, otherwise
		// DAMAGE_ALL 6 and FIRE_ASPECT 2.
		assertEquals(tool.getType() == Material.DIAMOND_PICKAXE
				? Map.of(Enchantment.DIG_SPEED, 6, Enchantment.LOOT_BONUS_BLOCKS, 2, Enchantment.DURABILITY, 2)
				: Map.of(Enchantment.DAMAGE_ALL, 6, Enchantment.FIRE_ASPECT, 2), tool.getEnchantments());
	}

	@Test
	void placingASpawnerGivesItTheMobOnTheItem() throws IOException {
		// With every flag false and only Pig true, a spawner drop can only name the pig.
		edit("true", "false");
		edit("Pig: false", "Pig: true");
		weights("Diamond", 0, 100, 0, 0);
		ItemStack spawner = mine(Material.DIAMOND_ORE).get(0);
		assertEquals("Pig Spawner", spawner.getItemMeta().getDisplayName());
		Block block = server.place(spawner);
		assertEquals(CreatureType.PIG, ((CreatureSpawner) block.getState()).getCreatureType());
		// 90 is the id the CreatureType enum gives PIG, kept as the block's data.
		assertEquals(90, block.getData());
		block = server.place(new ItemStack(Material.MOB_SPAWNER, 1));
		// A plain spawner item with no display name leaves the creature type null.
		assertNull(((CreatureSpawner) block.getState()).getCreatureType());
	}

	@Test
	void mainConfigServesAndSavesTheLoadedConfig() {
		assertEquals(10, MainConfig.get().getInt("Diamond.Golden_Apples"));
		set("Broadcast_Finds", true);
		assertTrue(Config.Load(config).getBoolean("Broadcast_Finds"));
	}

	@Test
	void creativeSilkTouchOtherBlocksAndNoSpawnerTypeDropNothing() throws IOException {
		weights("Diamond", 100, 0, 0, 0);
		assertTrue(server.breakBlock("Steve", Material.DIAMOND_ORE, true, false).isEmpty());
		assertTrue(server.breakBlock("Steve", Material.DIAMOND_ORE, false, true).isEmpty());
		assertTrue(mine(Material.STONE).isEmpty());
		// With every mob flag false, a spawner roll drops nothing at all.
		edit("true", "false");
		weights("Diamond", 0, 100, 0, 0);
		assertTrue(mine(Material.DIAMOND_ORE).isEmpty());
	}

	@Test
	void findsAreBroadcastOnlyWhenSet() {
		weights("Diamond", 100, 0, 0, 0);
		mine(Material.DIAMOND_ORE);
		// Broadcast_Finds is off by default, so the first find is silent.
		assertEquals(List.of(), server.messages);
		set("Broadcast_Finds", true);
		mine(Material.DIAMOND_ORE);
		assertEquals(List.of(ChatColor.DARK_PURPLE + "[Lucky Items] " + ChatColor.GREEN
				+ "Steve has found 2 God Apples while mining!"), server.messages);
	}

	@Test
	void weightsAreReadPerHundredOrPerThousand() {
		weights("Diamond", 100, 0, 0, 0);
		for (int i = 0; i < 100; i++) {
			mine(Material.DIAMOND_ORE);
		}
		assertEquals(100, server.world.drops.size());
		set("Out_of_1000", true);
		weights("Diamond", 500, 0, 0, 0);
		for (int i = 0; i < 100; i++) {
			mine(Material.DIAMOND_ORE);
		}
		// Per thousand, 500 gives about half of the 100 breaks a drop; added to the first 100
		// drops, the count lands strictly between 100 and 200.
		assertTrue(server.world.drops.size() > 100 && server.world.drops.size() < 200);
	}
}
