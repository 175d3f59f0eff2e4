// Stand-in for Bukkit's FileConfiguration, on snakeyaml.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Path file;
    private final Map<String, Object> root;

    public FileConfiguration(Path file) throws IOException {
        this.file = file;
        root = Files.exists(file) ? new Yaml().load(Files.readString(file)) : new LinkedHashMap<>();
    }

    public FileConfiguration options() { return this; }

    /**
     * Merges the bundled defaults into the loaded values at once and keeps existing ones, whereas
     * Bukkit only sets an option here.
     */
    public void copyDefaults(boolean copy) {
        if (copy) merge(new Yaml().load(getClass().getResourceAsStream("/config.yml")), root);
    }

    private static void merge(Map<?, ?> from, Map to) {
        from.forEach((key, value) -> {
            if (value instanceof Map && to.get(key) instanceof Map) merge((Map<?, ?>) value, (Map) to.get(key));
            else to.putIfAbsent(key, value);
        });
    }

    private Object get(String path) {
        Object value = root;
        for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        return value;
    }

    public String getString(String path) { return Objects.toString(get(path), null); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new Yaml().dump(root));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
