// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.potion.PotionEffect;

/**
 * Messages, action-bar text and potion effects are only appended to received, not shown or applied
 * as in Bukkit.
 */
public record Player(Location getLocation, UUID getUniqueId, List<Object> received) implements CommandSender {
    public Player(Location location) {
        this(location, UUID.randomUUID(), new ArrayList<>());
    }

    public void addPotionEffect(PotionEffect effect) {
        received.add(effect);
    }

    public void sendMessage(String message) {
        received.add(message);
    }

    public Player spigot() {
        return this;
    }

    public void sendMessage(ChatMessageType type, BaseComponent component) {
        received.add(type + " " + component.toPlainText());
    }
}
