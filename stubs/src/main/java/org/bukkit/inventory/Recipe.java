/* Stand-in for the Bukkit API: a crafting recipe, under its key. */
package org.bukkit.inventory;

import org.bukkit.NamespacedKey;

public interface Recipe {

    NamespacedKey getKey();

    ItemStack getResult();
}
