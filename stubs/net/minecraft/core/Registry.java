// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> entries = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new LinkedHashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) {
        if (entries.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        entries.put(id, value);
        keys.put(value, id);
        return value;
    }

    /**
     * Unknown values give null here, unlike Minecraft's defaulted block registry, which falls back
     * to its default key.
     */
    public ResourceLocation getKey(T value) {
        return keys.get(value);
    }

    public Stream<T> m_123024_() {
        return entries.values().stream();
    }
}
