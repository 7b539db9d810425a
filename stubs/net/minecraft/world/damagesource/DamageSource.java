// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.damagesource;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;

public class DamageSource {
    private final Holder<DamageType> type;

    public DamageSource(Holder<DamageType> type) {
        this.type = type;
    }

    /**
     * This stub ignores the damage type and gives the name followed by " died", where Minecraft
     * builds a translated message from the type.
     */
    public Component m_6157_(LivingEntity killed) {
        return Component.m_237113_(killed.m_7755_().getString() + " died");
    }
}
