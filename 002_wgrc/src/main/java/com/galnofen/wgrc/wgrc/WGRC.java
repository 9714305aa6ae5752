/*
 * Plugin entry point: on enable it stores itself in a static field, looks up a Vault economy,
 * registers the three command executors, runs the update check and writes the default config. The
 * static accessors give the other classes the plugin, WorldGuard and the economy.
 */
package com.galnofen.wgrc.wgrc;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import static com.galnofen.wgrc.wgrc.Chat.consoleLog;

public final class WGRC extends JavaPlugin {

    public static WGRC plugin;
    private static Economy econ = null;
    public static String prefix = "&7\\&e&lWGRC&7\\";

    @Override
    public void onEnable() {
        // Set first, since the executors and the update check reach the config through this
        // static.
        plugin = this;
        setupVault();
        consoleLog("&aLoaded World Guard Region Claim v"+this.getDescription().getVersion());
        consoleLog("&aMade with salt by: &2sample_author");
        getCommand("wgrc").setExecutor(new WGRCCommand());
        getCommand("regionclaim").setExecutor(new ClaimCommand());
        getCommand("claimprice").setExecutor(new ClaimCostCommand());
        UpdateChecker.run();
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
    }

    private void setupVault() {
        if (Bukkit.getPluginManager().isPluginEnabled("Vault")) {
            try {
                // With Vault enabled but no economy registered, getRegistration returns null and
                // the resulting NullPointerException is swallowed, leaving econ null.
                RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
                econ = rsp.getProvider();
            } catch (NullPointerException ignore) { }
        }
    }

    public static WGRC getWGRC() {
        return plugin;
    }
    public static WorldGuardPlugin getWG() {
        return WorldGuardPlugin.inst();
    }
    public static Economy getEconomy() { return econ; }
}
