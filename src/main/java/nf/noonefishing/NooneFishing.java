package nf.noonefishing;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.md_5.bungee.api.ChatColor;

import nf.noonefishing.Classes.Bait;
import nf.noonefishing.Classes.Fish;
import nf.noonefishing.Commands.listCMD;
import nf.noonefishing.Commands.reloadCMD;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Writes config.yml, baits.yml and drops.yml where they are absent, sets the nflist and nfreload
 * commands, fills the bait and fish lists and registers the fishfinder recipe.
 */
public class NooneFishing extends JavaPlugin {

    private static final Pattern HEX = Pattern.compile("#[0-9a-fA-F]{6}");

    public List<Bait> baitlist = new ArrayList<>();
    public List<Fish> droplist = new ArrayList<>();

    @Override
    public void onEnable() {
        // An existing config.yml is kept, not overwritten.
        saveDefaultConfig();
        for (String file : new String[]{"baits.yml", "drops.yml"}) {
            // saveResource with false would not replace an existing file anyway, but checking
            // first avoids its warning.
            if (!new File(getDataFolder(), file).exists()) saveResource(file, false);
        }
        getCommand("nflist").setExecutor(new listCMD(this));
        reloadCMD reload = new reloadCMD(this);
        getCommand("nfreload").setExecutor(reload);
        // Runs after both commands are set, and fills baitlist and droplist and registers the
        // fishfinder recipe at start.
        reload.loadLists();
    }

    /** The config's text at path, coloured. */
    public String gc(String path) {
        return hexcolor(getConfig().getString(path));
    }

    public String gcprefix(String path) {
        // The prefix comes first, then the message, each coloured on its own.
        return gc("prefix") + gc(path);
    }

    /** Turns '&' colour codes and '#rrggbb' hex colours into Minecraft colour codes. */
    public String hexcolor(String text) {
        // A hex colour becomes Bungee's §x form, e.g. "#bbb5bb" gives "§x§b§b§b§5§b§b"; '&' codes
        // are translated after.
        text = HEX.matcher(text).replaceAll(hex -> ChatColor.of(hex.group()).toString());
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    public String placeholder(String text, Player player) {
        // Every occurrence of %player% is replaced; no other placeholder is.
        return text.replace("%player%", player.getName());
    }
}
