// Stand-in for Bukkit's Player: a sender with a UUID and only the permission nodes set on it, each
// granted or negated.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class Player extends CommandSender {

    private final UUID uniqueId = UUID.randomUUID();
    private final Map<String, Boolean> permissions = new HashMap<>();

    public Player(String name, PrintStream out) {
        super(name, out);
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void addPermission(String node, boolean value) {
        permissions.put(node, value);
    }

    @Override
    public boolean hasPermission(String node) {
        // Unset nodes give false here, unlike Bukkit, which falls back to the node's default and
        // may grant operators.
        return permissions.getOrDefault(node, false);
    }

    public Set<PermissionAttachmentInfo> getEffectivePermissions() {
        return permissions.entrySet().stream()
                .map(node -> new PermissionAttachmentInfo(node.getKey(), node.getValue()))
                .collect(Collectors.toSet());
    }
}
