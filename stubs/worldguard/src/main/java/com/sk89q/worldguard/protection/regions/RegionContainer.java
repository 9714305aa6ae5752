// Stand-in for WorldGuard's RegionContainer: one RegionManager for each world.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.world.World;
import com.sk89q.worldguard.protection.managers.RegionManager;

import java.util.HashMap;
import java.util.Map;

public class RegionContainer {

    private final Map<String, RegionManager> managers = new HashMap<>();

    /**
     * Never null here, unlike WorldGuard when regions are disabled.
     */
    public RegionManager get(World world) {
        return managers.computeIfAbsent(world.getName(), name -> new RegionManager());
    }
}
