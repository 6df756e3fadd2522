// Stand-in for a Bukkit server: it enables each plugins/*.jar, then fires the actions read from
// standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final List<String> messages = new ArrayList<>();
	public final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final File folder;

	public Server(File folder) {
		this.folder = folder;
		Bukkit.server = this;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Here a broadcast is only recorded in messages and printed, and no count is returned, unlike
	 * Bukkit, which sends it to online players and returns how many received it.
	 */
	public void broadcastMessage(String message) {
		messages.add(message);
		System.out.println("[broadcast] " + message);
	}

	public void enable(JavaPlugin plugin, String name) {
		plugin.init(this, new File(folder, "plugins/" + name));
		plugin.onEnable();
	}

	public List<ItemStack> breakBlock(String player, Material type, boolean creative, boolean silk) {
		ItemStack hand = new ItemStack(Material.DIAMOND_PICKAXE, 1);
		if (silk) {
			hand.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
		}
		int before = world.drops.size();
		pluginManager.callEvent(new BlockBreakEvent(new Block(type, world),
				new Player(player, creative ? GameMode.CREATIVE : GameMode.SURVIVAL, hand)));
		return world.drops.subList(before, world.drops.size());
	}

	public Block place(ItemStack item) {
		Block block = new Block(item.getType(), world);
		pluginManager.callEvent(new BlockPlaceEvent(block, item));
		return block;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."));
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
			Map<String, Object> description;
			try (InputStream in = loader.findResource("plugin.yml").openStream()) {
				description = new Yaml().load(in);
			}
			String name = (String) description.get("name");
			Object plugin = loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
			server.enable((JavaPlugin) plugin, name);
			System.out.println("Enabled " + name);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			List<String> words = Arrays.asList(line.trim().split("\\s+"));
			List<ItemStack> drops = server.world.drops;
			if (words.get(0).equals("break") && words.size() > 2) {
				List<ItemStack> dropped = server.breakBlock(words.get(1), Material.valueOf(words.get(2)),
						words.contains("creative"), words.contains("silk"));
				if (dropped.isEmpty()) {
					System.out.println("nothing dropped");
				}
				for (ItemStack item : dropped) {
					System.out.println("dropped " + item.getType() + " x" + item.getAmount() + ", durability "
							+ item.getDurability() + ", name " + item.getItemMeta().getDisplayName() + ", "
							+ item.getEnchantments());
				}
			} else if (words.get(0).equals("place") && !drops.isEmpty()) {
				Block block = server.place(drops.get(drops.size() - 1));
				Object state = block.getState();
				System.out.println("placed " + block.getType() + ", data " + block.getData()
						+ (state == null ? "" : ", creature " + ((CreatureSpawner) state).getCreatureType()));
			} else {
				System.out.println("break <player> <MATERIAL> [creative] [silk], or place <player> after a drop");
			}
		}
	}
}
