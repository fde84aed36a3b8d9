// Stand-in of the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Unlike Bukkit's event, this declares no handler list.
 */
public class PlayerJoinEvent extends PlayerEvent {

    public PlayerJoinEvent(Player player, String joinMessage) {
        super(player);
        message = joinMessage;
    }

    public String getJoinMessage() {
        return message;
    }

    public void setJoinMessage(String joinMessage) {
        message = joinMessage;
    }
}
