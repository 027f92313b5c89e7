/* Stand-in for the Bukkit API: the server's recipes, its console, and its scheduler, advanced tick by tick. */
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Recipe;
import org.bukkit.scheduler.BukkitTask;

public final class Bukkit {

    private static final Map<NamespacedKey, Recipe> recipes = new HashMap<>();
    private static final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private static final ConsoleCommandSender console = new ConsoleCommandSender();
    private static long tick;

    public static boolean addRecipe(Recipe recipe) {
        if (recipes.putIfAbsent(recipe.getKey(), recipe) != null) {
            throw new IllegalStateException("Duplicate recipe ignored with ID " + recipe.getKey());
        }
        return true;
    }

    public static boolean removeRecipe(NamespacedKey key) {
        return recipes.remove(key) != null;
    }

    public static Recipe getRecipe(NamespacedKey key) {
        return recipes.get(key);
    }

    public static ConsoleCommandSender getConsoleSender() {
        return console;
    }

    /** Runs the task once the server has advanced delay more ticks. */
    public static BukkitTask runTaskLater(Runnable task, long delay) {
        tasks.put(task, tick + delay);
        return () -> tasks.remove(task);
    }

    /** Advances the server by that many ticks, running each task that falls due. */
    public static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            tick++;
            for (Runnable task : new ArrayList<>(tasks.keySet())) {
                if (tasks.get(task) <= tick) {
                    tasks.remove(task);
                    task.run();
                }
            }
        }
    }
}
