/* Stand-in for the Minecraft server: enables the plug-in that plugin.yml names, then plays typed lines:
   "<player> /<command> [args]", "console /<command> [args]", "perm <player> <node>", "click <player> <slot>"
   and "tick <n>". After each line it prints what each player was sent and the inventory open for it. */
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Console {

    private static final Map<String, Player> players = new LinkedHashMap<>();
    private static JavaPlugin plugin;

    /** Creates the main class of plugin.yml, gives it the data folder <plugins>/<name>/ and enables it. */
    public static JavaPlugin enable(File plugins) throws ReflectiveOperationException {
        YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(
                Console.class.getResourceAsStream("/plugin.yml"), StandardCharsets.UTF_8));
        plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(plugins, description.getString("name")));
        players.clear();
        plugin.onEnable();
        return plugin;
    }

    /** The online player of that name, made on first use with no permissions. */
    public static Player player(String name) {
        return players.computeIfAbsent(name, Player::new);
    }

    /** Plays one typed line; gives what each player was sent since the line before, and what it sees. */
    public static String line(String line) {
        String[] words = line.trim().split(" +");
        switch (words[0]) {
            case "perm" -> player(words[1]).permissions.add(words[2]);
            case "click" -> {
                Player player = player(words[1]);
                if (player.openInventory != null) player.openInventory.click().accept(player, Integer.parseInt(words[2]));
            }
            case "tick" -> Bukkit.tick(Integer.parseInt(words[1]));
            default -> {
                CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender() : player(words[0]);
                String label = words[1].substring(1);
                PluginCommand command = plugin.getCommand(label);
                if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
                else command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
            }
        }
        StringBuilder out = new StringBuilder();
        for (Player player : players.values()) {
            player.messages.forEach(message -> out.append(player.getName()).append(" is sent: ").append(message).append('\n'));
            player.messages.clear();
            if (player.openInventory == null) continue;
            out.append(player.getName()).append(" sees: ").append(player.openInventory.title()).append('\n');
            ItemStack[] contents = player.openInventory.contents();
            for (int slot = 0; slot < contents.length; slot++) {
                if (contents[slot] == null) continue;
                out.append(String.format("  %2d %s x%d %s %s%n", slot, contents[slot].getType(), contents[slot].getAmount(),
                        contents[slot].getItemMeta().getDisplayName(), Objects.toString(contents[slot].getItemMeta().getLore(), "")));
            }
        }
        return out.toString();
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        System.setOut(out);
        out.println("Enabled " + enable(new File("plugins")).getName());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            out.println("> " + line);
            try {
                out.print(line(line));
            } catch (RuntimeException e) {
                out.println("An internal error occurred while running this line: " + e);
            }
        }
    }
}
