/*
 * Translates ampersand color codes into chat colors and sends the text either to the server
 * console with a WGRC prefix or to a given sender.
 */
package com.galnofen.wgrc;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Chat {

	public static void log(String string) {
		Bukkit.getConsoleSender().sendMessage(color("[WGRC] " + string));
	}

	public static void message(CommandSender sender, String string) {
		sender.sendMessage(color(string));
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}
}
