/* Stand-in for the Bukkit API: a task on the server's scheduler. */
package org.bukkit.scheduler;

public interface BukkitTask {

    void cancel();
}
