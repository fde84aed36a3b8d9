// Stand-in of the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerBedEnterEvent extends PlayerEvent {

    private boolean cancelled;

    /**
     * No bed block or bed-enter result, unlike Bukkit's event.
     */
    public PlayerBedEnterEvent(Player player) {
        super(player);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
