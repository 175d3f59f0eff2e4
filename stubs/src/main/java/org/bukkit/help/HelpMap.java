// Stand-in for Bukkit's HelpMap: a topic for each known command.
package org.bukkit.help;

import org.bukkit.Bukkit;

public class HelpMap {
    public HelpTopic getHelpTopic(String name) {
        return Bukkit.commands.containsKey(name.substring(1).toLowerCase()) ? new HelpTopic() : null;
    }
}
