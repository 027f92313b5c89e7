/* Stand-in for the Bukkit API: the server console, which holds every permission and prints what it is sent. */
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

    public String getName() {
        return "CONSOLE";
    }

    public void sendMessage(String message) {
        System.out.println("[CONSOLE] " + message);
    }

    public boolean hasPermission(String name) {
        return true;
    }
}
