/* Replacement for InventoryGui: elements that fill the slots of one character in order, paged when they
   outnumber those slots. */
package de.themoep.inventorygui;

import java.util.ArrayList;
import java.util.List;

public class GuiElementGroup extends GuiElement {

    final List<GuiElement> elements = new ArrayList<>();

    public GuiElementGroup(char slotChar) {
        super(slotChar);
    }

    public void addElement(GuiElement element) {
        elements.add(element);
    }

    public void clearElements() {
        elements.clear();
    }
}
