// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.effect;

/**
 * Plain records keyed by id here; Minecraft registers each effect.
 */
public class MobEffects {
    public static final MobEffect f_19596_ = new MobEffect("minecraft:speed");
    public static final MobEffect f_19597_ = new MobEffect("minecraft:slowness");
    public static final MobEffect f_19600_ = new MobEffect("minecraft:strength");
    public static final MobEffect f_19603_ = new MobEffect("minecraft:jump_boost");
    public static final MobEffect f_19606_ = new MobEffect("minecraft:resistance");
    public static final MobEffect f_19609_ = new MobEffect("minecraft:invisibility");
}
