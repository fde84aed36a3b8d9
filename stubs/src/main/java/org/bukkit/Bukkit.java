// Stand-in of the Bukkit API.
package org.bukkit;

public final class Bukkit {

    static Server server;

    public static Server getServer() {
        return server;
    }
}
