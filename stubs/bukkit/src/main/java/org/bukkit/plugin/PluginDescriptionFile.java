// Stand-in for Bukkit's PluginDescriptionFile: a plug-in's plugin.yml and where it was found.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {

    private final URL source;
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(URL source) throws IOException {
        this.source = source;
        // Name, main and version go unchecked here; Bukkit rejects a plugin.yml missing one.
        try (InputStream in = source.openStream()) {
            yaml = new Yaml().load(in);
        }
    }

    /** A file that stands beside plugin.yml in the plug-in's jar. */
    public URL getResource(String name) throws IOException {
        return new URL(source, name);
    }

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    @SuppressWarnings("unchecked")
    public List<String> getDepend() {
        return (List<String>) yaml.getOrDefault("depend", List.of());
    }

    /** Each command's name with its plugin.yml entry (aliases, description). */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
    }
}
