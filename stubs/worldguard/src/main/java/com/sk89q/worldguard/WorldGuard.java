// Stand-in for WorldGuard's core: its platform is the enabled WorldGuard plug-in.
package com.sk89q.worldguard;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

public final class WorldGuard {

    private static final WorldGuard instance = new WorldGuard();

    public static WorldGuard getInstance() {
        return instance;
    }

    /**
     * WorldGuard returns a WorldGuardPlatform here, not the plug-in.
     */
    public WorldGuardPlugin getPlatform() {
        return WorldGuardPlugin.inst();
    }
}
