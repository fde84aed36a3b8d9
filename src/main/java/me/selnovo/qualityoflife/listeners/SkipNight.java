package me.selnovo.qualityoflife.listeners;

import java.io.File;
import java.util.ArrayList;

import me.selnovo.qualityoflife.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Statistic;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Players register as sleepers in a shared list, and a timer skips the night once enough of the
 * online players are registered.
 */
public class SkipNight implements Listener {

    // Getting the percentage required for the night to be skipped
    private final double percentage = Main.getPlugin().getConfig().getDouble("percentage");
    // Arraylist with all currently sleepingPlayers
    private final ArrayList<String> sleepingPlayers = new ArrayList<>();
    // Used to detect if message is already sent to prevent thousands of messages per second
    private boolean messageSent = false;

    /**
     * The event is always cancelled, so the player never lies down; registration and the skip are
     * handled here instead.
     */
    @EventHandler
    public void onBedEnter(PlayerBedEnterEvent event) {

        // Getting the player who entered the bed
        Player player = event.getPlayer();

        // Disable the players bed entering animation
        event.setCancelled(true);

        // Getting language files
        File file = new File(Main.getPlugin().getDataFolder().getPath() + File.separator + "lang", Main.getPlugin().getConfig().getString("language") + ".yml");
        FileConfiguration configuration = YamlConfiguration.loadConfiguration(file);

        // Checking if the player has permissions to skip the night
        if (player.hasPermission("qualityoflife.skipnight")) {

            // Checking if the player is in the overworld to skip the night
            if (player.getWorld().getEnvironment().equals(World.Environment.NORMAL)) {

                // Checking if the player attempted to skip the night at the right time
                if (player.getWorld().getTime() <= 12541 && !player.getWorld().isThundering()) {
                    // A request at or below tick 12541 is refused unless the world is thundering.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix") + " " + configuration.getString("tooEarly")));
                // Checking if the player has already registered
                } else if (!sleepingPlayers.contains(player.getUniqueId().toString())) {
                    // Entries are UUID strings and leave the list only when a task clears the
                    // whole list, not when the player quits or leaves the bed.
                    sleepingPlayers.add(player.getUniqueId().toString());

                    // Every new registration starts its own task; all tasks read the same shared
                    // list, and each stops only through one of its cancel() branches.
                    new BukkitRunnable() {
                        // Skip test example: 2 sleepers out of 4 online gives 0.5, enough when
                        // percentage is 0.5 or lower.
                        @Override
                        public void run() {
                            if (!sleepingPlayers.contains(player.getUniqueId().toString())) {
                                cancel();
                            // Skipping the night when necessary amount of players sleeping
                            } else if ((double) sleepingPlayers.size() / Bukkit.getServer().getOnlinePlayers().size() >= percentage) {
                                // Broadcast message on server stating a night is skipped
                                Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix") + " " + configuration.getString("nightSkipped")));
                                // Skipping the night
                                player.getWorld().setTime(0);
                                // Resetting the sleeping players' TIME_SINCE_REST statistic
                                for (Player sleeper : Bukkit.getServer().getOnlinePlayers()) {
                                    if (sleepingPlayers.contains(sleeper.getUniqueId().toString())) {
                                        sleeper.setStatistic(Statistic.TIME_SINCE_REST, 0);
                                    }
                                }
                                // Remove all currently sleeping players from the arraylist
                                sleepingPlayers.clear();
                                // Disable the thunder if its thundering when the night is skipped
                                if (player.getWorld().isThundering()) {
                                    player.getWorld().setThundering(false);
                                    // Clear weather duration is in ticks.
                                    player.getWorld().setClearWeatherDuration(24000);
                                }
                                // Stop the scheduler
                                cancel();
                            } else if (!messageSent && player.getWorld().getTime() > 12541 && sleepingPlayers.size() > 1) {
                                // Seding a message that not enough players sleeping
                                messageSent = true;
                                // The target shown is online players times percentage, rounded: 5
                                // online at 0.5 shows "/3". Broadcast only with at least two
                                // sleepers, and at most once between bed entries.
                                Bukkit.getServer().broadcastMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix") + " " + configuration.getString("notEnoughPlayersSleeping") + " (" + sleepingPlayers.size() + "/" + Math.round(Bukkit.getServer().getOnlinePlayers().size() * percentage) + ")"));
                            } else if (player.getWorld().getTime() > 23900 && sleepingPlayers.size() >= 1) {
                                // Sending a message that the night couldnt be skipped
                                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix") + " " + configuration.getString("couldNotSkipTheNight")));
                                // Remove all currently sleeping players
                                sleepingPlayers.clear();
                                // Stop the scheduler
                                cancel();
                            }
                        }
                        // Runs every half second
                    }.runTaskTimer(Main.getPlugin(), 1, 10);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix") + " " + configuration.getString("alreadyRegistered")));
                }
            } else {
                // Send a message that the player is not in the right world
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix") + " " + configuration.getString("wrongWorld")));
            }
        } else {
            // Sending a message that the player does not have the right permissions
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getPlugin().getConfig().getString("prefix") + " " + configuration.getString("noPermission")));
        }
        // Reset after every bed entry, refused ones included, so the not-enough message can be
        // broadcast again.
        messageSent = false;
    }
}
