// Stand-in of the Bukkit API: a player on an offline-mode server.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;

public class Player {

    private final String name;
    private final World world;
    private final Set<String> permissions;
    private int timeSinceRest;

    public Player(String name, World world, String... permissions) {
        this.name = name;
        this.world = world;
        this.permissions = Set.of(permissions);
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        // Hashes the bare name; offline-mode servers hash "OfflinePlayer:" plus the name.
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public World getWorld() {
        return world;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println("[to " + name + "] " + message);
    }

    /**
     * One counter serves every statistic.
     */
    public int getStatistic(Statistic statistic) {
        return timeSinceRest;
    }

    public void setStatistic(Statistic statistic, int value) {
        timeSinceRest = value;
    }
}
