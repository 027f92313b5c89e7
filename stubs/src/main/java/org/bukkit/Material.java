/* Stand-in for the Bukkit API: the materials that the plug-in's code and yml files name. */
package org.bukkit;

/**
 * Unlike Bukkit, unlisted game materials are absent here.
 */
public enum Material {
    ARROW, BARRIER, BLACK_STAINED_GLASS_PANE, BLUE_WOOL, BOOK, COD, COMPASS, FISHING_ROD,
    GLOW_BERRIES, HOPPER, IRON_INGOT, LIME_WOOL, ORANGE_WOOL, PLAYER_HEAD, PUFFERFISH, PURPLE_WOOL,
    REDSTONE, SALMON, TROPICAL_FISH, WHEAT_SEEDS, WHITE_WOOL, YELLOW_WOOL;

    /** The material of that name, or null for a name it does not know. */
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
