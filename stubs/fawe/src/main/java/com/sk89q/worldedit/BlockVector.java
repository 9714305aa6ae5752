// Stand-in for the WorldEdit BlockVector of FAWE's era: a block position.
package com.sk89q.worldedit;

public class BlockVector {

    private final int x;
    private final int y;
    private final int z;

    public BlockVector(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Selection corners are whole blocks already. */
    public BlockVector toBlockVector() {
        return this;
    }

    public int getBlockX() {
        return x;
    }

    public int getBlockY() {
        return y;
    }

    public int getBlockZ() {
        return z;
    }
}
