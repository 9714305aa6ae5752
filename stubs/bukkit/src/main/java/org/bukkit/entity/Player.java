// Stand-in for Bukkit's Player: a sender with a UUID and only the permission nodes granted to it.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class Player extends CommandSender {

    private final UUID uniqueId = UUID.randomUUID();
    private final Set<String> permissions = new HashSet<>();

    public Player(String name, PrintStream out) {
        super(name, out);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    @Override
    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    public Set<PermissionAttachmentInfo> getEffectivePermissions() {
        return permissions.stream().map(PermissionAttachmentInfo::new).collect(Collectors.toSet());
    }
}
