// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
