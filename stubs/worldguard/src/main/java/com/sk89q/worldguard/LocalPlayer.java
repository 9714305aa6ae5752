// Stand-in for WorldGuard's LocalPlayer: a player's UUID and world.
package com.sk89q.worldguard;

import com.sk89q.worldedit.world.World;

import java.util.UUID;

public class LocalPlayer {

    private final UUID uniqueId;

    public LocalPlayer(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    /**
     * Always the one world, while WorldGuard gives the player's own world.
     */
    public World getWorld() {
        return World.MAIN;
    }
}
