// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    private final float explosionResistance;

    protected BlockBehaviour(Properties properties) {
        this.explosionResistance = properties.explosionResistance;
    }

    public float getExplosionResistance() {
        return explosionResistance;
    }

    /**
     * Holds only explosion resistance; Minecraft's also carry hardness and sound.
     */
    public static class Properties {
        private float explosionResistance;

        public static Properties of(float explosionResistance) {
            Properties properties = new Properties();
            properties.explosionResistance = explosionResistance;
            return properties;
        }

        public static Properties m_60926_(BlockBehaviour block) {
            return of(block.explosionResistance);
        }
    }
}
