// Stand-in for the Bukkit server: runs the plug-in, fires its events, reads the console.
package org.bukkit;

import java.nio.file.Path;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.help.HelpMap;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final Map<String, Player> players = new LinkedHashMap<>();
    public static final Map<String, Command> commands = new HashMap<>();
    private static PluginManager manager;
    private static JavaPlugin plugin;

    public static PluginManager getPluginManager() { return manager; }
    public static Collection<Player> getOnlinePlayers() { return players.values(); }
    public static HelpMap getHelpMap() { return new HelpMap(); }

    /**
     * Loads only the plug-in named in plugin.yml on the classpath, with a new PluginManager and
     * its commands plus reload and rl, whereas Bukkit's reload restarts every plug-in and the
     * server configuration.
     */
    public static void reload() {
        try {
            if (plugin != null) plugin.onDisable();
            Map<?, ?> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
            manager = new PluginManager();
            for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) commands.put("" + name, new Command());
            commands.put("reload", new Command());
            commands.put("rl", new Command());
            plugin = (JavaPlugin) Class.forName("" + description.get("main")).getDeclaredConstructor().newInstance();
            plugin.config = new FileConfiguration(Path.of("plugins/" + description.get("name") + "/config.yml"));
            plugin.onEnable();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static <E extends PlayerEvent> E fire(E event, Player player, String message) throws Exception {
        event.player = player;
        event.message = message;
        manager.callEvent(event);
        return event;
    }

    private static void broadcast(PlayerEvent event) {
        if (event.message != null) players.values().forEach(player -> player.sendMessage(event.message));
    }

    public static Player join(String name) throws Exception {
        Player player = new Player(name);
        players.put(name, player);
        broadcast(fire(new PlayerJoinEvent(), player, "§e" + name + " joined the game"));
        return player;
    }

    public static void quit(String name) throws Exception {
        broadcast(fire(new PlayerQuitEvent(), players.remove(name), "§e" + name + " left the game"));
    }

    public static void command(Player player, String line) throws Exception {
        if (fire(new PlayerCommandPreprocessEvent(), player, line).isCancelled()) return;
        String[] words = line.substring(1).split(" ");
        String name = words[0].toLowerCase();
        Command command = commands.get(name);
        if (name.matches("reload|rl") && player.hasPermission("bukkit.command.reload")) reload();
        else if (name.matches("reload|rl")) player.sendMessage("§cNo permission.");
        else if (command == null) player.sendMessage("Unknown command.");
        else command.executor.onCommand(player, command, name, Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * The real Bukkit class has no entry point. This one reads console lines such as 'join Anna',
     * 'perm Anna node' or 'Anna /cmd' and acts on them.
     */
    public static void main(String[] args) throws Exception {
        reload();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            String[] words = line.split(" ");
            switch (words[0]) {
                case "join" -> join(words[1]);
                case "quit" -> quit(words[1]);
                case "perm" -> players.get(words[1]).permissions.add(words[2]);
                default -> command(players.get(words[0]), line.substring(words[0].length() + 1));
            }
        }
    }
}
