/*
 * Replaces the server's join and quit broadcasts with configured texts, with & turned into the
 * colour prefix and %player% into the player's name.
 */
package eu.evvodex.editmessage.Listeners;

import eu.evvodex.editmessage.EditMessage;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinMessages implements Listener {

    /**
     * Texts are read once, when the listener is built, so a config edit needs a new instance,
     * while the on/off flags are read on every event.
     */
    private String join = EditMessage.getPlugin().getConfig().getString("Join.value");
    private String leave = EditMessage.getPlugin().getConfig().getString("leave.value");

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        if (EditMessage.getPlugin().getConfig().getBoolean("Join.message")) {
            String text = join.replace("&", "§");
            text = text.replace("%player%", player.getName());
            // When the flag is false, the server's default message is left untouched.
            e.setJoinMessage(text);
        }
    }
    @EventHandler
    public void onQuit(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        if(EditMessage.getPlugin().getConfig().getBoolean("leave.message")) {
            String text = leave.replace("&", "§");
            text = text.replace("%player%", player.getName());
            e.setQuitMessage(text);
        }
    }
}
