/*
 * Builds the fish finder item from config values, colouring its name and lore, and registers it as
 * the result of a shaped recipe whose rows and ingredients also come from config. The recipe key
 * is fixed, so each call replaces the previous recipe and picks up edited config.
 */
package nf.noonefishing.Items;

import java.util.stream.Collectors;

import nf.noonefishing.NooneFishing;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/** The fish finder: an item of config.yml and its shaped crafting recipe. */
public class Fishfinder {

    /** Registers the recipe under one key, first removing the one registered before. */
    public static void registraterecipe() {
        NooneFishing pl = JavaPlugin.getPlugin(NooneFishing.class);
        // fishfinder.material must be a Material name, since getMaterial gives null for any other
        // text.
        ItemStack item = new ItemStack(Material.getMaterial(pl.getConfig().getString("fishfinder.material")));
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(pl.gc("fishfinder.name"));
        meta.setLore(pl.getConfig().getStringList("fishfinder.lore").stream().map(pl::hexcolor).collect(Collectors.toList()));
        item.setItemMeta(meta);

        NamespacedKey key = new NamespacedKey(pl, "fishfinder");
        // Removing first lets a repeated call succeed, because addRecipe rejects a key that is
        // already registered.
        Bukkit.removeRecipe(key);
        ShapedRecipe recipe = new ShapedRecipe(key, item);
        recipe.shape(pl.getConfig().getStringList("fishfinder.recipe.shape").toArray(new String[0]));
        ConfigurationSection ingredients = pl.getConfig().getConfigurationSection("fishfinder.recipe.ingredients");
        for (String symbol : ingredients.getKeys(false)) {
            // Only each key's first character counts as its symbol, and that symbol must appear in
            // the shape rows.
            recipe.setIngredient(symbol.charAt(0), Material.getMaterial(ingredients.getString(symbol)));
        }
        Bukkit.addRecipe(recipe);
    }
}
