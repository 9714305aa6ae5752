// Stand-in for WorldEdit 7's SessionManager: hands out a player's session.
package com.sk89q.worldedit.session;

import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldguard.LocalPlayer;

public class SessionManager {

    public LocalSession get(LocalPlayer owner) {
        // WorldEdit reuses a player's session, while this makes a fresh one each call.
        return new LocalSession(owner.getUniqueId());
    }
}
