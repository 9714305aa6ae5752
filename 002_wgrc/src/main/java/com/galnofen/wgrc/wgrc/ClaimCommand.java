/*
 * Turns the player's current WorldEdit selection into a WorldGuard cuboid region, named by the
 * first argument and owned by that player, and charges them through the Vault economy held by
 * WGRC. Checks run in a fixed order, and each failure messages the player and returns true:
 * permission, name given, selection present, name free, region-count limit, volume limit, balance,
 * then overlap with regions the player does not own. Settings are read from the plugin config on
 * every call, so a reload takes effect on the next claim.
 */
package com.galnofen.wgrc.wgrc;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.math.BlockVector3;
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

import static com.galnofen.wgrc.wgrc.Chat.consoleLog;
import static com.galnofen.wgrc.wgrc.Chat.message;
import static com.galnofen.wgrc.wgrc.WGRC.getEconomy;
import static com.galnofen.wgrc.wgrc.WGRC.getWG;
import static com.galnofen.wgrc.wgrc.WGRC.plugin;

public class ClaimCommand implements CommandExecutor {

    private FileConfiguration config;
    /**
     * Captures the digits after wgrc.regionclaim; find() searches anywhere in a permission string,
     * so every such number found is tried as a region limit.
     */
    private final static Pattern PERM_PATTERN = Pattern.compile("(?:wgrc.regionclaim.([0-9]+))");

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if (!(sender instanceof Player)) {
            consoleLog("&cThis command is not supported for Console User.");
            return true;
        }

        // Refreshed on each call so that values re-read by the reload command apply without
        // recreating this executor.
        this.config = plugin.getConfig();
        WorldGuardPlugin wg = getWG();

        Player p = (Player) sender;
        LocalPlayer lp = wg.wrapPlayer(p);
        boolean flatRate = this.config.getBoolean("flat-rate");
        double cost = this.config.getDouble("cost");
        double charge = 0.0D;
        int maxVolume = this.config.getInt("max-volume");
        int maxRegions = this.config.getInt("max-regions");
        if (!p.hasPermission("wgrc.claim")) {
            message(p,"&cYou don't have permission to claim land.");
            return true;
        }
            if (args.length >= 1) {
                RegionContainer rc = WorldGuard.getInstance().getPlatform().getRegionContainer();
                RegionManager rm = rc.get(lp.getWorld());
                try {
                    // Fetched before the name check, so a player with no complete selection gets
                    // the select-an-area message from the catch below, whatever name they gave.
                    Region sel = WorldEdit.getInstance().getSessionManager().get(lp).getSelection(lp.getWorld());
                    if(rm.hasRegion(args[0])) {
                        message(p,"&cSorry, but a region with that name already exists.");
                        return true;
                    }

                    int pRGCount = rm.getRegionCountOfPlayer(lp);
                    // The highest granted wgrc.regionclaim.<n> permission raises the region limit
                    for(PermissionAttachmentInfo pinf : p.getEffectivePermissions())
                    {
                        Matcher match = PERM_PATTERN.matcher(pinf.getPermission());
                        // Only permissions granted as true count, and a limit can only raise the
                        // configured value: with max-regions 3, wgrc.regionclaim.5 gives 5 while
                        // wgrc.regionclaim.2 leaves 3.
                        while(pinf.getValue() && match.find())
                        {
                            try
                            {
                                // Digit runs too large for an int throw here and are skipped,
                                // keeping the current limit.
                                int limit = Integer.parseInt(match.group(1));
                                maxRegions = (limit > maxRegions) ? limit : maxRegions;
                            }
                            catch(NumberFormatException ignore) { }
                        }
                    }

                    // The new region must still fit: a player already counted with 3 regions under
                    // a limit of 3 is refused.
                    if(pRGCount + 1 > maxRegions) {
                        message(p,String.format("&cYou have reached your max limit of &4%d &cregions.", maxRegions));
                        return true;
                    }
                    if (sel.getVolume() > maxVolume) {
                        message(p,String.format("&cYou cannot create a region with a volume greater than %,d",maxVolume));
                        return true;
                    }

                    if(rm.hasRegion(args[0])) {
                        message(p,"&cSorry, but a region with that name already exists!");
                        return true;
                    }

                    BlockVector3 min = sel.getMinimumPoint();
                    BlockVector3 max = sel.getMaximumPoint();
                    double pBal = getEconomy().getBalance(p);

                    // Flat rate charges cost once per claim whatever the size; otherwise cost is
                    // per block, so 0.5 over a 10x10x10 selection of 1,000 blocks charges 500.00.
                    if(flatRate) {
                        if (pBal < cost) {
                            message(p,String.format("&cYou need $%1$,.2f to claim a region!", cost));
                            return true;
                        }
                        charge=cost;
                    }
                    else {
                        charge=cost*sel.getVolume();
                        if (pBal<charge) {
                            message(p,String.format("&cYou need $%1$,.2f to claim a region of this size!", charge));
                            return true;
                        }
                    }

                    ProtectedRegion rg = new ProtectedCuboidRegion(args[0],min,max);
                    // Tested against every region in the world's manager; an intersecting region
                    // is allowed only if the player's UUID is among its owners, so players may
                    // overlap their own claims.
                    List<ProtectedRegion> overlap = rg.getIntersectingRegions(rm.getRegions().values());
                    for(ProtectedRegion opr : overlap)
                    {
                        if(!opr.getOwners().contains(p.getUniqueId())) {
                            message(p,"&cYour selection overlaps with another player's region.");
                            return true;
                        }
                    }

                    // Ownership is set on the region before it is handed to the manager; the
                    // charge computed above is withdrawn last.
                    DefaultDomain owners = rg.getOwners();
                    owners.addPlayer(lp);
                    rm.addRegion(rg);
                    message(p, "&aRegion '&2" + rg.getId() + "&a' created successfully!");
                    message(p, String.format("&c$%1$,.2f has been taken from your account.", charge));
                    getEconomy().withdrawPlayer(p,charge);
                } catch (IncompleteRegionException e) {
                    message(p, "&cYou must select an area to claim!");
                }
                return true;
            }
        message(p,"&cPlease specify a name for the region.");
        return true;
        }
}
