/* Stand-in for the Bukkit API: a section of a YAML file, read by dotted paths. */
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ConfigurationSection {

    /** The section's keys and values, as the YAML parser gave them. */
    Map<?, ?> values();

    default Object get(String path) {
        Object value = values();
        for (String key : path.split("\\.")) {
            value = value instanceof Map<?, ?> map ? map.get(key) : null;
        }
        return value;
    }

    default ConfigurationSection getConfigurationSection(String path) {
        return get(path) instanceof Map<?, ?> map ? () -> map : null;
    }

    /**
     * deep is ignored here, whereas in Bukkit true also lists nested keys.
     */
    default Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        values().keySet().forEach(key -> keys.add(String.valueOf(key)));
        return keys;
    }

    default String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    /**
     * Numbers written as text give 0 here, whereas Bukkit parses them.
     */
    default int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    default double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    default boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }

    /** A new list on each call, empty where the path holds no list. */
    default List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) values.forEach(value -> list.add(String.valueOf(value)));
        return list;
    }
}
