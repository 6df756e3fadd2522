package me.QuadaRix.LuckyItems;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Reads and writes the plugin's YAML files. A file that does not exist yet loads as an empty
 * config, and saving creates its folder.
 */
public class Config {
	public static YamlConfiguration Load(String path) {
		return YamlConfiguration.loadConfiguration(new File(path));
	}

	public static void Save(YamlConfiguration cfg, String path) {
		try {
			cfg.save(new File(path));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
