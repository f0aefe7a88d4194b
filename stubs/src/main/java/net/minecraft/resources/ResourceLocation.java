// Stand-in for Minecraft's ResourceLocation: a validated namespace:path id.
package net.minecraft.resources;

import java.util.regex.Pattern;
import net.minecraft.ResourceLocationException;

public record ResourceLocation(String namespace, String path) {
    private static final Pattern VALID = Pattern.compile("[a-z0-9_.-]+:[a-z0-9_./-]*");

    public ResourceLocation {
        if (!VALID.matcher(namespace + ":" + path).matches()) {
            throw new ResourceLocationException("Invalid resource location: " + namespace + ":" + path);
        }
    }

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    // "ns:path", or "path" in the minecraft namespace.
    public static ResourceLocation parse(String id) {
        // An id that starts with a colon throws here, while Minecraft's parse gives that path the
        // minecraft namespace.
        int colon = id.indexOf(':');
        return colon < 0 ? withDefaultNamespace(id) : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public String getNamespace() {
        return namespace;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
