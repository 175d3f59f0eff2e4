// Stand-in for Bukkit's JavaPlugin; the server sets its config.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    public FileConfiguration config;

    public void onEnable() {}
    public void onDisable() {}
    public Command getCommand(String name) { return Bukkit.commands.get(name); }
    /**
     * Returns the preset config without loading or defaults, unlike Bukkit.
     */
    public FileConfiguration getConfig() { return config; }
    public void saveConfig() { config.save(); }
}
