/*
 * Listens for block breaks and spawner placements to give players random enchanted gear, golden
 * apples or mob spawners. On enable it stores the instance and the absolute data folder path in
 * static fields and registers itself as a listener. Each break of diamond, lapis or emerald ore
 * calls setupConfig, which writes any missing defaults into Config.yml and returns the reloaded
 * file. onBreak then rolls against that ore's summed weights and drops the chosen item at the
 * block. A spawner item carries its mob id in its durability, and onPlace reads that id back to
 * set the placed spawner's creature type.
 */
package me.QuadaRix.LuckyItems;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.CreatureType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.java.JavaPlugin;

public final class Main extends JavaPlugin implements Listener {
	/**
	 * Absolute path set in onEnable; setupConfig and cfgSetter build the Config.yml path from it,
	 * so they need onEnable to have run first.
	 */
	public static String dataFolder;
	public static Main plugin;

	public static ArrayList<Player> trackList = new ArrayList<Player>();
	public static ArrayList<Player> groundList = new ArrayList<Player>();

	@Override
	public void onEnable() {
		plugin = this;
		dataFolder = getDataFolder().getAbsolutePath();
		getServer().getPluginManager().registerEvents(this, this);
		// Runs after the listener is registered, so it comes after both static fields are filled.
		MainConfig.Reload();
	}

	/**
	 * Each cfgSetter call writes only keys that are absent, so values already edited in the file
	 * are kept. Because this runs on every qualifying ore break, the file is read and saved once
	 * per key on each such break.
	 */
	public YamlConfiguration setupConfig() {
		cfgSetter("Broadcast_Finds", false);
		cfgSetter("Out_of_1000", false);

		cfgSetter("Diamond.Golden_Apples", 10);
		cfgSetter("Diamond.Spawner", 7);
		cfgSetter("Diamond.Lucky_Sword", 5);
		cfgSetter("Diamond.Lucky_Tool", 5);

		cfgSetter("Lapis.Golden_Apples", 7);
		cfgSetter("Lapis.Spawner", 3);
		cfgSetter("Lapis.Lucky_Sword", 3);
		cfgSetter("Lapis.Lucky_Tool", 3);

		cfgSetter("Emerald.Golden_Apples", 15);
		cfgSetter("Emerald.Spawner", 10);
		cfgSetter("Emerald.Lucky_Sword", 7);
		cfgSetter("Emerald.Lucky_Tool", 7);

		cfgSetter("Spawner_Types.Blaze", false);
		cfgSetter("Spawner_Types.Cave_Spider", true);
		cfgSetter("Spawner_Types.Creeper", false);
		cfgSetter("Spawner_Types.EnderDragon", false);
		cfgSetter("Spawner_Types.Enderman", false);
		cfgSetter("Spawner_Types.Ghast", false);
		cfgSetter("Spawner_Types.Magma_Cube", true);
		cfgSetter("Spawner_Types.SilverFish", false);
		cfgSetter("Spawner_Types.Skeleton", true);
		cfgSetter("Spawner_Types.Slime", true);
		cfgSetter("Spawner_Types.Spider", true);
		cfgSetter("Spawner_Types.Witch", false);
		cfgSetter("Spawner_Types.Zombie", true);
		cfgSetter("Spawner_Types.Zombie_Pigman", false);
		cfgSetter("Spawner_Types.Bat", true);
		cfgSetter("Spawner_Types.Chicken", true);
		cfgSetter("Spawner_Types.Cow", true);
		cfgSetter("Spawner_Types.Horse", false);
		cfgSetter("Spawner_Types.Mooshroom", false);
		cfgSetter("Spawner_Types.Ocelot", true);
		cfgSetter("Spawner_Types.Pig", true);
		cfgSetter("Spawner_Types.Sheep", true);
		cfgSetter("Spawner_Types.Squid", true);
		cfgSetter("Spawner_Types.Wolf", true);
		cfgSetter("Spawner_Types.Villager", true);
		cfgSetter("Spawner_Types.Iron_Golem", false);
		cfgSetter("Spawner_Types.Snow_Golem", true);
		return Config.Load(dataFolder + "/Config.yml");
	}

	/**
	 * Loads the file, sets the key only when it is null, then saves the whole file even when
	 * nothing changed.
	 */
	public void cfgSetter(String path, Object value) {
		YamlConfiguration cfg = Config.Load(dataFolder + "/Config.yml");
		if (cfg.get(path) == null) {
			cfg.set(path, value);
		}
		Config.Save(cfg, dataFolder + "/Config.yml");
	}

	/**
	 * Takes the size of the range first and its offset second, giving a value from minimum up to
	 * minimum+maximum-1. For example, randomInt(2, 1) yields 1 or 2, and randomInt(0, 0) always
	 * yields 0.
	 */
	public int randomInt(int maximum, int minimum) {
		return minimum + (int) (Math.random() * maximum);
	}

	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		// Creative mode and a Silk Touch tool both end the handler before the config is touched,
		// so no roll happens.
		if (e.getPlayer().getGameMode().equals(GameMode.CREATIVE)
				|| e.getPlayer().getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH)) {
			return;
		}
		// Fetched on each break so edits to Config.yml apply without a restart.
		YamlConfiguration cfg = setupConfig();
		int gApples = 0;
		int spawner = 0;
		int sSword = 0;
		int sTool = 0;
		String item = "";
		if (e.getBlock().getType().equals(Material.DIAMOND_ORE)) {
			gApples = cfg.getInt("Diamond.Golden_Apples");
			spawner = cfg.getInt("Diamond.Spawner");
			sSword = cfg.getInt("Diamond.Lucky_Sword");
			sTool = cfg.getInt("Diamond.Lucky_Tool");
		} else if (e.getBlock().getType().equals(Material.LAPIS_ORE)) {
			gApples = cfg.getInt("Lapis.Golden_Apples");
			spawner = cfg.getInt("Lapis.Spawner");
			sSword = cfg.getInt("Lapis.Lucky_Sword");
			sTool = cfg.getInt("Lapis.Lucky_Tool");
		} else if (e.getBlock().getType().equals(Material.EMERALD_ORE)) {
			gApples = cfg.getInt("Emerald.Golden_Apples");
			spawner = cfg.getInt("Emerald.Spawner");
			sSword = cfg.getInt("Emerald.Lucky_Sword");
			sTool = cfg.getInt("Emerald.Lucky_Tool");
		} else {
			return;
		}
		// The weights act as chances out of Max. If their sum reaches Max, every roll passes; if
		// it is 0, none does.
		int addedPercent = gApples + spawner + sSword + sTool;
		int Max;
		// With this flag, each weight counts per 1000 rather than per 100, so the diamond default
		// of 27 becomes a 2.7% chance.
		if (cfg.getBoolean("Out_of_1000")) {
			Max = 1000;
		} else {
			Max = 100;
		}
		// The roll is 0..Max-1, and it passes when the roll is below the sum. With the diamond
		// defaults, rolls 0..26 pass, which is 27 of 100 values.
		if (randomInt(Max, 0) < addedPercent) {
			// Picks a category by cumulative bands. With the diamond defaults: 0-9 apples, 10-16
			// spawner, 17-21 sword, 22-26 tool.
			int random = randomInt(addedPercent, 0);
			ItemStack is = null;
			if (random < gApples) {
				is = new MaterialData(Material.GOLDEN_APPLE).toItemStack(2);
				// Data value 1 turns the two golden apples into the enchanted kind, which the
				// broadcast text names as God Apples.
				is.setDurability((short) 1);
				item = "2 God Apples";
			} else if (random < gApples + spawner) {
				is = new MaterialData(Material.MOB_SPAWNER).toItemStack(1);
				// legacy entity type ids
				ArrayList<Integer> mobIDS = new ArrayList<Integer>();
				// Each enabled type adds its id, so every id in the list has the same chance of
				// being picked below.
				if (cfg.getBoolean("Spawner_Types.Blaze")) {
					mobIDS.add(61);
				}
				if (cfg.getBoolean("Spawner_Types.Cave_Spider")) {
					mobIDS.add(59);
				}
				if (cfg.getBoolean("Spawner_Types.Creeper")) {
					mobIDS.add(50);
				}
				if (cfg.getBoolean("Spawner_Types.EnderDragon")) {
					mobIDS.add(63);
				}
				if (cfg.getBoolean("Spawner_Types.Enderman")) {
					mobIDS.add(58);
				}
				if (cfg.getBoolean("Spawner_Types.Ghast")) {
					mobIDS.add(56);
				}
				if (cfg.getBoolean("Spawner_Types.Magma_Cube")) {
					mobIDS.add(62);
				}
				if (cfg.getBoolean("Spawner_Types.SilverFish")) {
					mobIDS.add(60);
				}
				if (cfg.getBoolean("Spawner_Types.Skeleton")) {
					mobIDS.add(51);
				}
				if (cfg.getBoolean("Spawner_Types.Slime")) {
					mobIDS.add(55);
				}
				if (cfg.getBoolean("Spawner_Types.Spider")) {
					mobIDS.add(52);
				}
				if (cfg.getBoolean("Spawner_Types.Witch")) {
					mobIDS.add(66);
				}
				if (cfg.getBoolean("Spawner_Types.Zombie")) {
					mobIDS.add(54);
				}
				if (cfg.getBoolean("Spawner_Types.Zombie_Pigman")) {
					mobIDS.add(57);
				}
				if (cfg.getBoolean("Spawner_Types.Bat")) {
					mobIDS.add(65);
				}
				if (cfg.getBoolean("Spawner_Types.Chicken")) {
					mobIDS.add(93);
				}
				if (cfg.getBoolean("Spawner_Types.Cow")) {
					mobIDS.add(92);
				}
				if (cfg.getBoolean("Spawner_Types.Horse")) {
					mobIDS.add(100);
				}
				if (cfg.getBoolean("Spawner_Types.Mooshroom")) {
					mobIDS.add(96);
				}
				if (cfg.getBoolean("Spawner_Types.Ocelot")) {
					mobIDS.add(98);
				}
				if (cfg.getBoolean("Spawner_Types.Pig")) {
					mobIDS.add(90);
				}
				if (cfg.getBoolean("Spawner_Types.Sheep")) {
					mobIDS.add(91);
				}
				if (cfg.getBoolean("Spawner_Types.Squid")) {
					mobIDS.add(94);
				}
				if (cfg.getBoolean("Spawner_Types.Wolf")) {
					mobIDS.add(95);
				}
				if (cfg.getBoolean("Spawner_Types.Villager")) {
					mobIDS.add(120);
				}
				if (cfg.getBoolean("Spawner_Types.Iron_Golem")) {
					mobIDS.add(99);
				}
				if (cfg.getBoolean("Spawner_Types.Snow_Golem")) {
					mobIDS.add(97);
				}
				// With every spawner type disabled, a roll that lands in the spawner band drops
				// nothing and sends no broadcast.
				if (mobIDS.size() == 0) {
					return;
				}
				int randomIndex = randomInt(mobIDS.size(), 0);
				is = new MaterialData(Material.MOB_SPAWNER).toItemStack(1);
				// The mob id is stored in the item's durability; onPlace reads it back from there
				// when the spawner is placed.
				is.setDurability((short) (int) mobIDS.get(randomIndex));
				// Builds the display name from the creature type's name by uppercasing only the
				// first character and keeping the rest as is, then adding " Spawner".
				char[] letters = CreatureType.fromId(mobIDS.get(randomIndex)).getName().toCharArray();
				String displayName = "";
				boolean first = true;
				for (char letter : letters) {
					String let = letter + "";
					if (first) {
						let = let.toUpperCase();
					}
					displayName += let;
					first = false;
				}
				displayName += " Spawner";
				ItemMeta im = is.getItemMeta();
				im.setDisplayName(displayName);
				is.setItemMeta(im);
				item = "a " + displayName;
			} else if (random < gApples + spawner + sSword) {
				is = new MaterialData(Material.DIAMOND_SWORD).toItemStack(1);
				is.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 5);
				is.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
				is.addUnsafeEnchantment(Enchantment.KNOCKBACK, 3);
				ItemMeta im = is.getItemMeta();
				im.setDisplayName(ChatColor.GOLD + "Lucky Sword");
				is.setItemMeta(im);
				item = "a Lucky Sword";
			} else if (random < gApples + spawner + sSword + sTool) {
				// randomInt(2, 1) returns 1 or 2, so the pick and the axe each come up half the
				// time.
				if (randomInt(2, 1) == 1) { // if picks
					is = new MaterialData(Material.DIAMOND_PICKAXE).toItemStack(1);
					is.addUnsafeEnchantment(Enchantment.DIG_SPEED, 6);
					is.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 2);
					is.addUnsafeEnchantment(Enchantment.DURABILITY, 2);
					ItemMeta im = is.getItemMeta();
					im.setDisplayName(ChatColor.GOLD + "Lucky Pick");
					is.setItemMeta(im);
					item = "a Lucky Pick";
				} else { // if axe
					is = new MaterialData(Material.DIAMOND_AXE).toItemStack(1);
					is.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 6);
					is.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 2);
					ItemMeta im = is.getItemMeta();
					im.setDisplayName(ChatColor.GOLD + "Lucky Axe");
					is.setItemMeta(im);
					item = "a Lucky Axe";
				}
			}
			// Nothing is dropped or announced unless one of the branches above built an item.
			if (is == null) {
				return;
			}
			// The item is dropped at the broken block's location, in addition to the ore's normal
			// drops.
			e.getBlock().getWorld().dropItem(e.getBlock().getLocation(), is);
			// The item text set in the chosen branch completes the server-wide message.
			if (cfg.getBoolean("Broadcast_Finds")) {
				Bukkit.broadcastMessage(ChatColor.DARK_PURPLE + "[Lucky Items] " + ChatColor.GREEN
						+ e.getPlayer().getName() + " has found " + item + " while mining!");
			}
		}
	}

	@EventHandler
	public void onPlace(BlockPlaceEvent e) {
		// Applies to any spawner placed, not only ones from this plugin; an item whose durability
		// is not a known creature id leaves the spawner's type unchanged.
		if (e.getBlockPlaced().getType().equals(Material.MOB_SPAWNER)) {
			CreatureSpawner spawner = (CreatureSpawner) e.getBlockPlaced().getState();
			// Reads back the mob id that onBreak stored in the spawner item's durability.
			CreatureType type = CreatureType.fromId(e.getItemInHand().getDurability());
			if (type != null) {
				spawner.setCreatureTypeByName(type.getName());
				spawner.update();
			}
			// Also copies the durability into the block's data byte, after the spawner state has
			// been updated.
			e.getBlockPlaced().setData((byte) e.getItemInHand().getDurability());
		}
	}
}
