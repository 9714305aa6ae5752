// Stand-in for Bukkit's FileConfiguration: the top-level keys of a plug-in's config.yml, read over
// the defaults of the config.yml in its jar.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    private final Map<String, Object> values = new HashMap<>();

    public FileConfiguration(URL... sources) {
        for (URL source : sources) {
            try (InputStream in = source.openStream()) {
                Map<String, Object> read = new Yaml().load(in);
                if (read != null) {
                    values.putAll(read);
                }
            } catch (IOException missing) {
                // A plug-in without a config.yml, or one not saved yet, leaves its keys unset.
            }
        }
    }

    /**
     * A dotted path finds nothing here, unlike Bukkit, which reads nested sections.
     */
    public boolean getBoolean(String path) {
        return values.get(path) instanceof Boolean value && value;
    }

    public double getDouble(String path) {
        return values.get(path) instanceof Number value ? value.doubleValue() : 0;
    }

    public int getInt(String path) {
        return values.get(path) instanceof Number value ? value.intValue() : 0;
    }

    public Options options() {
        return new Options();
    }

    public static class Options {

        /**
         * Defaults are always read under the file's own values, and this stand-in saves no config,
         * so the setting changes nothing here.
         */
        public Options copyDefaults(boolean value) {
            return this;
        }
    }
}
