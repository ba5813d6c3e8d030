// Bukkit API stand-in.
package org.bukkit;

public enum Material { AIR, CAMPFIRE, SOUL_CAMPFIRE }
