// Stand-in for WorldEdit 7's Region: a cuboid selection from its minimum to its maximum block.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.math.BlockVector3;

public class Region {

    private final BlockVector3 min;
    private final BlockVector3 max;

    /** box holds the minimum and the maximum block, each as x, y, z. */
    public Region(int[][] box) {
        min = new BlockVector3(box[0][0], box[0][1], box[0][2]);
        max = new BlockVector3(box[1][0], box[1][1], box[1][2]);
    }

    public BlockVector3 getMinimumPoint() {
        return min;
    }

    public BlockVector3 getMaximumPoint() {
        return max;
    }

    /** The number of blocks, corners included. */
    public long getVolume() {
        return (long) (max.getX() - min.getX() + 1) * (max.getY() - min.getY() + 1) * (max.getZ() - min.getZ() + 1);
    }
}
