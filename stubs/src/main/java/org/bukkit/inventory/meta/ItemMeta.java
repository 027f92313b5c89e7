/* Stand-in for the Bukkit API: an item's name, lore and flags, and for a head its owner or texture. */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {

    public final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    public UUID owner;
    public String texture;
    private String displayName;
    private List<String> lore;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    public List<String> getLore() {
        return lore;
    }

    /**
     * Null throws here, where Bukkit clears the lore on null.
     */
    public void setLore(List<String> lore) {
        this.lore = new ArrayList<>(lore);
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }
}
