// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.scores.Scoreboard;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.create("overworld");
    public static final ResourceKey<Level> NETHER = ResourceKey.create("the_nether");
    public static final ResourceKey<Level> f_46430_ = ResourceKey.create("the_end");

    public final RandomSource f_46441_ = new RandomSource();
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Integer> levelEvents = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public long dayTime;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public abstract MinecraftServer m_7654_();

    public abstract List<? extends Player> m_6907_();

    public abstract Scoreboard m_6188_();

    protected abstract LevelEntityGetter<Entity> m_142646_();

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public RandomSource m_213780_() {
        return f_46441_;
    }

    /**
     * Day is judged from dimension and time alone, while Minecraft uses sky darkening.
     */
    public boolean m_46461_() {
        return dimension == f_46428_ && dayTime % 24000 < 12000;
    }

    public BlockState m_8055_(BlockPos pos) {
        // These height limits hold for every dimension here, unlike Minecraft, where the nether is
        // lower.
        if (pos.m_123342_() < -64 || pos.m_123342_() >= 320) {
            return Blocks.f_50626_.m_49966_();
        }
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Flags are ignored, with no height check or neighbour updates as Minecraft does.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (m_8055_(pos) == state) {
            return false;
        }
        if (state.m_60713_(Blocks.f_50016_)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void m_46796_(int type, BlockPos pos, int data) {
        levelEvents.add(type);
    }

    /**
     * No rays, randomness, entity damage or fire: any mode but NONE removes a block whose centre
     * lies within radius when (resistance + 0.3) * 0.3 is below radius, so stone at 6 needs radius
     * above 1.89.
     */
    public Explosion m_255391_(Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius, fire, interaction);
        explosions.add(explosion);
        if (interaction != ExplosionInteraction.NONE) {
            for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
                double dx = pos.m_123341_() + 0.5 - x, dy = pos.m_123342_() + 0.5 - y, dz = pos.m_123343_() + 0.5 - z;
                BlockState state = blocks.get(pos);
                if (Math.sqrt(dx * dx + dy * dy + dz * dz) <= radius && (state.m_60734_().getExplosionResistance() + 0.3f) * 0.3f < radius) {
                    blocks.remove(pos);
                    state.m_60734_().m_7592_(this, pos, explosion);
                }
            }
        }
        return explosion;
    }

    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return m_255391_(source, x, y, z, radius, false, interaction);
    }

    /**
     * Tests only the entity's position, not its bounding box as Minecraft does.
     */
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.contains(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).toList();
    }

    public boolean m_7967_(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this))) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }
}
