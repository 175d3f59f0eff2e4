// Stand-in for Bukkit's PlayerCommandPreprocessEvent.
package org.bukkit.event.player;

/**
 * Unlike Bukkit's class, this stub neither implements Cancellable nor offers setMessage.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent {
    private boolean cancelled;

    public String getMessage() { return message; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancel) { cancelled = cancel; }
}
