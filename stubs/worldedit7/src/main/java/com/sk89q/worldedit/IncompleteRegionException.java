// Stand-in for WorldEdit 7's IncompleteRegionException: a corner of the selection is missing.
package com.sk89q.worldedit;

public class IncompleteRegionException extends Exception {

    public IncompleteRegionException() {
        super("Make a region selection first.");
    }
}
