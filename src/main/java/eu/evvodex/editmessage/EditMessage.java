/*
 * Enables the plugin by publishing its instance in a static field, writing the config with
 * defaults to disk, binding the messageinfo command and registering the join, unknown-command and
 * reload listeners, then printing a start banner. The listeners read the config through the static
 * accessor, so the field and config must be ready before they are built.
 */
package eu.evvodex.editmessage;

import eu.evvodex.editmessage.Commands.InfoCommand;
import eu.evvodex.editmessage.Listeners.JoinMessages;
import eu.evvodex.editmessage.Listeners.reloadMessage;
import eu.evvodex.editmessage.Listeners.unknowCommandMessage;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class EditMessage extends JavaPlugin {

    public static EditMessage plugin;
    @Override
    public void onEnable() {
        // Must come first, because Config and each listener's field initializers reach the plugin
        // through this field.
        plugin = this;
        Config();
        getCommands();
        getListeners();
        Console();
    }

    private void Console() {
        System.out.println("");
        System.out.println("<EDITMESSAGES>");
        System.out.println("ACTIVATE: TRUE");
        System.out.println("");
    }

    private void getCommands() {
        getCommand("messageinfo").setExecutor(new InfoCommand());
    }
    private void getListeners() {
        PluginManager manager = Bukkit.getPluginManager();
        manager.registerEvents(new JoinMessages(), this);
        manager.registerEvents(new unknowCommandMessage(), this);
        manager.registerEvents(new reloadMessage(), this);
    }

    @Override
    public void onDisable() {

    }

    /**
     * copyDefaults merges the bundled default values into the loaded config, and saveConfig writes
     * the result to the data folder.
     */
    public static void Config() {
        plugin.getConfig().options().copyDefaults(true);
        plugin.saveConfig();
    }
    public static EditMessage getPlugin() {
        return plugin;
    }
}
