/*
 * Changes the fight in the Level.f_46430_ dimension through static state shared by one level tick
 * handler. Once players have been present for 100 ticks, each end crystal within SearchArea is
 * encased in nested cubes of blocks. After that, every 200 ticks, if a dragon was seen on the
 * previous tick, it spawns creatures near the origin for each player, partly limited by a monster
 * cap. Separately, placing a bed in that dimension spawns an extra dragon above the player. The
 * counters are global, not kept per player.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EndFightModifier
{
    /**
     * Crystals are found only within ±500 on x and z and from y -64 to 256.
     */
    private static final AABB SearchArea = new AABB(-500, -64, -500, 500, 256, 500);
    private static int WaitDuration = 0; // Number of ticks since there began to be players in the end
    private static int SpawningTimer = 0; // Counts up to 200 and then resets, allowing spawns when 0
    /**
     * Updated only after onEndDimensionTick runs, so each spawning check uses the previous tick's
     * value. It starts false, so the first active tick never spawns.
     */
    private static boolean DoesDragonExist = false;

    private static final Random random = new Random();

    /**
     * Scans the column down from y 256 to 1 and returns the first position whose block's default
     * state is neither of the two listed blocks. If every position matches, the loop ends at y 1
     * and returns that; y 0 is never checked.
     */
    private static BlockPos GetLowestBlock(int x, int z, ServerLevel level) {
        BlockPos testingpos = new BlockPos(x, 0, z);
        for (int y = 256; y > 0; y--) {
            testingpos = new BlockPos(x, y, z);
            BlockState state = level.m_8055_(testingpos).m_60734_().m_49966_();
            // Because default states are compared, any state variant of those two blocks counts as
            // a match.
            if (!(state == Blocks.f_50016_.m_49966_() || state == Blocks.f_50626_.m_49966_())) {
                break;
            }
        }
        return testingpos;
    }

    /**
     * Both corners are inclusive, and each axis counts upward, so a start coordinate above its end
     * fills nothing.
     */
    private static void FillRegion(ServerLevel level, BlockPos start, BlockPos end, Block block) {
        for (int x = start.m_123341_(); x <= end.m_123341_(); x++) {
            for (int y = start.m_123342_(); y <= end.m_123342_(); y++) {
                for (int z = start.m_123343_(); z <= end.m_123343_(); z++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    level.m_46597_(pos, block.m_49966_());
                }
            }
        }
    }

    private static List<EntityType> MOBS = List.of(EntityType.f_20453_, EntityType.f_20551_, EntityType.f_20491_);
    private static List<EntityType> ENTITIES = List.of(EntityType.f_20515_, EntityType.f_20465_, EntityType.f_20569_);


    // Encase each end crystal in nested shells of blocks
    public static void onEndDimensionLoad(ServerLevel level) {
        List<EndCrystal> Crystals = level.m_45976_(EndCrystal.class, SearchArea);
        for (EndCrystal crystal : Crystals) {
            BlockPos pos = crystal.m_20183_();

            // Order matters, because each smaller cube overwrites the centre of the one before.
            // The result is a 1-block shell of f_50080_, then one of f_49991_, then f_50080_, and
            // a 3×3×3 core of f_49990_ that includes the crystal's own position.
            FillRegion(level, pos.m_7918_(-4, -4, -4), pos.m_7918_(4, 4, 4), Blocks.f_50080_);
            FillRegion(level, pos.m_7918_(-3, -3, -3), pos.m_7918_(3, 3, 3), Blocks.f_49991_);
            FillRegion(level, pos.m_7918_(-2, -2, -2), pos.m_7918_(2, 2, 2), Blocks.f_50080_);
            FillRegion(level, pos.m_7918_(-1, -1, -1), pos.m_7918_(1, 1, 1), Blocks.f_49990_);
        }

    }

    public static void onEndDimensionTick(ServerLevel level) {
        // Counts 0 to 199 and wraps, so spawning runs on one tick in 200.
        SpawningTimer = (SpawningTimer + 1) % 200;
        MobCategory category = MobCategory.MONSTER;
        // The cap is the category's m_21608_() value doubled; for example, 70 gives 140.
        int cap = category.m_21608_() * 16 / 8;
        AtomicInteger mobCount = new AtomicInteger();
        // Counted once before the player loop, so every player's batch on this tick is checked
        // against the same count.
        level.m_142646_().m_142273_().forEach(candidate -> {
            if (candidate.m_6095_().m_20674_() == category) {
                mobCount.getAndIncrement();
            }
        });
        // Spawning repeats for each player present, so two players bring two batches on a spawning
        // tick.
        for (ServerPlayer player : level.m_6907_())
        {
            BlockPos lowestBlock = GetLowestBlock(player.m_146903_(), player.m_146907_(), level);
            if (SpawningTimer == 0 && DoesDragonExist)
            {
                if (mobCount.get() <= cap){
                    for (EntityType type : MOBS){
                        Entity entity = type.m_20615_(level);
                        if (entity instanceof Mob){
                            Mob mob = ((Mob) entity);
                            // Positions are absolute, not relative to the player: x and z from
                            // -100 to 99, at y 100.
                            mob.m_146884_(new Vec3(random.nextInt(200) - 100, 100, random.nextInt(200) - 100));
                            level.m_7967_(mob);
                        }
                    }
                }
                // These spawn whatever the monster count. Their x and z are random, but their y
                // comes from the current player's column.
                for (EntityType type : ENTITIES){
                    Entity entity = type.m_20615_(level);
                    entity.m_146884_(new Vec3(random.nextInt(200) - 100, lowestBlock.m_123342_(), random.nextInt(200) - 100));
                    level.m_7967_(entity);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event)
    {
        if (event.level.m_5776_() || event.phase != TickEvent.Phase.END || event.level.m_46472_() != Level.f_46430_) return;
        // Only the End's END phase gets past the check above, so the counters here advance once per
        // server tick.
        ServerLevel endLevel = event.level.m_7654_().m_129880_(Level.f_46430_);
        if (!endLevel.m_6907_().isEmpty()) // There are players in the end
        {
            // While players are present, WaitDuration rises by 1 per tick. At exactly 100 it steps
            // to 101 and encases the crystals once; from then on, each tick runs
            // onEndDimensionTick.
            if (WaitDuration > 100){
                onEndDimensionTick(endLevel);
                DoesDragonExist = !endLevel.m_8857_().isEmpty();
            }else if (WaitDuration == 100){
                WaitDuration++;
                onEndDimensionLoad(endLevel);
            } else {
                WaitDuration++;
            }
        }
        else
        {
            // Emptying the dimension resets the wait, so returning players cause another encasing
            // after 100 more ticks.
            WaitDuration = 0;
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event)
    {
        if (!event.getLevel().m_5776_() && event.getLevel() instanceof Level)
        {
            Level lvl = ((Level) event.getLevel());
            if (lvl.m_46472_() == Level.f_46430_) {
                BlockState state = event.getPlacedBlock();
                // Only a BedBlock placed by a ServerPlayer in this dimension triggers this, and
                // the placement itself is not cancelled.
                if (state.m_60734_() instanceof BedBlock && event.getEntity() instanceof ServerPlayer) {
                    ServerPlayer player = ((ServerPlayer) event.getEntity());
                    EnderDragon dragon = EntityType.f_20565_.m_20615_(lvl);
                    // The dragon appears 5 blocks above the player, with pitch 0 and a yaw of
                    // m_188501_() × 360.
                    dragon.m_7678_(player.m_20185_(), player.m_20186_() + 5, player.m_20189_(), lvl.f_46441_.m_188501_() * 360, 0);
                    lvl.m_7967_(dragon);
                    player.m_213846_(Component.m_237113_("lmao you tried to one-cycle? noob"));
                }
            }
        }
    }
}
