// Stand-in of the Minecraft server that hosts a plugin: players, ticks and a console.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final List<Player> players = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    // Each timer's next tick and period
    private final Map<BukkitRunnable, long[]> timers = new LinkedHashMap<>();
    private long ticks;

    public Server() {
        Bukkit.server = this;
    }

    /**
     * Returns the live, modifiable list; Bukkit's getOnlinePlayers gives an unmodifiable view.
     */
    public List<Player> getOnlinePlayers() {
        return players;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // A null message is not shown
    public void broadcastMessage(String message) {
        if (message != null) {
            System.out.println(message);
        }
    }

    public void join(Player player) {
        players.add(player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + player.getName() + " joined the game");
        pluginManager.callEvent(event);
        broadcastMessage(event.getJoinMessage());
    }

    public void quit(Player player) {
        PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00a7e" + player.getName() + " left the game");
        pluginManager.callEvent(event);
        players.remove(player);
        broadcastMessage(event.getQuitMessage());
    }

    /**
     * Bukkit schedules timers through BukkitScheduler rather than Server; here only BukkitRunnable
     * reaches this.
     */
    public void runTaskTimer(BukkitRunnable task, long delay, long period) {
        timers.put(task, new long[] {ticks + delay, period});
    }

    /**
     * Time passes only when this is called; on a running server, scheduled timers advance by
     * themselves at twenty ticks a second.
     */
    public void tick(long count) {
        for (long i = 0; i < count; i++) {
            ticks++;
            timers.forEach((task, timer) -> {
                if (!task.isCancelled() && timer[0] == ticks) {
                    timer[0] += timer[1];
                    task.run();
                }
            });
        }
    }

    private Player player(String name) {
        return players.stream().filter(player -> player.getName().equals(name)).findFirst().orElseThrow(IllegalArgumentException::new);
    }

    // Enables plugin.yml's plugin in plugins/NAME and acts on console lines
    public static void main(String[] args) throws Exception {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        Server server = new Server();
        World world = new World(World.Environment.NORMAL);
        ((JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance()).enable(new File("plugins", (String) description.get("name")));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.trim().split("\\s+");
            try {
                switch (words[0]) {
                    case "join" -> server.join(new Player(words[1], world, Arrays.copyOfRange(words, 2, words.length)));
                    case "quit" -> server.quit(server.player(words[1]));
                    case "bed" -> server.pluginManager.callEvent(new PlayerBedEnterEvent(server.player(words[1])));
                    case "time" -> world.setTime(Long.parseLong(words[1]));
                    case "wait" -> server.tick(Long.parseLong(words[1]));
                    default -> throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("Unknown command: " + line);
            }
        }
    }
}
