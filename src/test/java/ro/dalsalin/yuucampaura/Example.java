/*
 * Drives the plugin as one player would: it loads the plugin, places the player two blocks from a
 * lit campfire, and for each line runs the command, advances 40 ticks, then passes what the player
 * received to out and clears it. Afterwards it disables the plugin and removes the player.
 */
package ro.dalsalin.yuucampaura;

import java.util.*;
import java.util.function.Consumer;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Campfire;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Example {
    public static void main(String[] args) throws Exception {
        run(new Scanner(System.in).useDelimiter("\n"), System.out::println);
    }

    static void run(Iterator<String> lines, Consumer<Object> out) throws Exception {
        JavaPlugin plugin = JavaPlugin.load();
        Player player = new Player(new Location(campfire(Material.CAMPFIRE, true), 0, 0, 0));
        Bukkit.getOnlinePlayers().add(player);
        lines.forEachRemaining(line -> {
            // Drops the slash, so "/campaura OFF" gives label campaura and args [OFF].
            String[] words = line.substring(1).split(" ");
            plugin.getCommand(words[0]).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
            Bukkit.tick(40);
            player.received().forEach(out);
            player.received().clear();
        });
        plugin.onDisable();
        Bukkit.getOnlinePlayers().remove(player);
    }

    static World campfire(Material type, boolean lit) {
        return (x, y, z) -> new Block(x == 2 && y == 0 && z == 0 ? type : Material.AIR, (Campfire) () -> lit);
    }
}
