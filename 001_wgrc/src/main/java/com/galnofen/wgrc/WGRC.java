/*
 * Plugin entry point: on enable it stores itself in a static field, looks up a Vault economy
 * provider, runs the update check, binds the four commands to their executors and writes the
 * default config. The static accessors give the commands the plugin instance, WorldGuard and the
 * economy.
 */
package com.galnofen.wgrc;

import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class WGRC extends JavaPlugin {
	
	public static WGRC plugin;

	private static Economy econ = null;

	@Override
	public void onEnable() {
    	plugin = this;
    	
    	setupVault();

		Chat.log("&aLoaded World Guard Region Claim v" + getDescription().getVersion());
		Chat.log("&aMade with salt by: &2sample_author");
		
		UpdateChecker.run();

		getCommand("wgrc").setExecutor(new WGRCCommand());
		getCommand("regionclaim").setExecutor(new ClaimCommand());
		getCommand("claimprice").setExecutor(new ClaimCostCommand());
		getCommand("overlaps").setExecutor(new OverlapCommand());
		
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
	}
	
	/**
	 * Leaves econ null when Vault is disabled or when no economy provider is registered, since a
	 * missing registration ends in the caught NullPointerException.
	 */
	private void setupVault() {
        if (!Bukkit.getPluginManager().isPluginEnabled("Vault")) {
        	return;
        } else {
        	
        	try {
        		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        		econ = rsp.getProvider();
        	} catch (NullPointerException e) { 
        	}
        }
    }
	
	public static WGRC getWGRC() {
		return plugin;
	}
	
	public static WorldGuardPlugin getWG() {
        return WorldGuardPlugin.inst();
	}

    public static Economy getEconomy() {
        return econ;
    }
}
