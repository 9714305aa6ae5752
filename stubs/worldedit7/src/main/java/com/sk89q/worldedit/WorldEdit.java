// Stand-in for WorldEdit 7's core: the entry point to the players' sessions.
package com.sk89q.worldedit;

import com.sk89q.worldedit.session.SessionManager;

public final class WorldEdit {

    private static final WorldEdit instance = new WorldEdit();

    public static WorldEdit getInstance() {
        return instance;
    }

    /**
     * WorldEdit keeps one SessionManager, while this makes a new one each call.
     */
    public SessionManager getSessionManager() {
        return new SessionManager();
    }
}
