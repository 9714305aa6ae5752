// Stand-in for Bukkit's CommandSender, here the console: prints each message it receives as
// "[<name>] <text>" with colour codes left out, and holds every permission.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {

    private final String name;
    private final PrintStream out;

    public CommandSender(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
    }

    public boolean hasPermission(String node) {
        return true;
    }
}
