/*
 * Compares the plugin's declared version with the first line of a remote version lookup and logs
 * whether an update is available. When the update-check flag is off, it only logs that the check
 * is disabled.
 */
package com.galnofen.wgrc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateChecker {
	
	protected static void run() {
		if(WGRC.getWGRC().getConfig().getBoolean("update-check")) {
			Chat.log("&fChecking for updates..");
			HttpURLConnection connection;
			try {
				connection = (HttpURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=58723").openConnection();
				
				// Only the first response line is read, and any text that differs from the plugin
				// version, ignoring case, is reported as an update.
				String ver = new BufferedReader(new InputStreamReader(connection.getInputStream())).readLine();
				connection.disconnect();
				if (ver.equalsIgnoreCase(WGRC.getWGRC().getDescription().getVersion())) {
					Chat.log("&aWGRC is up to date.");
				} else {
					Chat.log("&eUpdate &6" + ver + "&e available for WGRC!");
					Chat.log("&eDownload the update from: https://www.spigotmc.org/resources/world-guard-region-claim.58723/");
				}
				
			} catch (IOException e) {
				Chat.log("&cError: Contact to Spigot failed.");
				e.printStackTrace();
			}		
		} else {
			Chat.log("&cUpdateChecker is set to false.");
		}
	}

}
