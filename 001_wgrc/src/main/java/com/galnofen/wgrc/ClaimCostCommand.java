/*
 * Quotes what claiming the player's current WorldEdit selection would cost. It uses the same
 * flat-rate or per-block rule as the claim command, without checking limits, balance or overlaps
 * and without charging anything.
 */
package com.galnofen.wgrc;

import com.boydti.fawe.object.FawePlayer;
import com.sk89q.minecraft.util.commands.CommandException;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ClaimCostCommand implements CommandExecutor {

	private FileConfiguration config;

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Config is read on every call, even before the console check, so reloaded prices show up
		// at once.
		config = WGRC.getWGRC().getConfig();
		
		if(!(sender instanceof Player)) {
			Chat.log("&cThis command is not supported for Console User.");
			return true;
		}
		
		Player p = (Player) sender;
		
		FawePlayer fp = FawePlayer.wrap(p);

		boolean flatRate = config.getBoolean("flat-rate");
		double cost = config.getDouble("cost");
		double price = 0;
		
		if(!p.hasPermission("wgrc.claimprice")) {
			sender.sendMessage(Chat.color("&cYou don't have permission to check the price of land."));
			return true;
		} 
		
		WorldGuardPlugin wg = WGRC.getWG();
		try {
			wg.getWorldEdit();
		} catch (CommandException e) {
			e.printStackTrace();
		}
		
		Region sel = fp.getSelection();
		
		if(sel == null) {
			sender.sendMessage(Chat.color("&cYou must select an area to get the price!"));
			return true;
		}		
		
		// Per-block example: cost 2 and a 5x4x3 selection of 60 blocks give a price of 120.00,
		// shown with the 2.00/block rate.
		price = flatRate ? cost : cost * sel.getArea();
		
		if(flatRate) {
			p.sendMessage(Chat.color(String.format("&6The price of this region would be $%1$,.2f", price)));
		} else {
			p.sendMessage(Chat.color(String.format("&6The price of this region would be $%1$,.2f @ %2$,.2f/block", price, cost)));
		}
	
		return true;
	}

}
