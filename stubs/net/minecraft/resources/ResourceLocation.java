// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.resources;

import java.util.Arrays;
import java.util.stream.Collectors;

public record ResourceLocation(String namespace, String path) {
    /**
     * Does no character validation, while Minecraft rejects invalid namespaces and paths with an
     * exception.
     */
    public static ResourceLocation parse(String location) {
        int colon = location.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", location) : new ResourceLocation(location.substring(0, colon), location.substring(colon + 1));
    }

    public String englishName() {
        return Arrays.stream(path.split("_")).map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1)).collect(Collectors.joining(" "));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
