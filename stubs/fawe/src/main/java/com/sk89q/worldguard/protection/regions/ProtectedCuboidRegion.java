// Stand-in for the WorldGuard ProtectedCuboidRegion of FAWE's era, over BlockVector corners.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;

public class ProtectedCuboidRegion extends ProtectedRegion {

    public ProtectedCuboidRegion(String id, BlockVector min, BlockVector max) {
        // Corners are kept as given, while WorldGuard sorts them into minimum and maximum.
        super(id, new int[] {min.getBlockX(), min.getBlockY(), min.getBlockZ()}, new int[] {max.getBlockX(), max.getBlockY(), max.getBlockZ()});
    }
}
