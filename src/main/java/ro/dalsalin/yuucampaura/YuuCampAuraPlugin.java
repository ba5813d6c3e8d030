/*
 * Gives online players a regeneration effect while a lit campfire or soul campfire is near them,
 * driven by a repeating scheduler task that is started at enable and cancelled at disable. Each
 * run reads its settings from the config and scans the blocks around every player who has not
 * opted out. On the first lit campfire found, it applies the effect and an action-bar notice. The
 * /campaura command only reads or edits the opt-out set.
 */
package ro.dalsalin.yuucampaura;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.type.Campfire;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitTask;

public class YuuCampAuraPlugin extends JavaPlugin implements Listener, CommandExecutor {

    private static final String PREFIX = ChatColor.GOLD + "[CampAura] " + ChatColor.GRAY;

    /**
     * Players who turned the aura off; anyone absent counts as on, so the set starts empty and
     * everyone is enabled by default.
     */
    private final Set<UUID> disabled = new HashSet<>();
    private BukkitTask auraTask;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        // Bukkit returns null for a command missing from plugin.yml, so the check avoids a
        // NullPointerException then.
        if (getCommand("campaura") != null) {
            getCommand("campaura").setExecutor(this);
        }

        // The interval is clamped to at least 20 ticks, so a configured 5 becomes 20, and a
        // missing key gives 40. The value serves as both the first delay and the period.
        long interval = Math.max(20L, getConfig().getLong("tick-interval", 40L));
        auraTask = Bukkit.getScheduler().runTaskTimer(this, new Runnable() {
            @Override
            public void run() {
                tickAura();
            }
        }, interval, interval);
    }

    @Override
    public void onDisable() {
        if (auraTask != null) {
            auraTask.cancel();
        }
    }

    private void tickAura() {
        // Each value is clamped: the radius to at least 1, the duration to at least 20 ticks, and
        // the amplifier to at least 0, which is level I.
        int radius = Math.max(1, getConfig().getInt("campfire-radius", 4));
        int duration = Math.max(20, getConfig().getInt("regen-duration-ticks", 80));
        int amplifier = Math.max(0, getConfig().getInt("regen-amplifier", 0));

        for (Player player : Bukkit.getOnlinePlayers()) {
            if (disabled.contains(player.getUniqueId())) {
                continue;
            }

            if (!hasLitCampfireNearby(player.getLocation(), radius)) {
                continue;
            }

            // With the default duration of 80 and interval of 40, the effect is renewed before it
            // expires, so it stays continuous near a fire. It is not ambient, shows no particles,
            // and shows its icon.
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, duration, amplifier, false, false, true));
            sendActionBar(player, ChatColor.GOLD + "Camp Aura active");
        }
    }

    private boolean hasLitCampfireNearby(Location base, int radius) {
        int bx = base.getBlockX();
        int by = base.getBlockY();
        int bz = base.getBlockZ();

        // Scans a (2r+1) by 5 by (2r+1) box, two blocks below to two above the feet; the default
        // radius of 4 gives 9*5*9 = 405 blocks per player.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -2; y <= 2; y++) {
                for (int z = -radius; z <= radius; z++) {
                    Block block = base.getWorld().getBlockAt(bx + x, by + y, bz + z);
                    Material type = block.getType();
                    if (type == Material.CAMPFIRE || type == Material.SOUL_CAMPFIRE) {
                        BlockData data = block.getBlockData();
                        // Unlit campfires do not count.
                        if (data instanceof Campfire && ((Campfire) data).isLit()) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(PREFIX + "Only players can use this command.");
            return true;
        }

        Player player = (Player) sender;
        // No argument, or "status" in any case, reports the state without changing it.
        if (args.length == 0 || "status".equalsIgnoreCase(args[0])) {
            boolean enabled = !disabled.contains(player.getUniqueId());
            player.sendMessage(PREFIX + "Aura: " + (enabled ? ChatColor.GREEN + "ON" : ChatColor.RED + "OFF"));
            return true;
        }

        // Locale.ROOT keeps case folding independent of the server locale, so "ON" and "Off" still
        // match.
        String sub = args[0].toLowerCase(Locale.ROOT);
        if ("on".equals(sub)) {
            disabled.remove(player.getUniqueId());
            player.sendMessage(PREFIX + ChatColor.GREEN + "Camp aura enabled.");
            return true;
        }

        if ("off".equals(sub)) {
            disabled.add(player.getUniqueId());
            player.sendMessage(PREFIX + ChatColor.RED + "Camp aura disabled.");
            return true;
        }

        player.sendMessage(PREFIX + "Usage: /campaura [status|on|off]");
        return true;
    }

    private void sendActionBar(Player player, String text) {
        try {
            player.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(text));
        } catch (Throwable ignored) {
            player.sendMessage(text);
        }
    }
}
