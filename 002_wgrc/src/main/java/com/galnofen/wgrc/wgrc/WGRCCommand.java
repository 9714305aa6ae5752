/*
 * Handles the plugin's main command: with the single argument reload it re-reads the config file,
 * otherwise it prints version and usage lines.
 */
package com.galnofen.wgrc.wgrc;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import static com.galnofen.wgrc.wgrc.Chat.consoleLog;
import static com.galnofen.wgrc.wgrc.Chat.log;
import static com.galnofen.wgrc.wgrc.Chat.message;
import static com.galnofen.wgrc.wgrc.WGRC.getWGRC;
import static com.galnofen.wgrc.wgrc.WGRC.plugin;

public class WGRCCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Only exactly one argument matches; reload with extra arguments falls through to the help
        // text, which needs no permission.
        if(args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            if(!sender.hasPermission("wgrc.reload")) {
                message(sender, "&cYou do not have permission to use this command.");
                return true;
            }
            // The claim and price commands call getConfig on each use, so they see the reloaded
            // values at once.
            plugin.reloadConfig();
            message(sender,"&eWorld Guard Region Claim reloaded successfully!");
            consoleLog("&eWorld Guard Region Claim reloaded successfully!");
            return true;
        }

        // Sent through log rather than message, since this header already carries its own styled
        // tag in place of the prefix.
        log(sender,"&7\\&eWorld Guard Region Claim&7\\"+"&fPlugin Info");
        log(sender,"&8> &7Version &f"+getWGRC().getDescription().getVersion());
        log(sender,"&8> &7Created By &fsample_author");
        log(sender,"&8> &c&o~Made with no \u2764 and lots of salt~");
        log(sender,"&8&m--------------------");
        log(sender,"&8> &7/claimregion <name> &e- &fUsed to claim a region.");
        log(sender,"&8> &7/claimprice &e- &fUsed to see what the price of a region selection is.");
        log(sender,"&8> &7/wgrc reload &e- &fReload WGRC config.yml file.");
        log(sender,"&8&m--------------------");
        return true;
    }
}
