/*
 * Drives the plug-in end to end through the Console helper. Each test enables a fresh copy in its
 * own temporary plugins folder, with a player named steve. It then sends commands, menu clicks and
 * ticks as text lines and checks the replies, the open menu's slots, the loaded lists and the
 * registered recipe. Tests that edit yml files must reload afterwards, through /nfreload or the
 * executor directly, before the change shows.
 */
package nf.noonefishing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static server.Console.line;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import net.md_5.bungee.api.ChatColor;

import nf.noonefishing.Classes.Fish;
import nf.noonefishing.Commands.listCMD;
import nf.noonefishing.Commands.reloadCMD;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import server.Console;

class NooneFishingTest {

    @TempDir
    File plugins;
    NooneFishing pl;
    Player steve;

    @BeforeEach
    void enable() throws Exception {
        pl = (NooneFishing) Console.enable(plugins);
        steve = Console.player("steve");
    }

    /**
     * Overwrites a file in the data folder; the plug-in reads nothing again until a reload.
     */
    void write(String file, String yaml) throws Exception {
        Files.writeString(new File(pl.getDataFolder(), file).toPath(), yaml);
    }

    /**
     * Gives the material and the stripped display name, such as "COD Cod". A filler pane whose
     * name strips to one space reads "BLACK_STAINED_GLASS_PANE  ", with two trailing spaces.
     */
    String name(int slot) {
        ItemStack item = steve.openInventory.contents()[slot];
        return item.getType() + " " + ChatColor.stripColor(item.getItemMeta().getDisplayName());
    }

    /**
     * Reloads straight through the executor, without sending a command, so no sender or permission
     * is involved.
     */
    void loadLists() {
        ((reloadCMD) pl.getCommand("nfreload").getExecutor()).loadLists();
    }

    Material recipeResult() {
        return Bukkit.getRecipe(new NamespacedKey(pl, "fishfinder")).getResult().getType();
    }

    @Test
    void startWritesFilesFillsListsSetsCommandsAndRegistersRecipe() {
        for (String file : new String[]{"config.yml", "baits.yml", "drops.yml"}) {
            assertTrue(new File(plugins, "NooneFishing/" + file).exists(), file);
        }
        // These counts and the COMPASS result come from the bundled default files.
        assertEquals(2, pl.baitlist.size());
        assertEquals(4, pl.droplist.size());
        assertInstanceOf(listCMD.class, pl.getCommand("nflist").getExecutor());
        assertInstanceOf(reloadCMD.class, pl.getCommand("nfreload").getExecutor());
        assertEquals(Material.COMPASS, recipeResult());
    }

    @Test
    void reloadNeedsPermissionAndRebuildsFromEditedFiles() throws Exception {
        write("drops.yml", "drops:\n  pike: {name: Pike, material: COD, rarity: rare}\n");
        write("baits.yml", "baits:\n  fly: {type: lure, material: WHEAT_SEEDS}\n");
        write("config.yml", Files.readString(new File(pl.getDataFolder(), "config.yml").toPath())
                .replace("material: COMPASS", "material: BOOK"));

        // The console's reload leaves the lists alone too: the counts below are still the defaults
        // of 4 and 2, not the edited files' 1 and 1.
        assertEquals("", line("console /nfreload"));
        assertEquals("steve is sent: " + pl.gcprefix("msg.dhperm") + "\n", line("steve /nfreload"));
        assertEquals(4, pl.droplist.size());
        assertEquals(2, pl.baitlist.size());

        line("perm steve nf.reload");
        // With the permission, one reload picks up all three edited files, and the recipe result
        // moves from COMPASS to BOOK.
        assertEquals("steve is sent: " + pl.gcprefix("msg.reload") + "\n", line("steve /nfreload"));
        assertEquals("Pike", pl.droplist.get(0).itemname);
        assertEquals(1, pl.droplist.size());
        assertEquals("lure", pl.baitlist.get(0).type);
        assertEquals(1, pl.baitlist.size());
        assertEquals(Material.BOOK, recipeResult());

        // An empty baits.yml empties the bait list, while drops.yml, left as written, still gives
        // Pike.
        write("baits.yml", "");
        line("steve /nfreload");
        assertEquals(0, pl.baitlist.size());
        assertEquals("Pike", pl.droplist.get(0).itemname);
    }

    @Test
    void nflistShowsTheMainMenu() {
        line("steve /nflist");
        assertEquals(pl.gc("listmenu.mainmenu.title"), steve.openInventory.title());
        assertEquals("FISHING_ROD Catch list", name(12));
        assertEquals("BOOK Server statistic", name(13));
        assertEquals("PLAYER_HEAD steve", name(14));
        assertEquals(steve.getUniqueId(), steve.openInventory.contents()[14].getItemMeta().owner);
    }

    @Test
    void catchListShowsEveryFishButTheCompetitionOne() {
        line("steve /nflist");
        line("click steve 12");
        assertEquals(pl.gc("listmenu.title"), steve.openInventory.title());
        // Fish fill the list from slot 0 in drops.yml order; only three of the four default drops
        // appear, so slot 3 is filler.
        assertEquals("COD Cod", name(0));
        assertEquals("SALMON Salmon", name(1));
        assertEquals("PLAYER_HEAD Moonfish", name(2));
        assertTrue(steve.openInventory.contents()[2].getItemMeta().texture.startsWith("eyJ0"));
        assertEquals("BLACK_STAINED_GLASS_PANE  ", name(3));
    }

    @Test
    void filterShowsOneRarityAfterTwentyTicks() {
        line("steve /nflist");
        line("click steve 12");
        line("click steve 30");
        // The filter button changes at once, but the list changes only after 20 ticks. After 19,
        // Salmon is still in slot 1; after the 20th, only Cod remains.
        assertEquals("WHITE_WOOL Showing: common", name(30));
        line("tick 19");
        assertEquals("SALMON Salmon", name(1));
        line("tick 1");
        assertEquals("COD Cod", name(0));
        assertEquals("BLACK_STAINED_GLASS_PANE  ", name(1));
    }

    @Test
    void arrowsPageMoreThan27Fish() throws Exception {
        StringBuilder drops = new StringBuilder("drops:\n");
        // 28 fish against 27 list slots give (28 - 1) / 27 + 1 = 2 pages. F0 to F26 are on the
        // first page, and F27 is alone on the second.
        for (int i = 0; i < 28; i++) drops.append("  f").append(i).append(": {name: F").append(i).append(", material: COD, rarity: common}\n");
        write("drops.yml", drops.toString());
        loadLists();
        line("steve /nflist");
        line("click steve 12");
        assertEquals("COD F26", name(26));
        line("click steve 35");
        assertEquals("COD F27", name(0));
        assertEquals("BLACK_STAINED_GLASS_PANE  ", name(1));
        line("click steve 27");
        assertEquals("COD F0", name(0));
    }

    @Test
    void backButtonReturnsToTheMainMenu() {
        line("steve /nflist");
        line("click steve 12");
        line("click steve 32");
        assertEquals(pl.gc("listmenu.mainmenu.title"), steve.openInventory.title());
    }

    List<String> lore(Fish fish) {
        // Builds the catch item through listCMD.cgi and returns its lore with colours stripped.
        return listCMD.cgi(fish).getItemMeta().getLore().stream().map(ChatColor::stripColor).collect(Collectors.toList());
    }

    @Test
    void catchItemLoreFillsEachSettingOrItsNotSetText() {
        Fish fish = new Fish("Pike", List.of(), 1.5, 4.0, List.of("DEEP_OCEAN", "RIVER"), "COD", "Rare", false, false, false, List.of());
        // Unset time, weather, difficulty and height show their any-texts, and every check flag is
        // false. Underscores in biome names become spaces with only the first letter capital, so
        // DEEP_OCEAN reads Deep ocean.
        assertEquals(List.of("Rarity: Rare", "Weight: 1.5 - 4.0 kg", "Biomes:", "   ‑ Deep ocean", "   ‑ River",
                "Time: any time", "Weather: any weather", "Difficulty: any difficulty", "Height: any height"), lore(fish));

        fish.rarity = "unknown";
        fish.setTime("DAY");
        fish.setWeather("rain");
        fish.setDifficulty("peaceful");
        fish.setMinY(-10);
        // Set values come out capitalised whatever their case (DAY to Day, rain to Rain). An
        // unknown rarity leaves "Rarity: " empty, and setting only minY to -10 shows -10 to 0.
        assertEquals(List.of("Rarity: ", "Weight: 1.5 - 4.0 kg", "Biomes:", "   ‑ Deep ocean", "   ‑ River",
                "Time: Day", "Weather: Rain", "Difficulty: Peaceful", "Height: -10 to 0"), lore(fish));
    }

    @Test
    void reloadSetsOptionalSectionsOnlyWhenEnabledOrNotEmpty() throws Exception {
        // checkTime is disabled, so its time must not be copied; checkWeather is enabled, so both
        // its flag and its value are set.
        write("drops.yml", "drops:\n  pike:\n    rarity: rare\n    checkTime: {enabled: false, time: day}\n"
                + "    checkWeather: {enabled: true, weather: sun}\n    interactivecmd: []\n    regions: [lake]\n");
        loadLists();
        Fish fish = pl.droplist.get(0);
        assertFalse(fish.checkTime);
        assertEquals("", fish.getTime());
        assertTrue(fish.checkWeather);
        assertEquals("sun", fish.getWeather());
        assertEquals(List.of(), fish.commands);
        assertEquals(List.of("lake"), fish.regions);
    }

    @Test
    void hexcolorTurnsAmpersandAndHexColours() {
        // &a becomes §a, and #bbb5bb becomes §x followed by each hex digit, each behind its own §.
        assertEquals("§aA §x§b§b§b§5§b§bB", pl.hexcolor("&aA #bbb5bbB"));
    }
}
