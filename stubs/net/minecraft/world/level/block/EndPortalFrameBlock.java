// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.Property;

public class EndPortalFrameBlock extends Block {
    public static final Property<Boolean> f_53043_ = new Property<>("eye");

    public EndPortalFrameBlock(Properties properties) {
        super(properties);
        // Lacks the facing property Minecraft's frame has.
        defaultState = stateOf(Map.of(f_53043_, false));
    }
}
