/*
 * Intercepts a player's reload command and wraps the server reload with configured notices: a
 * first message before it and a finish message after it. Both go to every online player or only to
 * holders of a configured permission. The typed command is cancelled, and the reload is run from
 * here.
 */
package eu.evvodex.editmessage.Listeners;

import eu.evvodex.editmessage.EditMessage;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

import java.util.ArrayList;
import java.util.List;

public class reloadMessage implements Listener {

    private String message = EditMessage.getPlugin().getConfig().getString("reload.value");
    private String finish = EditMessage.getPlugin().getConfig().getString("reload.value-finish");
    private String permission = EditMessage.getPlugin().getConfig().getString("reload.perm");

    @EventHandler
    public void onCommand(PlayerCommandPreprocessEvent event) {
        String command = event.getMessage();
        // Colour codes are converted on every call, but once no & remains, repeating the
        // conversion changes nothing.
        message = message.replace("&", "§");
        finish = finish.replace("&", "§");

        if(!EditMessage.getPlugin().getConfig().getBoolean("reload.message"))
            return;
        // Only the exact words rl or reload match, with or without a slash and in any case, so
        // /reload confirm does not.
        if(command.equalsIgnoreCase("/rl") || command.equalsIgnoreCase("/reload") || command.equalsIgnoreCase("rl") || command.equalsIgnoreCase("reload")) {
            if(!event.getPlayer().hasPermission("bukkit.command.reload"))
                return;
            // Cancelling keeps the server from also running its own reload.
            event.setCancelled(true);

            // Recipients are remembered so the finish message reaches the same players after the
            // reload.
            List<Player> receivers = new ArrayList<>();
            if (EditMessage.getPlugin().getConfig().getString("reload.sendto").equalsIgnoreCase("ALL")) {
                for (Player all : Bukkit.getOnlinePlayers()) {
                    all.sendMessage(message);
                    receivers.add(all);
                }
            }else if(EditMessage.getPlugin().getConfig().getString("reload.sendto").equalsIgnoreCase("PERM")) {
                for(Player perm : Bukkit.getOnlinePlayers()) {
                    // Only holders of reload.perm get the messages.
                    if(perm.hasPermission(permission)) {
                        perm.sendMessage(message);
                        receivers.add(perm);
                    }
                }
            }else {
                // Any sendto value other than ALL or PERM falls back to every online player.
                for(Player all : Bukkit.getOnlinePlayers()) {
                    all.sendMessage(message);
                    receivers.add(all);
                }
            }
            // The server reloads once, between the two messages.
            Bukkit.reload();
            for (Player receiver : receivers)
                receiver.sendMessage(finish);
        }
    }
}
