// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    /**
     * Only four of Bukkit's colors exist in this stub.
     */
    GOLD, GRAY, GREEN, RED;

    @Override
    public String toString() {
        return "§" + "67ac".charAt(ordinal());
    }
}
