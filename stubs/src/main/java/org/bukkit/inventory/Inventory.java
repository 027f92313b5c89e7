/* Stand-in for the Bukkit API: an inventory open for players, with its title, its slots and what a click on
   a slot does. */
package org.bukkit.inventory;

import java.util.function.BiConsumer;

import org.bukkit.entity.Player;

public record Inventory(String title, ItemStack[] contents, BiConsumer<Player, Integer> click) {
}
