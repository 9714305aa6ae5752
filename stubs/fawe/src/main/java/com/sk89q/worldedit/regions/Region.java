// Stand-in for the WorldEdit Region of FAWE's era: a cuboid selection from its minimum to its
// maximum block.
package com.sk89q.worldedit.regions;

import com.sk89q.worldedit.BlockVector;

public class Region {

    private final BlockVector min;
    private final BlockVector max;

    /** box holds the minimum and the maximum block, each as x, y, z. */
    public Region(int[][] box) {
        min = new BlockVector(box[0][0], box[0][1], box[0][2]);
        max = new BlockVector(box[1][0], box[1][1], box[1][2]);
    }

    public BlockVector getMinimumPoint() {
        return min;
    }

    public BlockVector getMaximumPoint() {
        return max;
    }

    /** The number of blocks, corners included. */
    public int getArea() {
        return (max.getBlockX() - min.getBlockX() + 1) * (max.getBlockY() - min.getBlockY() + 1) * (max.getBlockZ() - min.getBlockZ() + 1);
    }
}
