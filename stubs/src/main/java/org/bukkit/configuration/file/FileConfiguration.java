// Stand-in of the Bukkit API: the top-level keys of a YAML file.
package org.bukkit.configuration.file;

import java.util.*;

public class FileConfiguration {

    private final Map<String, Object> values;

    FileConfiguration(Map<String, Object> values) {
        this.values = values;
    }

    public String getString(String path) {
        return Objects.toString(values.get(path), null);
    }

    public double getDouble(String path) {
        return values.get(path) instanceof Number number ? number.doubleValue() : 0;
    }
}
