// Stand-in for WorldEdit 7's LocalSession: a player's selection, as set with //pos1 and //pos2.
package com.sk89q.worldedit;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.world.World;

import java.util.UUID;

public class LocalSession {

    private final UUID owner;

    public LocalSession(UUID owner) {
        this.owner = owner;
    }

    /** The cuboid selection; every player stands in the one world, so world is not compared. */
    public Region getSelection(World world) throws IncompleteRegionException {
        int[][] box = WorldEditPlugin.getSelection(owner);
        if (box == null) {
            throw new IncompleteRegionException();
        }
        return new Region(box);
    }
}
