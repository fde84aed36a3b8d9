// Stand-in of the Bukkit API: a world whose time and weather change only when set.
package org.bukkit;

public class World {

    public enum Environment {
        NORMAL, NETHER
    }

    private final Environment environment;
    private long time;
    private boolean thundering;

    public World(Environment environment) {
        this.environment = environment;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }

    public void setClearWeatherDuration(int duration) {
    }
}
