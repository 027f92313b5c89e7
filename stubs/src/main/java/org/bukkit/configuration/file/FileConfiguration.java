/* Stand-in for the Bukkit API: a configuration read from a file. */
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration implements ConfigurationSection {

    protected Map<?, ?> map = Map.of();

    public Map<?, ?> values() {
        return map;
    }
}
