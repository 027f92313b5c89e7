/* Stand-in for the Bukkit API: a task that the server's scheduler runs later. */
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /**
     * Plugin is ignored here, unlike Bukkit.
     */
    public BukkitTask runTaskLater(Plugin plugin, long delay) {
        return Bukkit.runTaskLater(this, delay);
    }
}
