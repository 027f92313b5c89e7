/* Replacement for InventoryGui: a button that moves the menu to its next or previous page. */
package de.themoep.inventorygui;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiPageElement extends StaticGuiElement {

    public enum PageAction { NEXT, PREVIOUS }

    public GuiPageElement(char slotChar, ItemStack item, PageAction pageAction, String name) {
        super(slotChar, item, click -> click.gui().turn(click.whoClicked(), pageAction == PageAction.NEXT ? 1 : -1));
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        item.setItemMeta(meta);
    }
}
