// Stand-in for Minecraft's StatCollector: translates from every assets/*/lang/en_US.lang on the class path.
package net.minecraft.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

public class StatCollector {
    private static final Properties TRANSLATIONS = new Properties();

    static {
        try {
            for (URL assets : Collections.list(StatCollector.class.getClassLoader().getResources("assets"))) {
                for (File domain : new File(assets.toURI()).listFiles()) {
                    File lang = new File(domain, "lang/en_US.lang");
                    if (!lang.isFile()) continue;
                    try (Reader reader = new InputStreamReader(new FileInputStream(lang), StandardCharsets.UTF_8)) {
                        TRANSLATIONS.load(reader);
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** An unknown key comes back as itself. */
    public static String func_74838_a(String key) {
        return TRANSLATIONS.getProperty(key, key);
    }

    public static String func_74837_a(String key, Object... args) {
        // Throws on a bad format, where Minecraft returns "Format error: " followed by the text.
        return String.format(func_74838_a(key), args);
    }
}
