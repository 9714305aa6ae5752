// Stand-in for the WorldGuard plug-in: holds the region managers of the running server.
package com.sk89q.worldguard.bukkit;

import com.sk89q.minecraft.util.commands.CommandException;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WorldGuardPlugin extends JavaPlugin {

    private static WorldGuardPlugin instance;

    /**
     * Regions live only in memory here; WorldGuard would load and save them, so this stub starts
     * empty on each server start.
     */
    private final RegionContainer regionContainer = new RegionContainer();

    @Override
    public void onEnable() {
        instance = this;
    }

    public static WorldGuardPlugin inst() {
        return instance;
    }

    public LocalPlayer wrapPlayer(Player player) {
        return new LocalPlayer(player.getUniqueId());
    }

    public WorldEditPlugin getWorldEdit() throws CommandException {
        if (!Bukkit.getPluginManager().isPluginEnabled("WorldEdit")) {
            throw new CommandException("WorldEdit does not appear to be installed.");
        }
        return (WorldEditPlugin) Bukkit.getPluginManager().getPlugin("WorldEdit");
    }

    public RegionContainer getRegionContainer() {
        return regionContainer;
    }
}
