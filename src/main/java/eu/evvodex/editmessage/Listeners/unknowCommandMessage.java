/*
 * Answers commands that the server's help map does not know with a configured message and cancels
 * them, when the feature is enabled in the config.
 */
package eu.evvodex.editmessage.Listeners;

import eu.evvodex.editmessage.EditMessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.help.HelpTopic;

public class unknowCommandMessage implements Listener {

    private String message = EditMessage.getPlugin().getConfig().getString("unknow-Command.value");


    @EventHandler
    public void onUnknown(PlayerCommandPreprocessEvent event) {
        if(event.isCancelled()) { //No need to cancel this.
            return;
        }
        Player user = event.getPlayer();
        // Only the first word is kept, slash included: /spawn here becomes /spawn, which both
        // fills {command} and is the key looked up in the help map.
        String command = event.getMessage().split(" ")[0];
        message = message.replace("&","§");
        String text = message.replace("{command}",command);

        HelpTopic help = Bukkit.getHelpMap().getHelpTopic(command);

        if(help == null && EditMessage.getPlugin().getConfig().getBoolean("unknow-Command.message")) {
            user.sendMessage(ChatColor.translateAlternateColorCodes('&',text));
            event.setCancelled(true);
        }
    }
}
