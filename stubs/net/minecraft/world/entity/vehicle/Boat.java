// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Boat extends Entity {
    private float damage;

    public Boat(EntityType<? extends Boat> type, Level level) {
        super(type, level);
    }

    public void m_38311_(float damage) {
        this.damage = damage;
    }

    @Override
    public LivingEntity m_6688_() {
        return m_20197_().isEmpty() ? null : m_20197_().get(0) instanceof LivingEntity living ? living : null;
    }
}
