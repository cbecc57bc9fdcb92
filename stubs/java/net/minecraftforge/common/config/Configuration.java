// Stand-in for Forge's Configuration: boolean properties in categories, kept in Forge's text form.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {
    private final File file;
    /** Category name to property name to {value, comment}. */
    private final Map<String, Map<String, String[]>> categories = new TreeMap<>();
    /** The file's text as it was last read or written. */
    private String seen = "";

    public Configuration(File file) {
        this.file = file;
        load();
    }

    public void load() {
        categories.clear();
        seen = read();
        parse(seen);
    }

    public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
        // The stand-in has no config screen: a file edited since it was last read or written is read again.
        String text = read();
        if (!text.equals(seen)) {
            seen = text;
            parse(text);
        }
        String[] property = categories.computeIfAbsent(category, c -> new TreeMap<>()).computeIfAbsent(name, n -> new String[] {String.valueOf(defaultValue), null});
        // The comment is stored as given, while Forge appends " [default: value]" to it.
        property[1] = comment;
        // Any text that is not a boolean reads as false here, while Forge's Property returns the
        // default instead.
        return Boolean.parseBoolean(property[0]);
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n\n");
        categories.forEach((category, properties) -> {
            out.append(category).append(" {\n");
            properties.forEach((name, property) -> {
                if (property[1] != null) out.append("    # ").append(property[1]).append('\n');
                out.append("    B:").append(name).append('=').append(property[0]).append('\n');
            });
            out.append("}\n\n");
        });
        try {
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        seen = out.toString();
    }

    private String read() {
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void parse(String text) {
        String category = null;
        for (String line : text.split("\n")) {
            line = line.trim();
            int equals = line.indexOf('=');
            if (line.endsWith("{")) {
                category = line.substring(0, line.length() - 1).trim();
            } else if (line.equals("}")) {
                category = null;
            } else if (category != null && line.startsWith("B:") && equals > 0) {
                // Only B: lines are read, so save writes back no other property type.
                categories.computeIfAbsent(category, c -> new TreeMap<>()).put(line.substring(2, equals), new String[] {line.substring(equals + 1), null});
            }
        }
    }
}
