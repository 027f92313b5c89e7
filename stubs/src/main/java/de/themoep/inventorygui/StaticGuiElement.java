/* Replacement for InventoryGui: an element that shows one item and runs its action on a click. */
package de.themoep.inventorygui;

import org.bukkit.inventory.ItemStack;

public class StaticGuiElement extends GuiElement {

    private final ItemStack item;
    private final Action action;

    public StaticGuiElement(char slotChar, ItemStack item) {
        this(slotChar, item, null);
    }

    public StaticGuiElement(char slotChar, ItemStack item, Action action) {
        super(slotChar);
        this.item = item;
        this.action = action;
    }

    public StaticGuiElement(char slotChar, ItemStack item, int amount, Action action) {
        this(slotChar, item, action);
        item.setAmount(amount);
    }

    @Override
    ItemStack getItem() {
        return item;
    }

    @Override
    void click(Click click) {
        // The returned boolean is dropped here; InventoryGui uses it to cancel the click.
        if (action != null) action.onClick(click);
    }
}
