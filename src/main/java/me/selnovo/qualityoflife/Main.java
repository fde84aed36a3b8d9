/*
 * Plugin entry point: on enable it publishes itself through getPlugin, copies config.yml and
 * lang/en.yml into the data folder unless they are already there, then registers the Events and
 * SkipNight listeners.
 */
package me.selnovo.qualityoflife;

import me.selnovo.qualityoflife.listeners.Events;
import me.selnovo.qualityoflife.listeners.SkipNight;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    // Set before the listeners read the config
    private static Main plugin;

    public static Main getPlugin() {
        return plugin;
    }

    @Override
    public void onEnable() {
        plugin = this;
        // Writing absent default files
        saveDefaultConfig();
        saveResource("lang/en.yml", false);
        // The files are written before registering, so the listeners can find them from their
        // first event.
        getServer().getPluginManager().registerEvents(new Events(), this);
        getServer().getPluginManager().registerEvents(new SkipNight(), this);
    }
}
