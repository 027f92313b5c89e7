/* Replacement for SkullCreator: player heads that carry an owner or a texture. */
package dev.dbassett.skullcreator;

import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SkullCreator {

    public static ItemStack itemFromUuid(UUID id) {
        return head(id, null);
    }

    public static ItemStack itemFromBase64(String base64) {
        return head(null, base64);
    }

    private static ItemStack head(UUID owner, String texture) {
        ItemStack item = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta meta = item.getItemMeta();
        meta.owner = owner;
        meta.texture = texture;
        item.setItemMeta(meta);
        return item;
    }
}
