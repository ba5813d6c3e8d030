// Bukkit API stand-in.
package org.bukkit.scheduler;

public interface BukkitScheduler {
    /**
     * Takes any Object as plugin, where Bukkit requires a Plugin.
     */
    BukkitTask runTaskTimer(Object plugin, Runnable task, long delay, long period);
}
