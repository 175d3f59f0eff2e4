// Stand-in for Bukkit's Player: its permissions and the messages it gets.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    public final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();

    public Player(String name) { this.name = name; }
    public String getName() { return name; }
    public boolean hasPermission(String node) { return permissions.contains(node); }

    /**
     * Records and prints each message, which real Bukkit players do not.
     */
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }
}
