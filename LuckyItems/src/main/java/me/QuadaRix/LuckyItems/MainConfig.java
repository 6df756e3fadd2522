/*
 * Keeps the main YAML configuration in one static field that Reload fills and Save writes to
 * Config.yml in the data folder.
 */
package me.QuadaRix.LuckyItems;

import org.bukkit.configuration.file.YamlConfiguration;

public class MainConfig {
    private static YamlConfiguration cfg;

    public static void Reload(){
        cfg = Main.plugin.setupConfig();
    }

    public static void Save(){
        Config.Save(cfg, Main.dataFolder+"/Config.yml");
    }

    /**
     * Returns null until Reload has run at least once.
     */
    public static YamlConfiguration get(){
        return cfg;
    }
}
