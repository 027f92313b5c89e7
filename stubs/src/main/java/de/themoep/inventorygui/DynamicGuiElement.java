/* Replacement for InventoryGui: an element asked for the element to show each time it is drawn. */
package de.themoep.inventorygui;

import java.util.function.Function;

import org.bukkit.entity.Player;

public class DynamicGuiElement extends GuiElement {

    final Function<Player, GuiElement> query;

    public DynamicGuiElement(char slotChar, Function<Player, GuiElement> query) {
        super(slotChar);
        this.query = query;
    }
}
