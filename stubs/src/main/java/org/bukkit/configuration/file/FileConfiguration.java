// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.Map;

public record FileConfiguration(Map<String, Object> values) {
    public long getLong(String path, long def) {
        // A non-numeric value throws here, where Bukkit returns the default.
        return ((Number) values.getOrDefault(path, def)).longValue();
    }

    public int getInt(String path, int def) {
        return (int) getLong(path, def);
    }
}
