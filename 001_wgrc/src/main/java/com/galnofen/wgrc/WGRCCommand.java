/*
 * Handles the plugin's main command. A single argument equal to reload, in any case, reloads the
 * config for senders with the reload permission. Any other arguments show the version and a help
 * listing.
 */
package com.galnofen.wgrc;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class WGRCCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			if(!sender.hasPermission("wgrc.reload")) {
				Chat.message(sender, "&cYou do not have permission to use this command.");
				return true;
			}

			// Commands read the config on each invocation, so the reloaded values apply to the
			// next claim or price check without re-registering anything.
			WGRC.getWGRC().reloadConfig();

			Chat.message(sender, "&eWorld Guard Region Claim reloaded successfully!");
			Chat.log("&eWorld Guard Region Claim reloaded successfully!");
			return true;

		}else {		

			// This branch needs no permission and also covers reload given with extra arguments.
			Chat.message(sender, "&7\\&eWorld Guard Region Claim&7\\&fPlugin Info");
			Chat.message(sender, "&8> &7Version &f" + WGRC.getWGRC().getDescription().getVersion());
			Chat.message(sender, "&8> &7Created By &fsample_author");
			Chat.message(sender, "&8> &c&o~Made with no \u2764 and lots of salt~");
			Chat.message(sender, "&8&m--------------------");
			Chat.message(sender, "&8> &7/claimregion <name> &e- &fUsed to claim a region.");
			Chat.message(sender, "&8> &7/claimprice &e- &fUsed to see what the price of a region selection is.");
			Chat.message(sender, "&8> &7/overlaps &e- &fUsed to see what regions overlap with your selection.");
			Chat.message(sender, "&8> &7/wgrc reload &e- &fReload WGRC config.yml file.");
			Chat.message(sender, "&8&m--------------------");
			return true;
		}
	}
}
