/* Replacement for InventoryGui: a chest menu drawn from rows of nine characters, each naming the element
   shown in its slots. */
package de.themoep.inventorygui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class InventoryGui {

    private final String layout;
    private final Map<Character, GuiElement> elements = new HashMap<>();
    private final GuiElement[] shown;
    private final Inventory inventory;
    private final List<Player> viewers = new ArrayList<>();
    private ItemStack filler;
    private int page;

    /**
     * The plugin and owner arguments are ignored in this stub; InventoryGui itself keeps the
     * owner, which its getOwner returns.
     */
    public InventoryGui(JavaPlugin plugin, InventoryHolder owner, String title, String[] rows) {
        layout = String.join("", rows);
        shown = new GuiElement[layout.length()];
        inventory = new Inventory(title, new ItemStack[layout.length()], this::click);
    }

    public void addElement(GuiElement element) {
        elements.put(element.slotChar, element);
    }

    /** The item for every slot that no element fills. */
    public void setFiller(ItemStack filler) {
        this.filler = filler;
    }

    public void show(Player player) {
        viewers.add(player);
        player.openInventory = inventory;
        draw(player, false);
    }

    public void close() {
        for (Player viewer : viewers) {
            if (viewer.openInventory == inventory) viewer.openInventory = null;
        }
        viewers.clear();
    }

    /**
     * updateTitle is ignored here; in InventoryGui a true value also updates the open inventory's
     * title.
     */
    public void draw(Player who, boolean updateTitle) {
        for (int slot = 0; slot < shown.length; slot++) {
            char slotChar = layout.charAt(slot);
            GuiElement element = elements.get(slotChar);
            if (element instanceof GuiElementGroup group) {
                int index = page * count(layout, slotChar) + count(layout.substring(0, slot), slotChar);
                element = index < group.elements.size() ? group.elements.get(index) : null;
            }
            while (element instanceof DynamicGuiElement dynamic) element = dynamic.query.apply(who);
            shown[slot] = element;
            inventory.contents()[slot] = element == null ? filler : element.getItem();
        }
    }

    /** Moves by that many pages, where there is such a page, and draws again. */
    boolean turn(Player who, int by) {
        int pages = 1;
        for (GuiElement element : elements.values()) {
            if (element instanceof GuiElementGroup group) {
                pages = Math.max(pages, (group.elements.size() - 1) / count(layout, group.slotChar) + 1);
            }
        }
        if (page + by >= 0 && page + by < pages) {
            page += by;
            draw(who, false);
        }
        return true;
    }

    private void click(Player who, int slot) {
        if (shown[slot] != null) shown[slot].click(new GuiElement.Click(this, who));
    }

    private static int count(String text, char slotChar) {
        return (int) text.chars().filter(c -> c == slotChar).count();
    }
}
