/* Replacement for InventoryGui: a button that shows its current state; a click moves it to the next state
   (after the last, the first), runs that state's change and draws the menu again. */
package de.themoep.inventorygui;

import org.bukkit.inventory.ItemStack;

public class GuiStateElement extends GuiElement {

    public record State(Change change, String key, ItemStack item) {
        public interface Change {
            void onChange(Click click);
        }
    }

    private final State[] states;
    private int state;

    public GuiStateElement(char slotChar, State... states) {
        super(slotChar);
        this.states = states;
    }

    @Override
    ItemStack getItem() {
        return states[state].item();
    }

    @Override
    void click(Click click) {
        state = (state + 1) % states.length;
        states[state].change().onChange(click);
        click.gui().draw(click.whoClicked(), false);
    }
}
