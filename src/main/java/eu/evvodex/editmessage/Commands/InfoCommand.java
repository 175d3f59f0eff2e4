/*
 * Sends the sender a header line and then, for each of four config sections, whether its message
 * flag is on.
 */
package eu.evvodex.editmessage.Commands;

import eu.evvodex.editmessage.EditMessage;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class InfoCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage("<EDITMESSAGES>");
        // These spellings are the config section keys and must match the file exactly; only the
        // printed label is uppercased.
        for (String message : new String[] {"Join", "leave", "reload", "unknow-Command"}) {
            boolean on = EditMessage.getPlugin().getConfig().getBoolean(message + ".message");
            sender.sendMessage(message.toUpperCase() + ": " + (on ? "TRUE" : "FALSE"));
        }
        return true;
    }
}
