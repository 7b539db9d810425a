// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> create(String location) {
        return new ResourceKey<>(ResourceLocation.parse(location));
    }
}
