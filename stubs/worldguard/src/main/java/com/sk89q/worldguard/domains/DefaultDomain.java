// Stand-in for WorldGuard's DefaultDomain: the players, by UUID, that own a region.
package com.sk89q.worldguard.domains;

import com.sk89q.worldguard.LocalPlayer;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class DefaultDomain {

    private final Set<UUID> players = new HashSet<>();

    public void addPlayer(LocalPlayer player) {
        players.add(player.getUniqueId());
    }

    public boolean contains(UUID uniqueId) {
        return players.contains(uniqueId);
    }
}
