// Stand-in for WorldGuard's RegionManager: the regions of one world, by lower-case id.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class RegionManager {

    private final Map<String, ProtectedRegion> regions = new LinkedHashMap<>();

    public boolean hasRegion(String id) {
        return regions.containsKey(id.toLowerCase(Locale.ROOT));
    }

    public Map<String, ProtectedRegion> getRegions() {
        return Collections.unmodifiableMap(regions);
    }

    public void addRegion(ProtectedRegion region) {
        // Unlike WorldGuard, which saves regions to disk, an added region here lasts only until
        // the server stops.
        regions.put(region.getId(), region);
    }

    /** How many regions the player owns. */
    public int getRegionCountOfPlayer(LocalPlayer player) {
        return (int) regions.values().stream().filter(region -> region.getOwners().contains(player.getUniqueId())).count();
    }
}
