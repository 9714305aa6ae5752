package com.galnofen.wgrc.wgrc;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * Static helpers for coloured output; every text passes through color, so '&' codes in any message
 * are translated before sending.
 */
public class Chat {

    /**
     * Sends a message to the console, tagged with the plugin name.
     * @param string - Custom String message
     */
    public static void consoleLog(String string){
        // The tag comes before the message, so a colour code at the start of the message does not
        // colour the tag.
        Bukkit.getConsoleSender().sendMessage(Chat.color("[WGRC] "+string));
    }

    /**
     * Sends a message to the sender, with the plugin prefix.
     * @param sender - receiver of the message
     * @param string - Custom String message
     */
    public static void message(CommandSender sender,String string) {
        // The prefix is joined before translation so its own '&' codes are translated too.
        sender.sendMessage(color(WGRC.prefix + string));
    }

    /**
     * Sends a message to the sender without the plugin prefix.
     * @param sender - receiver of the message
     * @param string - Custom String message
     */
    public static void log(CommandSender sender,String string) {
        sender.sendMessage(color(string));
    }

    /**
     * Converts & color codes to Minecraft color codes.
     * @param string text to convert
     */
    public static String color(String string) {
        // Only '&' followed by a valid colour or format code is replaced; other '&' characters are
        // left as they are.
        return ChatColor.translateAlternateColorCodes('&',string);
    }
}
