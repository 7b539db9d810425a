// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.util;

import java.util.Random;

/**
 * This stub extends java.util.Random, whereas Minecraft's RandomSource is an interface.
 */
public class RandomSource extends Random {
    public float m_188501_() {
        return nextFloat();
    }

    public int m_188503_(int bound) {
        return nextInt(bound);
    }

    public int m_216339_(int origin, int bound) {
        return nextInt(origin, bound);
    }
}
