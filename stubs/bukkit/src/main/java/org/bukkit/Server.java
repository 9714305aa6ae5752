// Stand-in for the Minecraft server: enables every plug-in whose plugin.yml is on the class path,
// each after those it depends on, keeps their data in plugins/<name>/ under its folder, and runs
// the lines it reads, "<who> <command line>": "console" or a player's name, who joins when first
// named; "console /perm <player> <node> [true|false]" grants a permission node, or negates it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    static {
        // Setting: with https.redirect=http://<host>:<port> set before the first https request,
        // the plug-ins' https requests go to that server on this machine instead.
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") || System.getProperty("https.redirect") == null ? null
                : new URLStreamHandler() {
                    @Override
                    protected URLConnection openConnection(URL url) throws IOException {
                        return new URL(System.getProperty("https.redirect") + url.getFile()).openConnection();
                    }
                });
    }

    private final File folder;
    private final PrintStream out;
    private final CommandSender console;
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        this.console = new CommandSender("console", out);
        Bukkit.server = this;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            server.dispatch(line);
        }
    }

    /** Enables the plug-ins on the class path, each once all that its plugin.yml depends on is enabled. */
    public void start() throws Exception {
        List<PluginDescriptionFile> waiting = new ArrayList<>();
        for (URL url : Collections.list(getClass().getClassLoader().getResources("plugin.yml"))) {
            waiting.add(new PluginDescriptionFile(url));
        }
        for (boolean progress = true; progress; ) {
            progress = false;
            for (PluginDescriptionFile description : new ArrayList<>(waiting)) {
                if (description.getDepend().stream().allMatch(pluginManager::isPluginEnabled)) {
                    waiting.remove(description);
                    progress = true;
                    enable(description);
                }
            }
        }
        for (PluginDescriptionFile description : waiting) {
            console.sendMessage("Could not load " + description.getName() + ": it depends on " + description.getDepend());
        }
    }

    private void enable(PluginDescriptionFile description) throws Exception {
        description.getCommands().forEach((name, entry) -> {
            PluginCommand command = new PluginCommand(name);
            commands.put(name.toLowerCase(), command);
            if (entry != null && entry.get("aliases") instanceof List<?> aliases) {
                aliases.forEach(alias -> commands.putIfAbsent(alias.toString().toLowerCase(), command));
            }
        });
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(folder, "plugins/" + description.getName()));
        pluginManager.enablePlugin(plugin);
    }

    /** Runs one line, "<who> /<command> <args>". */
    public void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        if (words.length < 2) {
            return;
        }
        CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
        String label = words[1].replaceFirst("^/", "").toLowerCase();
        String[] args = Arrays.copyOfRange(words, 2, words.length);
        PluginCommand command = commands.get(label);
        if (sender == console && label.equals("perm") && (args.length == 2 || args.length == 3)) {
            boolean value = args.length == 2 || Boolean.parseBoolean(args[2]);
            getPlayer(args[0]).addPermission(args[1], value);
            console.sendMessage("Set " + args[1] + " to " + value + " for " + args[0] + ".");
        } else if (command == null) {
            sender.sendMessage("Unknown command.");
        } else {
            try {
                // A false result sends nothing here, unlike Bukkit, which then sends the command's
                // plugin.yml usage if one is set.
                command.execute(sender, label, args);
            } catch (RuntimeException e) {
                e.printStackTrace();
                sender.sendMessage("An internal error occurred while attempting to perform this command.");
            }
        }
    }

    /** The player of that name, who joins the first time he is named. */
    public Player getPlayer(String name) {
        // An unknown name adds a player here, unlike Bukkit, whose getPlayer gives null for anyone
        // not online.
        return players.computeIfAbsent(name, key -> new Player(key, out));
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name.toLowerCase());
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }
}
