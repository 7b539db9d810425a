// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;

/**
 * Minecraft's Zombie extends Monster, not PathfinderMob directly.
 */
public class Zombie extends PathfinderMob {
    private boolean baby;

    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public boolean isBaby() {
        return baby;
    }

    /**
     * Flag only; Minecraft also adds a baby speed modifier.
     */
    @Override
    public void m_6863_(boolean baby) {
        this.baby = baby;
    }
}
