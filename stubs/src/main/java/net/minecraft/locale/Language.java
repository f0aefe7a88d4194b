// Stand-in for Minecraft's Language: en_us translations gathered from every assets/*/lang/en_us.json on the classpath.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class Language {
    private static Language instance;

    private final Map<String, String> entries = new HashMap<>();

    /**
     * Built once from every namespace's en_us.json; a key found in several files keeps the last
     * one read. Minecraft's default instance holds only vanilla en_us.
     */
    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            try {
                for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                    instance.load(url.toURI());
                }
            } catch (Exception e) {
                throw new IllegalStateException("Could not read language files", e);
            }
        }
        return instance;
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

    private void load(URI assets) throws IOException {
        if (!assets.getScheme().equals("jar")) {
            read(Path.of(assets));
            return;
        }
        try (FileSystem jar = FileSystems.newFileSystem(assets, Map.of())) {
            read(jar.provider().getPath(assets));
        }
    }

    private void read(Path assets) throws IOException {
        try (Stream<Path> namespaces = Files.list(assets)) {
            for (Path lang : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList()) {
                try (Reader reader = Files.newBufferedReader(lang)) {
                    new Gson().fromJson(reader, JsonObject.class).entrySet()
                            .forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        }
    }
}
