// Stand-in for WorldEdit's World: every player of the stand-in server stands in the one world "world".
package com.sk89q.worldedit.world;

public class World {

    public static final World MAIN = new World("world");

    private final String name;

    private World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
