/*
 * Runs the plug-in end to end on the stub server. Each test writes config.yml, reloads the plug-in
 * through Bukkit.reload and joins a player named Anna. It then checks the chat lines stored on her
 * Player or the text echoed to standard output. The server keeps its player map in static state
 * across tests, which is why start clears it before reloading. Colour codes written with '&' in
 * the config are expected back with '§'.
 */
package eu.evvodex.editmessage;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Test;

public class EditMessageTest {
    private static final Path CONFIG = Path.of("plugins/EditMessage/config.yml");
    /**
     * Each test gets a new buffer, and start points System.out at it so that every echoed message
     * can be asserted.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    private Player start(String config) throws Exception {
        Files.createDirectories(CONFIG.getParent());
        Files.writeString(CONFIG, config);
        // Without this, players joined by earlier tests would still get broadcasts and their
        // echoes would land in out.
        Bukkit.players.clear();
        // Redirected before the reload so that everything printed from then on is captured.
        System.setOut(new PrintStream(out));
        Bukkit.reload();
        // Anna joins after the reload, so her first message is her own join line; later tests read
        // from index 1 to skip it.
        return Bukkit.join("Anna");
    }

    @Test
    public void enableKeepsOwnValuesAndAddsDefaults() throws Exception {
        // The config's own value is used, while the default sendto entry is written back into the
        // file.
        assertEquals("Hi Anna", start("Join:\n  value: Hi %player%\n").messages.get(0));
        assertTrue(Files.readString(CONFIG).contains("sendto: ALL"));
    }

    @Test
    public void joinAndLeaveMessages() throws Exception {
        Player anna = start("Join:\n  value: '&a+%player%'\nleave:\n  value: -%player%\n");
        Bukkit.join("Ben");
        Bukkit.quit("Ben");
        assertEquals(List.of("§a+Anna", "§a+Ben", "-Ben"), anna.messages);
        // With the message turned off, the server's own yellow join text goes through unchanged.
        assertEquals("§eAnna joined the game", start("Join:\n  message: false\n").messages.get(0));
    }

    @Test
    public void unknownCommandMessage() throws Exception {
        Player anna = start("unknow-Command:\n  value: '&c{command}'\n");
        Bukkit.command(anna, "/fly high");
        Bukkit.command(anna, "/RL");
        // Only the command word replaces {command}, so '/fly high' yields '/fly'. /RL without
        // permission gets the server's refusal, not the plug-in's text.
        assertEquals(List.of("§c/fly", "§cNo permission."), anna.messages.subList(1, 3));
    }

    @Test
    public void messageInfo() throws Exception {
        Player anna = start("leave:\n  message: false\n");
        Bukkit.command(anna, "/messageinfo");
        // Flags missing from the file read TRUE because the defaults fill them in; only leave is
        // set to false.
        assertEquals(List.of("<EDITMESSAGES>", "JOIN: TRUE", "LEAVE: FALSE", "RELOAD: TRUE", "UNKNOW-COMMAND: TRUE"),
                anna.messages.subList(1, 6));
    }

    @Test
    public void reloadOnceForAllPermAndOtherSendtoWithNewTexts() throws Exception {
        Player anna = start("reload:\n  value: a\n  value-finish: b\n");
        // Without this node the stub answers /RL with No permission instead of reloading.
        anna.permissions.add("bukkit.command.reload");
        // Ben never gets the node, yet the expected tail has him receive every reload text.
        Bukkit.join("Ben");
        Files.writeString(CONFIG, "reload:\n  sendto: PERM\n");
        Bukkit.command(anna, "/RL");
        Files.writeString(CONFIG, "reload:\n  sendto: x\n  value: c\n  value-finish: d\n");
        Bukkit.command(anna, "/reload");
        Bukkit.command(anna, "/rl");
        // It has no [name] prefix, so it is printed straight to the console rather than sent to a
        // player.
        String banner = "\n<EDITMESSAGES>\nACTIVATE: TRUE\n\n";
        assertTrue(out.toString().endsWith("[Anna] a\n[Ben] a\n" + banner + "[Anna] b\n[Ben] b\n" + banner
                + "[Anna] c\n[Ben] c\n" + banner + "[Anna] d\n[Ben] d\n"));
    }
}
