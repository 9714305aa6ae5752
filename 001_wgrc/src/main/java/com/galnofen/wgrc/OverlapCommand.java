/*
 * Lists the regions in the player's world that intersect the player's WorldEdit selection and that
 * the player doesn't own. A temporary cuboid region is built from the selection bounds only to run
 * WorldGuard's intersection test, and it is never added to the region manager. Regions owned by
 * the player are dropped from the result, so the count and the names cover only other owners'
 * land.
 */
package com.galnofen.wgrc;

import com.boydti.fawe.object.FawePlayer;
import com.sk89q.minecraft.util.commands.CommandException;
import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldguard.WorldGuard;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;
import com.sk89q.worldguard.protection.managers.RegionManager;
import com.sk89q.worldguard.protection.regions.ProtectedCuboidRegion;
import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import com.sk89q.worldguard.protection.regions.RegionContainer;

import java.util.Iterator;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class OverlapCommand implements CommandExecutor {

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			Chat.log("&cThis command is not supported for Console User.");
			return true;
		}
		
		Player player = (Player) sender;
		
		if(!player.hasPermission("wgrc.overlaps")) {
			Chat.message(sender, "&cYou do not have permission to use this command.");
			return true;
		}
		
		WorldGuardPlugin wg = WGRC.getWG();
		try {
			wg.getWorldEdit();
		} catch (CommandException e) {
			e.printStackTrace();
		}
		
		FawePlayer fp = FawePlayer.wrap(player);

		Region sel = fp.getSelection();
		
		if(sel == null) {
			Chat.message(player, "&cYou must select an area first!");
			return true;
		}
		
		BlockVector min = sel.getMinimumPoint().toBlockVector();
		BlockVector max = sel.getMaximumPoint().toBlockVector();
    	
    	RegionContainer rc = WorldGuard.getInstance().getPlatform().getRegionContainer();
		RegionManager rm = rc.get(fp.getWorld());

		// The id comes from the player name, and since the region is never registered it doesn't
		// touch stored regions.
		ProtectedRegion rg = new ProtectedCuboidRegion(player.getName() + "-overlap", min, max);
		List<ProtectedRegion> overlap = rg.getIntersectingRegions(rm.getRegions().values());

		// Iterator.remove drops the player's own regions from the list in place, while every other
		// id is appended with a trailing comma and space.
		Iterator<ProtectedRegion> ov = overlap.iterator();
		String ovList = "";
		while(ov.hasNext()) {
			ProtectedRegion next = ov.next();
			if(next.getOwners().contains(player.getUniqueId())) {
				ov.remove();
			} else {
				ovList += "&f" + next.getId() + "&e, ";
			}
		}
		
		if(overlap.isEmpty()) {
			Chat.message(player, "&eYour selection does not overlap with any regions.");
			return true;
		} else {
			// The plural s is added only when more than one region remains.
			Chat.message(player, String.format("&eYour selection overlaps with %d other region%s.", overlap.size(), overlap.size() > 1 ? "s" : ""));
			// The list is non-empty here, so cutting the last two characters removes just the
			// final comma and space, e.g. "a, b, " becomes "a, b" before the period.
			Chat.message(player, "&e" + ovList.substring(0, ovList.length() - 2) + ".");
		}
		
		return true;
	}

}
