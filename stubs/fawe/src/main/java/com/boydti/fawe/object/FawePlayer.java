// Stand-in for FAWE's FawePlayer: a player's selection, as set with //pos1 and //pos2, and world.
package com.boydti.fawe.object;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.World;

import org.bukkit.entity.Player;

public class FawePlayer {

    private final Player player;

    private FawePlayer(Player player) {
        this.player = player;
    }

    public static FawePlayer wrap(Player player) {
        return new FawePlayer(player);
    }

    /** The cuboid selection, or null while a corner is missing. */
    public Region getSelection() {
        int[][] box = WorldEditPlugin.getSelection(player.getUniqueId());
        return box == null ? null : new Region(box);
    }

    /**
     * Always the one world, while FAWE gives the player's own world.
     */
    public World getWorld() {
        return World.MAIN;
    }
}
