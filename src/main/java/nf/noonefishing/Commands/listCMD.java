/*
 * Opens a two-level chest menu for a player: a main menu with statistic, player-head and
 * catch-list buttons, and a paged catch list with one item per fish in the plugin's drop list.
 * onCommand builds both InventoryGui instances and wires the catch-list and back buttons so that
 * each closes one menu and shows the other. It also fills one element group that the filter button
 * clears and refills by rarity. The static helpers cgi, cgi1 and cgi2 build the displayed items
 * and read the static plugin field, so a listCMD must be constructed before they are called. Fish
 * flagged for custom competition points are skipped in every view.
 */
package nf.noonefishing.Commands;

import de.themoep.inventorygui.DynamicGuiElement;
import de.themoep.inventorygui.GuiElementGroup;
import de.themoep.inventorygui.GuiPageElement;
import de.themoep.inventorygui.GuiStateElement;
import de.themoep.inventorygui.InventoryGui;
import de.themoep.inventorygui.StaticGuiElement;

import dev.dbassett.skullcreator.SkullCreator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import nf.noonefishing.Classes.Fish;
import nf.noonefishing.NooneFishing;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class listCMD implements CommandExecutor {

    /**
     * Static, so it is shared by all instances and read by the static helpers below; each
     * construction overwrites it with the plugin passed in.
     */
    private static NooneFishing pl;

    public listCMD(NooneFishing pl) {
        this.pl = pl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players get a menu; any other sender falls through to the final return with no
        // reply.
        if(sender instanceof Player){

            Player p = (Player) sender;

            // Main menu layout: three rows of nine slots, with c (catch list), s (statistic) and a
            // (player head) centred in the middle row and # filled with glass panes.
            String[] guiS = new String[]{
                    "#########",
                    "###csa###",
                    "#########",
            };

            // Catch-list layout: three full rows of s slots give 27 fish per page, and the bottom
            // row holds previous page, filter f, back b and next page. For example, 60 listed fish
            // are shown as pages of 27, 27 and 6.
            String[] guiSetup = new String[]{
                    "sssssssss",
                    "sssssssss",
                    "sssssssss",
                    "<##f#b##>"
            };

            // Both menus are built anew on each call, so the group and the filter state belong to
            // this invocation alone.
            InventoryGui gui = new InventoryGui(pl, null, pl.gc("listmenu.title"), guiSetup);
            InventoryGui maingui = new InventoryGui(pl, null, pl.gc("listmenu.mainmenu.title"), guiS);

            gui.addElement(new StaticGuiElement('#',
                    cgi1(Material.BLACK_STAINED_GLASS_PANE, " ", new ArrayList<>(), p)));

            // The one group that holds the fish entries: the filter states clear and refill this
            // same object, and it is added to gui further down, so its new contents appear once
            // gui is redrawn.
            GuiElementGroup group = new GuiElementGroup('s');
            for (Fish fish : pl.droplist) {
                if (fish.CustomCompetitionPoint) continue;
                // This initial fill matches the "all" filter state. The item is built by cgi
                // whenever the dynamic element is queried for a viewer, and the click handler
                // returns true, so clicking a fish has no effect and the item stays in place.
                group.addElement(new DynamicGuiElement('s',
                        viewer -> new StaticGuiElement('s', cgi(fish), click -> true)));
            }

            // The configured material name is uppercased with Locale.ROOT so that a lower-case
            // value still matches the Material enum name.
            gui.addElement(new StaticGuiElement('b',
                    cgi1(Material.getMaterial(pl.gc("listmenu.mainmenu.backbtn.material").toUpperCase(Locale.ROOT)),pl.gc("listmenu.mainmenu.backbtn.name"),new ArrayList<>(), p),
                    click -> {
                        gui.close();
                        maingui.show(p);
                        return true;
                    }));

            // Each click moves the element to its next state in the listed order: all, common,
            // uncommon, rare, mythical, legendary, divine, and then back to all. Entering a state
            // runs that state's change handler. Only the "all" handler rebuilds at once; every
            // other handler schedules its rebuild 20 ticks later, so the previous list stays
            // visible until that task runs.
            GuiStateElement element = new GuiStateElement('f',
                    new GuiStateElement.State(
                            change -> {
                                // Clearing first keeps entries from piling up each time the filter
                                // returns to this state.
                                group.clearElements();
                                for (Fish fish : pl.droplist) {
                                    if (fish.CustomCompetitionPoint) continue;
                                    group.addElement(new DynamicGuiElement('s',
                                            viewer -> new StaticGuiElement('s', cgi(fish), click -> true)));
                                }
                                // Passing true redraws with dynamic elements updated, so the
                                // refilled group is shown to p.
                                gui.draw(p, true);
                            },
                            "all",
                            cgi1(Material.getMaterial(pl.gc("listmenu.mainmenu.filter.allmaterial").toUpperCase(Locale.ROOT)),pl.gc("listmenu.mainmenu.filter.allname"),new ArrayList<>(), p)
                    ),
                    new GuiStateElement.State(
                            change -> new BukkitRunnable() {
                                public void run() {
                                    group.clearElements();
                                    // Rarity matches regardless of case, as in cgi.
                                    for (Fish fish : pl.droplist.stream().filter(x -> x.rarity.equalsIgnoreCase("common")).collect(Collectors.toList())) {
                                        if (fish.CustomCompetitionPoint) continue;
                                        group.addElement(new DynamicGuiElement('s',
                                                viewer -> new StaticGuiElement('s', cgi(fish), click -> true)));
                                    }
                                    gui.draw(p, true);
                                }
                            }.runTaskLater(pl, 20),
                            "common",
                            cgi1(Material.getMaterial(pl.gc("listmenu.mainmenu.filter.commonmaterial").toUpperCase(Locale.ROOT)),pl.gc("listmenu.mainmenu.filter.commonname"),new ArrayList<>(), p)
                    ),
                    new GuiStateElement.State(
                            change -> new BukkitRunnable() {
                                public void run() {
                                    group.clearElements();
                                    // Each rarity filter compares the fish's rarity to one fixed
                                    // name, so a fish whose rarity matches none of the six names
                                    // is listed only under "all".
                                    for (Fish fish : pl.droplist.stream().filter(x -> x.rarity.equalsIgnoreCase("uncommon")).collect(Collectors.toList())) {
                                        if (fish.CustomCompetitionPoint) continue;
                                        group.addElement(new DynamicGuiElement('s',
                                                viewer -> new StaticGuiElement('s', cgi(fish), click -> true)));
                                    }
                                    gui.draw(p, true);
                                }
                            }.runTaskLater(pl, 20),
                            "uncommon",
                            cgi1(Material.getMaterial(pl.gc("listmenu.mainmenu.filter.uncommonmaterial").toUpperCase(Locale.ROOT)),pl.gc("listmenu.mainmenu.filter.uncommonname"),new ArrayList<>(), p)
                    ),
                    new GuiStateElement.State(
                            change -> new BukkitRunnable() {
                                public void run() {
                                    group.clearElements();
                                    for (Fish fish : pl.droplist.stream().filter(x -> x.rarity.equalsIgnoreCase("rare")).collect(Collectors.toList())) {
                                        if (fish.CustomCompetitionPoint) continue;
                                        group.addElement(new DynamicGuiElement('s',
                                                viewer -> new StaticGuiElement('s', cgi(fish), click -> true)));
                                    }
                                    gui.draw(p, true);
                                }
                            }.runTaskLater(pl, 20),
                            "rare",
                            cgi1(Material.getMaterial(pl.gc("listmenu.mainmenu.filter.rarematerial").toUpperCase(Locale.ROOT)),pl.gc("listmenu.mainmenu.filter.rarename"),new ArrayList<>(), p)
                    ),
                    new GuiStateElement.State(
                            change -> new BukkitRunnable() {
                                public void run() {
                                    group.clearElements();
                                    for (Fish fish : pl.droplist.stream().filter(x -> x.rarity.equalsIgnoreCase("mythical")).collect(Collectors.toList())) {
                                        if (fish.CustomCompetitionPoint) continue;
                                        group.addElement(new DynamicGuiElement('s',
                                                viewer -> new StaticGuiElement('s', cgi(fish), click -> true)));
                                    }
                                    gui.draw(p, true);
                                }
                            }.runTaskLater(pl, 20),
                            "mythical",
                            cgi1(Material.getMaterial(pl.gc("listmenu.mainmenu.filter.mythicalmaterial").toUpperCase(Locale.ROOT)),pl.gc("listmenu.mainmenu.filter.mythicalname"),new ArrayList<>(), p)
                    ),
                    new GuiStateElement.State(
                            change -> new BukkitRunnable() {
                                public void run() {
                                    group.clearElements();
                                    for (Fish fish : pl.droplist.stream().filter(x -> x.rarity.equalsIgnoreCase("legendary")).collect(Collectors.toList())) {
                                        if (fish.CustomCompetitionPoint) continue;
                                        group.addElement(new DynamicGuiElement('s',
                                                viewer -> new StaticGuiElement('s', cgi(fish), click -> true)));
                                    }
                                    gui.draw(p, true);
                                }
                            }.runTaskLater(pl, 20),
                            "legendary",
                            cgi1(Material.getMaterial(pl.gc("listmenu.mainmenu.filter.legendarymaterial").toUpperCase(Locale.ROOT)),pl.gc("listmenu.mainmenu.filter.legendaryname"),new ArrayList<>(), p)
                    ),
                    new GuiStateElement.State(
                            change -> new BukkitRunnable() {
                                public void run() {
                                    group.clearElements();
                                    for (Fish fish : pl.droplist.stream().filter(x -> x.rarity.equalsIgnoreCase("divine")).collect(Collectors.toList())) {
                                        if (fish.CustomCompetitionPoint) continue;
                                        group.addElement(new DynamicGuiElement('s',
                                                viewer -> new StaticGuiElement('s', cgi(fish), click -> true)));
                                    }
                                    gui.draw(p, true);
                                }
                            }.runTaskLater(pl, 20),
                            "divine",
                            cgi1(Material.getMaterial(pl.gc("listmenu.mainmenu.filter.divinematerial").toUpperCase(Locale.ROOT)),pl.gc("listmenu.mainmenu.filter.divinename"),new ArrayList<>(), p)
                    )
            );
            gui.addElement(element);

            // The page buttons move through the pages that the group spreads over the s slots.
            gui.addElement(new GuiPageElement('>', new ItemStack(Material.ARROW),
                    GuiPageElement.PageAction.NEXT, pl.gc("listmenu.nextpagebtn.name")));
            gui.addElement(new GuiPageElement('<', new ItemStack(Material.ARROW),
                    GuiPageElement.PageAction.PREVIOUS, pl.gc("listmenu.prevpagebtn.name")));

            gui.addElement(group);
            // The filler pane covers slots that have no element, such as unused s slots on the
            // last page.
            gui.setFiller(cgi1(Material.BLACK_STAINED_GLASS_PANE, " ", new ArrayList<>(), p));

            // The statistic name is hex-coloured and then given its placeholders for p; its lore
            // goes through the same two steps inside cgi1.
            maingui.addElement(new StaticGuiElement('s',
                    cgi1(Material.getMaterial(pl.getConfig().getString("listmenu.mainmenu.statistic.material")),
                            pl.placeholder(pl.hexcolor(pl.gc("listmenu.mainmenu.statistic.name")),
                                    p),
                            pl.getConfig().getStringList("listmenu.mainmenu.statistic.lore"),
                            p)));

            // cgi2 is used here because the head item already exists, created from the player's
            // UUID, and only needs its name and lore set.
            maingui.addElement(new StaticGuiElement('a',
                    cgi2(SkullCreator.itemFromUuid(p.getUniqueId()),
                            pl.placeholder(pl.hexcolor(pl.gc("listmenu.mainmenu.playerstatistic.name")),
                                    p),
                            pl.getConfig().getStringList("listmenu.mainmenu.playerstatistic.lore"),
                            p)));
            // The amount of 1 is the stack size shown. Clicking closes the main menu and opens the
            // catch list.
            maingui.addElement(new StaticGuiElement('c',
                    cgi1(Material.getMaterial(pl.getConfig().getString("listmenu.mainmenu.catchlist.material")),
                            pl.placeholder(pl.hexcolor(pl.gc("listmenu.mainmenu.catchlist.name")),
                                    p),
                            pl.getConfig().getStringList("listmenu.mainmenu.catchlist.lore"),
                            p), 1,
                            click -> {
                                maingui.close();
                                gui.show(p);
                                return true;
                            }));
            maingui.addElement(new StaticGuiElement('#',
                    cgi1(Material.BLACK_STAINED_GLASS_PANE, " ", new ArrayList<>(), p)));

            // Only the main menu opens at first; the catch list is reached through the c button.
            maingui.show(p);


    }
        // Returns true for every sender, so Bukkit never prints the command's usage text.
        return true;
    }

    /**
     * Builds the display item for one fish. It picks a skull or a plain material, sets the
     * configured title, and inserts the formatted biome lines in place of the %biomes% lore line.
     * It then fills the weight, rarity, time, weather, difficulty and Y placeholders in every lore
     * line and hides attribute, dye and potion tooltips.
     */
    public static ItemStack cgi(Fish fish) {

        ItemStack item;

        // The textured skull is used only when a texture is present and the material is
        // PLAYER_HEAD in any letter case; otherwise the material string is passed to
        // Material.getMaterial exactly as stored.
        if(fish.texture != null && fish.material.toUpperCase(Locale.ROOT).equals("PLAYER_HEAD")) item = SkullCreator.itemFromBase64(fish.texture);
        else item = new ItemStack(Material.getMaterial(fish.material));

        ItemMeta meta = item.getItemMeta();
        // %name% in the configured title is replaced by the fish's hex-coloured item name.
        meta.setDisplayName(pl.gc("listmenu.catch_item.name").replace("%name%",pl.hexcolor(fish.itemname)));

        List<String> lore = pl.getConfig().getStringList("listmenu.catch_item.lore");

        // The copy lets the entries be rewritten without touching fish.biome. For example,
        // DEEP_OCEAN becomes "deep ocean", then "Deep ocean", behind the fixed coloured prefix.
        List<String> biomelore = new ArrayList<>(fish.biome);

        for (int i=0;i < biomelore.size();i++){
            biomelore.set(i,pl.hexcolor("   &f‑ #bbb5bb"+firstUpperCase(biomelore.get(i).toLowerCase(Locale.ROOT).replace("_"," "))));
        }

        // -1 means the lore has no %biomes% line
        int BiomeStringID = -1;
        // The loop has no break, so when several lines contain %biomes%, only the last one is
        // replaced.
        for (int i=0;i < lore.size();i++){
            if (lore.get(i).contains("%biomes%")){
                BiomeStringID = i;
            }
        }
        if (BiomeStringID != -1){
            // For example, lore [A, %biomes%, B] with biomes [X, Y] becomes [A, X, Y, B]; an empty
            // biome list just removes the placeholder line.
            lore.remove(BiomeStringID);
            lore.addAll(BiomeStringID, biomelore);
        }

        String rarity = "";
        // A rarity outside these six names leaves the empty string, so %rarity% disappears from
        // the lore.
        if (fish.rarity.toLowerCase(Locale.ROOT).equals("common")) rarity = pl.gc("rarity.common");
        else if (fish.rarity.toLowerCase(Locale.ROOT).equals("uncommon")) rarity = pl.gc("rarity.uncommon");
        else if (fish.rarity.toLowerCase(Locale.ROOT).equals("rare")) rarity = pl.gc("rarity.rare");
        else if (fish.rarity.toLowerCase(Locale.ROOT).equals("mythical")) rarity = pl.gc("rarity.mythical");
        else if (fish.rarity.toLowerCase(Locale.ROOT).equals("legendary")) rarity = pl.gc("rarity.legendary");
        else if (fish.rarity.toLowerCase(Locale.ROOT).equals("divine")) rarity = pl.gc("rarity.divine");
        if (!lore.isEmpty()){
            for (int i=0;i < lore.size();i++){
                // Weights are printed with String.valueOf, so 2.0 appears as "2.0", and each line
                // is hex-coloured before the later replacements run.
                lore.set(i,pl.hexcolor(lore.get(i).replace("%minweight%",String.valueOf(fish.minweight)).replace("%maxweight%",String.valueOf(fish.maxweight)).replace("%rarity%",rarity)));
                // The time is lowercased before translation, so "DAY" becomes "day" and then the
                // configured day text; an empty time means no condition and uses the timenull text
                // instead.
                if(!fish.getTime().equals("")) lore.set(i,lore.get(i)
                        .replace("%time%",fish.getTime().toLowerCase().replace("day", pl.gc("listmenu.catch_item.translations.day")).replace("night", pl.gc("listmenu.catch_item.translations.night"))));
                else lore.set(i,lore.get(i).replace("%time%",pl.gc("listmenu.catch_item.translations.timenull")));
                if(!fish.getWeather().equals("")) lore.set(i,lore.get(i)
                        .replace("%weather%",fish.getWeather().toLowerCase().replace("rain", pl.gc("listmenu.catch_item.translations.rain")).replace("sun", pl.gc("listmenu.catch_item.translations.sun"))));
                else lore.set(i,lore.get(i).replace("%weather%",pl.gc("listmenu.catch_item.translations.weathernull")));
                // The difficulty words are replaced one after another in the lowercased value, for
                // example "HARD" becomes "hard" and then the configured hard text.
                if(!fish.getDifficulty().equals("")) lore.set(i,lore.get(i)
                        .replace("%difficulty%",fish.getDifficulty().toLowerCase()
                                .replace("peaceful", pl.gc("listmenu.catch_item.translations.peaceful"))
                                .replace("easy", pl.gc("listmenu.catch_item.translations.easy"))
                                .replace("normal", pl.gc("listmenu.catch_item.translations.normal"))
                                .replace("hard", pl.gc("listmenu.catch_item.translations.hard"))));
                else lore.set(i,lore.get(i).replace("%difficulty%",pl.gc("listmenu.catch_item.translations.difficultynull")));
                // A range of 0 to 0 counts as unset, so such a fish shows the Yposnull text rather
                // than its bounds.
                if (fish.getMaxY() != 0 || fish.getMinY() != 0){
                    lore.set(i, lore.get(i)
                            .replace("%minY%", String.valueOf(fish.getMinY()))
                            .replace("%maxY%", String.valueOf(fish.getMaxY())));
                } else {
                    // no Y range: keep the text before the first Y placeholder and append the "not set" text
                    for (String s : lore){
                        // This inner loop walks the whole lore once per outer line. The text
                        // before the first %minY% or %maxY% on a line is kept and the Yposnull
                        // text is appended, which also drops any later text on that line.
                        int index = 0;
                        if (s.contains("%minY%") || s.contains("%maxY%")) {
                            // Turning %maxY% into %minY% keeps every position, because both tokens
                            // have the same length, so one indexOf finds whichever placeholder
                            // comes first. For example, "Depth: %minY% - %maxY%" is cut to "Depth:
                            // ".
                            index = s.replace("%maxY%", "%minY%").indexOf("%minY%");
                            lore.set(lore.indexOf(s),pl.hexcolor(s.substring(0, index)) + pl.gc("listmenu.catch_item.translations.Yposnull"));
                        }
                    }

                }
            }
            // Lore is set only when the configured list has lines; otherwise the item keeps no
            // lore.
            meta.setLore(lore);
        }
        // The flags keep attribute, dye and potion details out of the tooltip.
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta.addItemFlags(ItemFlag.HIDE_DYE);
        meta.addItemFlags(ItemFlag.HIDE_POTION_EFFECTS);
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Builds a single item of the given material with the given name. Each lore entry is
     * hex-coloured and then resolved for p, and it is written back into the list the caller passed
     * in, so that list is changed. An empty list leaves the item without lore.
     */
    public static ItemStack cgi1(Material material, String name, List<String> lore, Player p){
        ItemStack item = new ItemStack(material,1);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        if (!lore.isEmpty()){
            for (int i=0;i < lore.size();i++){
                lore.set(i, pl.placeholder(pl.hexcolor(lore.get(i)), p));
            }
            meta.setLore(lore);
        }
        item.setItemMeta(meta);
        return item;
    }
    /**
     * Same as cgi1, but it works on an item that already exists, such as a player head. That
     * item's meta is replaced and the same object is returned.
     */
    public static ItemStack cgi2(ItemStack item, String name, List<String> lore, Player p){
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        if (!lore.isEmpty()){
            for (int i=0;i < lore.size();i++){
                lore.set(i, pl.placeholder(pl.hexcolor(lore.get(i)), p));
            }
            meta.setLore(lore);
        }
        item.setItemMeta(meta);
        return item;
    }

    /**
     * Null or empty input gives ""; otherwise only the first character is uppercased, for example
     * "deep ocean" becomes "Deep ocean".
     */
    public static String firstUpperCase(String word) {
        if (word == null || word.isEmpty()) return "";
        return word.substring(0, 1).toUpperCase() + word.substring(1);
    }
}
