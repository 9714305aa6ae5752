/*
 * Handles the region-claim command for players. It checks the permission and a name argument, then
 * reads limits and prices from the plugin config. The player's WorldEdit selection is then checked
 * against the region-count limit, the size limit, name uniqueness, the player's balance and
 * overlap with regions the player doesn't own. Only when every check passes does it build a cuboid
 * WorldGuard region from the selection bounds, make the player its owner, add it to the world's
 * region manager and withdraw the charge through the Vault economy.
 */
package com.galnofen.wgrc;

import com.boydti.fawe.object.FawePlayer;
import com.sk89q.minecraft.util.commands.CommandException;
import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachmentInfo;

public class ClaimCommand implements CommandExecutor {

	/**
	 * Re-read from the plugin config on each player invocation, so a config reload applies to the
	 * next claim.
	 */
	private FileConfiguration config;
	
    /**
     * Group 1 captures the number at the end of a node such as wgrc.regionclaim.5.
     */
    private static final Pattern PERM_PATTERN = Pattern.compile("(?:wgrc.regionclaim.([0-9]+))");

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {		
		// Console senders are turned away before any config or selection work, and the notice goes
		// to the console log.
		if(!(sender instanceof Player)) {
			Chat.log("&cThis command is not supported for Console User.");
			return true;
		}
		
		config = WGRC.getWGRC().getConfig();
		
		Player p = (Player) sender;
		FawePlayer fp = FawePlayer.wrap(p);

		boolean flatRate = config.getBoolean("flat-rate");
		double cost = config.getDouble("cost");
		double charge = 0;
		int maxVolume = config.getInt("max-volume");
		int maxRegions = config.getInt("max-regions");
				
		if(!p.hasPermission("wgrc.claim")) {
			Chat.message(p, "&cYou don't have permission to claim land.");
			return true;
		} 
		
		if(args.length >= 1) {			
			WorldGuardPlugin wg = WGRC.getWG();
			try {
				wg.getWorldEdit();
			} catch (CommandException e) {
				e.printStackTrace();
			}
			
	    	RegionContainer rc = WorldGuard.getInstance().getPlatform().getRegionContainer();
			RegionManager rm = rc.get(fp.getWorld());
			
			Region sel = fp.getSelection();
			
			if(sel == null) {
				Chat.message(p, "&cYou must select an area to claim!");
				return true;
			}		
			
			// Counted in this world's region manager only, so regions the player owns in other
			// worlds don't count toward the limit.
			int pRGCount = rm.getRegionCountOfPlayer(wg.wrapPlayer(p));
			
			// Only granted nodes (value true) are parsed, so a number on a node set to false has
			// no effect.
			for (PermissionAttachmentInfo pinf : p.getEffectivePermissions()) // loop thru each permission
		    {
		        Matcher match = PERM_PATTERN.matcher(pinf.getPermission()); // get matcher object

		        while (pinf.getValue() && match.find())
		        {
		            try
		            {
		                // A digit run too large for an int throws NumberFormatException and is
		                // skipped.
		                int limit = Integer.parseInt(match.group(1));
		                
		                // The largest granted wgrc.regionclaim.N node wins; it can only raise the
		                // configured max-regions, never lower it.
		                maxRegions = limit > maxRegions ? limit : maxRegions;
		            }
		            catch (NumberFormatException e) {}
		        }
		    }
			
			// Example: with 3 existing regions and maxRegions 3, 3 + 1 > 3 blocks the claim; with
			// maxRegions 4 it goes ahead.
			if(pRGCount + 1 > maxRegions) {
				Chat.message(p, String.format("&cYou have reached your maximum limit of &4%d &cregions.", maxRegions));
				return true;
			}			
			
			// The block count from getArea is what is compared with max-volume and, below, what
			// per-block pricing multiplies.
			if(sel.getArea() > maxVolume) {
				Chat.message(p, String.format("&cYou cannot create a region with a volume greater than %,d", maxVolume));
				return true;
			} 	
			
			BlockVector min = sel.getMinimumPoint().toBlockVector();
			BlockVector max = sel.getMaximumPoint().toBlockVector();	
			
			// The name is checked only after the limits pass, so a taken name is reported only for
			// an otherwise valid selection.
			if(rm.hasRegion(args[0])) {
				Chat.message(p, "&cSorry, but a region with that name already exists!");
				return true;
			}
			double pBal = WGRC.getEconomy().getBalance(p);
			
			// A flat rate charges cost once; otherwise cost is per block, e.g. cost 0.5 over a
			// 10x10x10 selection of 1,000 blocks gives a charge of 500.00.
			if(flatRate) {
				if(pBal < cost) {
					Chat.message(p, String.format("&cYou need $%1$,.2f to claim a region!", cost));
					return true;
				}
				charge = cost;
			} else {
				charge = cost * sel.getArea();
				if(pBal < charge) {
					Chat.message(p, String.format("&cYou need $%1$,.2f to claim a region of this size!", charge));
					return true;
				}
			}
			ProtectedRegion rg = new ProtectedCuboidRegion(args[0], min, max);
			
			// Any intersecting region whose owners don't include the player's UUID cancels the
			// claim, while overlapping only the player's own regions is allowed.
			List<ProtectedRegion> overlap = rg.getIntersectingRegions(rm.getRegions().values());
			
			for(ProtectedRegion opr : overlap) {
				if(!opr.getOwners().contains(p.getUniqueId())) {
					Chat.message(p, "&cYour selection overlaps with another player's region!");
					return true;
				}
			}
	
			DefaultDomain owners = rg.getOwners();
			LocalPlayer lp =  wg.wrapPlayer(p);
			owners.addPlayer(lp);			
			
			// The region is stored and the success messages sent before the withdrawal runs.
			rm.addRegion(rg);
			
			Chat.message(p, "&aRegion '&2" + rg.getId() + "&a' created successfully!");
			Chat.message(p, String.format("&c$%1$,.2f has been taken from your account.", charge));
			WGRC.getEconomy().withdrawPlayer(p, charge);
						
		} else {
			// With no argument, nothing is looked up or charged.
			Chat.message(p, "&cPlease supply a name for the region you want to create.");
		}
		
		return true;
	}
}
