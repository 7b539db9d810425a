// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11669_ = create("block.anvil.place");
    public static final SoundEvent f_11860_ = create("block.end_portal.spawn");
    public static final SoundEvent f_11871_ = create("entity.experience_orb.pickup");
    public static final SoundEvent f_11894_ = create("entity.ender_dragon.growl");
    public static final SoundEvent ITEM_BREAK = create("entity.item.break");

    /**
     * Creates unregistered events; Minecraft registers each into its sound registry.
     */
    private static SoundEvent create(String path) {
        return SoundEvent.m_262824_(new ResourceLocation("minecraft", path));
    }
}
