package me.selnovo.qualityoflife.listeners;

import java.io.File;

import me.selnovo.qualityoflife.Main;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Sets join and quit messages from the language file named by the "language" config value, inside
 * the plugin's lang folder.
 */
public class Events implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // Getting the player who joined the server
        Player player = event.getPlayer();

        // Getting language files
        File file = new File(Main.getPlugin().getDataFolder().getPath() + File.separator + "lang", Main.getPlugin().getConfig().getString("language") + ".yml");
        // The file is read again on every join, so edits apply without a restart; a missing file
        // gives an empty configuration.
        FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);

        // Getting value of "joinMessage" from language file
        String msg = configuration.getString("joinMessage");

        // Without a "joinMessage" key the server's default join message is kept.
        if (msg == null) {
            return;
        }
        // Replacing %player% with players name
        msg = msg.replaceAll("%player%", player.getName());

        // Translating alternate color codes
        msg = ChatColor.translateAlternateColorCodes('&', msg);

        // Set the join message
        event.setJoinMessage(msg);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        // Getting the player who left the server
        Player player = event.getPlayer();

        // Getting language files
        File file = new File(Main.getPlugin().getDataFolder().getPath() + File.separator + "lang", Main.getPlugin().getConfig().getString("language") + ".yml");
        // Read again on every quit; a missing file leaves "quitMessage" null.
        FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);

        // Getting value of "quitMessage" from language file
        String msg = configuration.getString("quitMessage");

        // Without a "quitMessage" key the server's default quit message is kept.
        if (msg == null) {
            return;
        }
        // Replacing %player% with players name
        msg = msg.replaceAll("%player%", player.getName());

        // Translating alternate color codes
        msg = ChatColor.translateAlternateColorCodes('&', msg);

        // Set the quit message
        event.setQuitMessage(msg);
    }
}
