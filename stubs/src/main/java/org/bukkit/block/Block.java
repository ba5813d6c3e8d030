// Bukkit API stand-in.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.block.data.BlockData;

/**
 * A fixed type and data with no location, unlike Bukkit's Block.
 */
public record Block(Material getType, BlockData getBlockData) {
}
