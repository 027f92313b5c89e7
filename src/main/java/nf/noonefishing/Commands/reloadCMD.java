/*
 * Reloads the plugin configuration on command and rebuilds the in-memory bait and drop lists from
 * baits.yml and drops.yml in the plugin data folder. onCommand checks that the sender is a player
 * and has the permission, reloads the config, and then calls loadLists, which is public and takes
 * no sender. Each fish is built from its required fields, and each optional setting is then
 * applied on its own. The drop list filled here is what listCMD reads for its catch menu.
 */
package nf.noonefishing.Commands;

import java.io.File;

import nf.noonefishing.Classes.Bait;
import nf.noonefishing.Classes.Fish;
import nf.noonefishing.Items.Fishfinder;
import nf.noonefishing.NooneFishing;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class reloadCMD implements CommandExecutor {

    private NooneFishing pl;

    public reloadCMD(NooneFishing pl) {
        this.pl = pl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and other non-player senders get no reload and no message.
        if(sender instanceof Player){
            // Without the permission the method returns before loadLists, so both lists keep their
            // current contents.
            if(sender.hasPermission("nf.reload")){
                pl.reloadConfig();
                sender.sendMessage(pl.gcprefix("msg.reload"));
            } else {
                sender.sendMessage(pl.gcprefix("msg.dhperm"));
                return true;
            }
            // The lists are rebuilt after the config reload and after the success message has been
            // sent.
            loadLists();
        }
        return true;
    }

    /** Rebuilds the bait and drop lists from baits.yml and drops.yml and registers the fishfinder recipe. */
    public void loadLists() {
            // Both lists are cleared before parsing; a file that lacks its top-level section
            // counts as an empty one.
            pl.baitlist.clear();
            pl.droplist.clear();
            // Both files are resolved inside the plugin data folder.
            File drops = new File(pl.getDataFolder() + File.separator + "drops.yml");
            File baits = new File(pl.getDataFolder() + File.separator + "baits.yml");
            YamlConfiguration bts = YamlConfiguration.loadConfiguration(baits);
            ConfigurationSection secb = bts.getConfigurationSection("baits");
            // Falling back to an empty configuration makes the key loop below run zero times when
            // the section is missing.
            if (secb == null) secb = new YamlConfiguration();
            for (String key : secb.getKeys(false)) {
                // Each value is read by its full path, so a missing key gives Bukkit's defaults:
                // null for strings, 0 or 0.0 for numbers and an empty list for lore.
                Bait bait = new Bait(
                        bts.getString("baits."+key+".type"),
                        bts.getInt("baits."+key+".chance-add"),
                        bts.getInt("baits."+key+".count"),
                        bts.getDouble("baits."+key+".price"),
                        bts.getString("baits."+key+".material"),
                        bts.getString("baits."+key+".name"),
                        bts.getStringList("baits."+key+".lore")
                );
                pl.baitlist.add(bait);
            }

            YamlConfiguration drs = YamlConfiguration.loadConfiguration(drops);
            ConfigurationSection sec= drs.getConfigurationSection("drops");
            if (sec == null) sec = new YamlConfiguration();

                for (String key : sec.getKeys(false)) {
                    // Only the fields the constructor needs are read here; the optional settings
                    // follow, each applied separately.
                    Fish fish = new Fish(
                            drs.getString("drops." + key + ".name"),
                            drs.getStringList("drops." + key + ".lore"),
                            drs.getDouble("drops." + key + ".minimal-weight"),
                            drs.getDouble("drops." + key + ".maximum-weight"),
                            drs.getStringList("drops." + key + ".biome"),
                            drs.getString("drops." + key + ".material"),
                            drs.getString("drops." + key + ".rarity"),
                            drs.getBoolean("drops." + key + ".glow"),
                            drs.getBoolean("drops." + key + ".shiny"),
                            drs.getBoolean("drops." + key + ".hideenchants"),
                            drs.getStringList("drops." + key + ".enchants"));
                    // Each optional setting has its own try, so a failure loses only that setting
                    // and prints its stack trace, and the fish is still added.
                    try {
                        // The texture is set even when the key is absent; cgi in listCMD builds a
                        // skull only when the texture is non-null.
                        fish.setTexture(drs.getString("drops." + key + ".texture"));
                    } catch (Exception e) {e.printStackTrace();}
                    try {
                        fish.setPrice(drs.getDouble("drops." + key + ".price"));
                    } catch (Exception e) {e.printStackTrace();}
                    try {
                        fish.setCustomModelData(drs.getInt("drops." + key + ".CustomModelData"));
                    } catch (Exception e) {e.printStackTrace();}
                    try {
                        // The weather string and its check flag are stored only when the check is
                        // enabled, and the same pattern holds for time, Y position and difficulty.
                        if (drs.getBoolean("drops." + key + ".checkWeather.enabled")) {
                            fish.setWeather(drs.getString("drops." + key + ".checkWeather.weather"));
                            fish.setCheckWeather(true);
                        }
                    } catch (Exception e) {e.printStackTrace();}
                    try {if (drs.getBoolean("drops." + key + ".checkTime.enabled")) {
                        fish.setTime(drs.getString("drops." + key + ".checkTime.time"));
                        fish.setCheckTime(true);
                    }
                    } catch (Exception e) {e.printStackTrace();}

                    // minY and maxY are assigned only when the Y check is enabled.
                    try {if (drs.getBoolean("drops." + key + ".checkYpos.enabled")) {
                        fish.setMinY(drs.getInt("drops." + key + ".checkYpos.minY"));
                        fish.setMaxY(drs.getInt("drops." + key + ".checkYpos.maxY"));
                        fish.setCheckYPos(true);
                    }
                    } catch (Exception e) {e.printStackTrace();}
                    try {if (drs.getBoolean("drops." + key + ".checkDifficulty.enabled")) {
                        fish.setDifficulty(drs.getString("drops." + key + ".checkDifficulty.difficulty"));
                        fish.setCheckDifficulty(true);
                    }
                    } catch (Exception e) {e.printStackTrace();}
                    // Fish with this flag enabled are the ones the list menu leaves out.
                    try {if (drs.getBoolean("drops." + key + ".CustomCompetitionPoint.enabled")) {
                        fish.setCCP(drs.getInt("drops." + key + ".CustomCompetitionPoint.point"));
                        fish.setCustomCompetitionPoint(true);
                    }
                    } catch (Exception e) {e.printStackTrace();}
                    try {if (drs.getBoolean("drops." + key + ".FishDiaryHide")) {
                        fish.setFishDiaryHide(true);
                    }
                    } catch (Exception e) {e.printStackTrace();}

                    // Commands and regions are stored only when their lists are non-empty.
                    try {if (!drs.getStringList("drops." + key + ".interactivecmd").isEmpty()){
                        fish.setCommands(drs.getStringList("drops." + key + ".interactivecmd"));
                    }
                    } catch (Exception e) {e.printStackTrace();}
                    try {if (!drs.getStringList("drops." + key + ".regions").isEmpty()){
                        fish.setRegions(drs.getStringList("drops." + key + ".regions"));
                    }
                    } catch (Exception e) {e.printStackTrace();}

                    pl.droplist.add(fish);
                }
            // Runs after both lists have been rebuilt.
            Fishfinder.registraterecipe();
    }
}
