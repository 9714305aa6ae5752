// Stand-in for the WorldEdit plug-in: "//pos1 <x> <y> <z>" and "//pos2 <x> <y> <z>" set the
// corners of a player's cuboid selection.
package com.sk89q.worldedit.bukkit;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldEditPlugin extends JavaPlugin implements CommandExecutor {

    /** Each player's two corners, pos1 and pos2; an unset corner is null. */
    private static final Map<UUID, int[][]> corners = new HashMap<>();

    @Override
    public void onEnable() {
        getCommand("/pos1").setExecutor(this);
        getCommand("/pos2").setExecutor(this);
    }

    /** The player's selection as its minimum and maximum block, or null while a corner is unset. */
    public static int[][] getSelection(UUID player) {
        // Unlike WorldEdit, whose getSelection is an instance method over a Player, this static
        // method reads a map by UUID.
        int[][] set = corners.get(player);
        if (set == null || set[0] == null || set[1] == null) {
            return null;
        }
        int[][] box = new int[2][3];
        for (int axis = 0; axis < 3; axis++) {
            box[0][axis] = Math.min(set[0][axis], set[1][axis]);
            box[1][axis] = Math.max(set[0][axis], set[1][axis]);
        }
        return box;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player) || args.length != 3) {
            sender.sendMessage("Usage for players: /" + label + " <x> <y> <z>");
            return true;
        }
        int corner = command.getName().equals("/pos1") ? 0 : 1;
        int[] position = new int[3];
        for (int axis = 0; axis < 3; axis++) {
            position[axis] = Integer.parseInt(args[axis]);
        }
        corners.computeIfAbsent(((Player) sender).getUniqueId(), key -> new int[2][])[corner] = position;
        sender.sendMessage((corner == 0 ? "First" : "Second") + " position set to (" + String.join(", ", args) + ").");
        return true;
    }
}
