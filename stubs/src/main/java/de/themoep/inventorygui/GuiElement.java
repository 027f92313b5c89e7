/* Replacement for InventoryGui: an element of a menu, shown in the slots of its character. */
package de.themoep.inventorygui;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public abstract class GuiElement {

    public interface Action {
        boolean onClick(Click click);
    }

    public record Click(InventoryGui gui, Player whoClicked) {
    }

    final char slotChar;

    GuiElement(char slotChar) {
        this.slotChar = slotChar;
    }

    ItemStack getItem() {
        return null;
    }

    void click(Click click) {
    }
}
