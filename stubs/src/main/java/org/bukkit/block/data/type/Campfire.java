// Bukkit API stand-in.
package org.bukkit.block.data.type;

import org.bukkit.block.data.BlockData;

/**
 * Declares only isLit, while Bukkit's Campfire also has signal-fire, facing and waterlogged state.
 */
public interface Campfire extends BlockData {
    boolean isLit();
}
