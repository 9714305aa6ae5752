// Stand-in for Bukkit's PermissionAttachmentInfo: one permission node a player has.
package org.bukkit.permissions;

public class PermissionAttachmentInfo {

    private final String permission;

    public PermissionAttachmentInfo(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
