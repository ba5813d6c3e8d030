// Bukkit API stand-in.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
    private static final List<Player> players = new ArrayList<>();
    private static final List<Runnable> timers = new ArrayList<>();
    private static long now;

    public static List<Player> getOnlinePlayers() {
        return players;
    }

    public static BukkitScheduler getScheduler() {
        return (plugin, task, delay, period) -> {
            long start = now + delay;
            Runnable timer = () -> {
                if (now >= start && (now - start) % period == 0) {
                    task.run();
                }
            };
            timers.add(timer);
            return () -> timers.remove(timer);
        };
    }

    /**
     * Ticks pass only when this is called, while Bukkit's server advances them itself.
     */
    public static void tick(long ticks) {
        while (ticks-- > 0) {
            now++;
            List.copyOf(timers).forEach(Runnable::run);
        }
    }
}
