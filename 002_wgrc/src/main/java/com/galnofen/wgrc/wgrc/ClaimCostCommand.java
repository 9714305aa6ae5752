/*
 * Answers the price command by pricing the player's current WorldEdit selection with the same
 * flat-rate and cost config keys the claim command uses. Unlike a claim, it checks only the
 * permission and the selection, not limits, balance, name or overlap, and it changes nothing.
 */
package com.galnofen.wgrc.wgrc;

import com.sk89q.worldedit.IncompleteRegionException;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldguard.LocalPlayer;
import com.sk89q.worldguard.bukkit.WorldGuardPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import static com.galnofen.wgrc.wgrc.Chat.consoleLog;
import static com.galnofen.wgrc.wgrc.Chat.message;
import static com.galnofen.wgrc.wgrc.WGRC.getWG;
import static com.galnofen.wgrc.wgrc.WGRC.plugin;

public class ClaimCostCommand implements CommandExecutor {

    private FileConfiguration config;
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Config is read before the sender check, so it is fetched even for console calls that are
        // then refused.
        this.config = plugin.getConfig();
        WorldGuardPlugin wg = getWG();
        Region sel = null;

        if (!(sender instanceof Player)) {
            consoleLog("&cThis command is not supported for Console User.");
            return true;
        }

        Player p = (Player) sender;
        LocalPlayer lp = wg.wrapPlayer(p);
        boolean flatRate = this.config.getBoolean("flat-rate");
        double cost = this.config.getDouble("cost");
        double price = 0.0d;
        if(!p.hasPermission("wgrc.claimprice")) {
            message(p,"&cYou don't have permission to check the price of land.");
            return true;
        }

        try {
            sel = WorldEdit.getInstance().getSessionManager().get(lp).getSelection(lp.getWorld());
            // With flat-rate off the price scales with volume: cost 0.25 over 2,000 blocks gives
            // 500.00, and the message also shows the per-block rate.
            price = flatRate ? cost : (cost * sel.getVolume());
            if(flatRate)
                message(p,String.format("&6The price of this region would be $%1$,.2f", price));
            else
                message(p,String.format("&6The price of this region would be $%1$,.2f @ %2$,.2f/block", price, cost));
        } catch (IncompleteRegionException e) {
            message(p,"&cYou must select an area to get the price!");
        }
        return true;
    }
}
