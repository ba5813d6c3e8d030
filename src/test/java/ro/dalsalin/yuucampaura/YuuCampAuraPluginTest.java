/*
 * Runs the plugin through Example on the stubs. The first test checks which players near a
 * campfire get the aura and that it ends on disable. The second checks the campaura replies for
 * each argument and for a non-player sender.
 */
package ro.dalsalin.yuucampaura;

import static org.junit.Assert.assertEquals;

import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.*;
import org.junit.Test;

public class YuuCampAuraPluginTest {
    static final Object REGEN = new PotionEffect(PotionEffectType.REGENERATION, 80, 0, false, false, true), BAR = "ACTION_BAR §6Camp Aura active",
            PREFIX = "§6[CampAura] §7";

    @Test
    public void auraNeedsALitCampfireWithinReachUntilDisable() throws Exception {
        World soul = Example.campfire(Material.SOUL_CAMPFIRE, true);
        // At the edge of reach, 5 away, 3 above, by an unlit campfire.
        for (Location at : List.of(new Location(soul, 6, 2, -4), new Location(soul, -3, 0, 0), new Location(soul, 2, 3, 0),
                new Location(Example.campfire(Material.CAMPFIRE, false), 1, 0, 0))) {
            Bukkit.getOnlinePlayers().add(new Player(at));
        }
        Example.run(List.of("/campaura").iterator(), out -> { });
        // Ticks after onDisable must add nothing, so each list holds only what arrived during
        // run's 40 ticks.
        Bukkit.tick(80);
        assertEquals(List.of(List.of(REGEN, BAR), List.of(), List.of(), List.of()), Bukkit.getOnlinePlayers().stream().map(Player::received).toList());
        // The static online list is emptied so later tests start with no players.
        Bukkit.getOnlinePlayers().clear();
    }

    @Test
    public void campauraShowsAndSwitchesTheAura() throws Exception {
        List<Object> out = new ArrayList<>();
        // OFF in capitals still disables, no pulse arrives while the aura is off, and an unknown
        // argument prints usage yet keeps the aura on.
        Example.run(List.of("/campaura", "/campaura OFF", "/campaura status", "/campaura on", "/campaura x").iterator(), out::add);
        JavaPlugin plugin = JavaPlugin.load();
        // A lambda sender is not a Player, so the plugin refuses it.
        plugin.getCommand("campaura").execute(out::add, "campaura", new String[0]);
        plugin.onDisable();
        assertEquals(List.of(PREFIX + "Aura: §aON", REGEN, BAR, PREFIX + "§cCamp aura disabled.", PREFIX + "Aura: §cOFF", PREFIX + "§aCamp aura enabled.",
                REGEN, BAR, PREFIX + "Usage: /campaura [status|on|off]", REGEN, BAR, PREFIX + "Only players can use this command."), out);
    }
}
