// Stand-in of the Bukkit API.
package org.bukkit;

public enum Statistic {
    TIME_SINCE_REST
}
