// Stand-in for WorldGuard's ProtectedRegion: an id, owners and a box of blocks, corners included.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldguard.domains.DefaultDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public abstract class ProtectedRegion {

    private final String id;
    private final int[] min;
    private final int[] max;
    private final DefaultDomain owners = new DefaultDomain();

    protected ProtectedRegion(String id, int[] min, int[] max) {
        // The id is not checked here, while WorldGuard throws IllegalArgumentException for an
        // invalid id.
        this.id = id.toLowerCase(Locale.ROOT);
        this.min = min;
        this.max = max;
    }

    public String getId() {
        return id;
    }

    public DefaultDomain getOwners() {
        return owners;
    }

    /** The regions that share at least one block with this one, in a new list. */
    public List<ProtectedRegion> getIntersectingRegions(Collection<ProtectedRegion> regions) {
        List<ProtectedRegion> intersecting = new ArrayList<>();
        for (ProtectedRegion region : regions) {
            boolean apart = false;
            for (int axis = 0; axis < 3; axis++) {
                apart |= region.max[axis] < min[axis] || region.min[axis] > max[axis];
            }
            if (!apart) {
                intersecting.add(region);
            }
        }
        return intersecting;
    }
}
