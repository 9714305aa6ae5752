/*
 * Compares the plugin's version with the version string returned by a public update endpoint and
 * reports the result to the console, but only when the update-check config flag is on.
 */
package com.galnofen.wgrc.wgrc;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import static com.galnofen.wgrc.wgrc.Chat.consoleLog;
import static com.galnofen.wgrc.wgrc.WGRC.getWGRC;

public class UpdateChecker {

    protected static void run(){
        if(getWGRC().getConfig().getBoolean("update-check")) {
            consoleLog("&fChecking for updates..");

            // The request runs on the calling thread; I/O failures are logged and never rethrown.
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL("https://api.spigotmc.org/legacy/update.php?resource=58723").openConnection();
                // Only the first line of the response is read and taken as the latest version; the
                // comparison ignores case, and any other text counts as an available update.
                String ver = new BufferedReader(new InputStreamReader(connection.getInputStream())).readLine();
                connection.disconnect();

                if(ver.equalsIgnoreCase(getWGRC().getDescription().getVersion()) )
                    consoleLog("&aWGRC is up to date.");
                else {
                    consoleLog("&eUpdate &6" + ver + "&e available for WGRC!");
                    consoleLog("&eDownload the update from: https://www.spigotmc.org/resources/world-guard-region-claim.58723/");
				}
            } catch (IOException e) {
                consoleLog("&cError: Contact to Spigot failed.");
                e.printStackTrace();
            }
        } else
            consoleLog("&cUpdateChecker is set to false.");
    }

}
