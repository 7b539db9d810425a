// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;

/**
 * No registry is kept, unlike Minecraft's TagKey, so tags of different registries with equal paths
 * compare equal.
 */
public record TagKey<T>(ResourceLocation location) {
    public static <T> TagKey<T> create(String path) {
        return new TagKey<>(new ResourceLocation("minecraft", path));
    }
}
