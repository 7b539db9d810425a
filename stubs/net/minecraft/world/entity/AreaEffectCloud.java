// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private LivingEntity owner;

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    public void setOwner(LivingEntity owner) {
        this.owner = owner;
    }

    /**
     * Held reference only; Minecraft also resolves the owner by UUID.
     */
    public LivingEntity m_19749_() {
        return owner;
    }
}
