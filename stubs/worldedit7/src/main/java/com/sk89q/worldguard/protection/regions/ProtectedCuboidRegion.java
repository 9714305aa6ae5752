// Stand-in for WorldGuard 7's ProtectedCuboidRegion over WorldEdit 7 block vectors.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.math.BlockVector3;

public class ProtectedCuboidRegion extends ProtectedRegion {

    public ProtectedCuboidRegion(String id, BlockVector3 min, BlockVector3 max) {
        // Corners are kept as given, while WorldGuard sorts them into minimum and maximum.
        super(id, new int[] {min.getX(), min.getY(), min.getZ()}, new int[] {max.getX(), max.getY(), max.getZ()});
    }
}
