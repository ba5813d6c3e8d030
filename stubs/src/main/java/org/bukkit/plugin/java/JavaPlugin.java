// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();

    public abstract void onEnable();

    public abstract void onDisable();

    public Command getCommand(String name) {
        return read("plugin.yml").get("commands") instanceof Map<?, ?> declared && declared.containsKey(name) ? commands.computeIfAbsent(name, n -> new Command()) : null;
    }

    /**
     * Rereads config.yml on every call, where Bukkit loads it once and caches it.
     */
    public FileConfiguration getConfig() {
        return new FileConfiguration(read("config.yml"));
    }

    // No data folder: nothing to save.
    public void saveDefaultConfig() {
    }

    public static JavaPlugin load() throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) read("plugin.yml").get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    private static Map<String, Object> read(String name) {
        return new Yaml().load(JavaPlugin.class.getResourceAsStream("/" + name));
    }
}
