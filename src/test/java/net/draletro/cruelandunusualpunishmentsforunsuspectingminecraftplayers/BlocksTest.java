/*
 * Exercises the mod's block behaviour on the in-memory TestHost server. It covers infested blocks
 * that release mobs, ordinary blocks near players that turn infested, cursed breaks that spawn an
 * army, breaks that are refused or drop a related block, taunts and a dragon on placing blocks,
 * and the new ender eye. Each test joins players with TestHost.join at its own x coordinate and
 * dimension. Random outcomes are retried in bounded loops until the wanted case shows up. The
 * helpers breakAt, released, assertReleases, launchedColours and seer hold the repeated setup and
 * checks.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EndPortalFrameBlock;
import org.junit.jupiter.api.Test;

class BlocksTest {

    /**
     * Sets the block's default state at pos and has the player break it. The result is false when
     * the break was refused, so callers can retry until one goes through.
     */
    private static boolean breakAt(ServerPlayer player, BlockPos pos, Block block) {
        player.serverLevel().m_46597_(pos, block.m_49966_());
        return player.breakBlock(pos);
    }

    /**
     * Counts living entities of the type that carry MobEffects.f_19606_, which is how a released
     * mob is told apart from others of its kind.
     */
    private static long released(Level level, Class<? extends LivingEntity> type) {
        return TestHost.entities(level, type).stream().filter(mob -> mob.getEffect(MobEffects.f_19606_) != null).count();
    }

    /**
     * Breaks the block at (10, 64, 0), with up to 100 tries; refused tries must release nothing.
     * After 10 ticks it expects broken more marked mobs. It then places the block again and sets
     * off a radius-4 explosion at the block's centre (10.5, 64.5, 0.5). The spot must end as
     * Blocks.f_50016_, with exploded more mobs on top. With 12 and 6, the count goes from before
     * to before + 12, then to before + 18.
     */
    private static void assertReleases(ServerPlayer player, Block block, Class<? extends LivingEntity> type, int broken, int exploded) {
        ServerLevel level = player.serverLevel();
        BlockPos pos = new BlockPos(10, 64, 0);
        long before = released(level, type);
        for (int i = 0; i < 100 && !breakAt(player, pos, block); i++) {
            assertEquals(before, released(level, type));
        }
        TestHost.tick(10);
        assertEquals(before + broken, released(level, type));
        level.m_46597_(pos, block.m_49966_());
        level.m_254849_(null, 10.5, 64.5, 0.5, 4, Level.ExplosionInteraction.BLOCK);
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_50016_));
        assertEquals(before + broken + exploded, released(level, type));
    }

    @Test
    void infestedBlocksReleaseTheirMobsWhenBrokenOrExploded() {
        ServerPlayer player = TestHost.join("Miner", Level.NETHER, 0.5, 64, 0.5);
        // The player and position are shared across calls, but before is read again each time, so
        // mobs from the previous block type do not skew the next count. Endstone releases nothing
        // when exploded, and its break sends the player the message checked below. Deepslate
        // releases 24 per break.
        assertReleases(player, ModRegistrar.CURSED_INFESTED_STONE.get(), Silverfish.class, 12, 6);
        assertReleases(player, ModRegistrar.INFESTED_ENDSTONE.get(), Endermite.class, 12, 0);
        assertTrue(player.messages.contains("i have been broken :("));
        assertReleases(player, ModRegistrar.INFESTED_DEEPSLATE.get(), CaveSpider.class, 24, 6);
    }

    @Test
    void stoneEndStoneAndDeepslateNearPlayersBecomeInfested() {
        // The player stands at (1000.5, 64, 0.5). After one tick the blocks one below, three
        // across and two deep, and five above become the three infested kinds. The stone six along
        // x is left unchanged.
        ServerPlayer player = TestHost.join("Walker", Level.f_46428_, 1000.5, 64, 0.5);
        ServerLevel level = player.serverLevel();
        level.m_46597_(new BlockPos(1000, 63, 0), Blocks.f_50069_.m_49966_());
        level.m_46597_(new BlockPos(1003, 64, 2), Blocks.f_50259_.m_49966_());
        level.m_46597_(new BlockPos(1000, 69, 0), Blocks.f_152550_.m_49966_());
        level.m_46597_(new BlockPos(1006, 64, 0), Blocks.f_50069_.m_49966_());
        TestHost.tick(1);
        assertTrue(level.m_8055_(new BlockPos(1000, 63, 0)).m_60713_(ModRegistrar.CURSED_INFESTED_STONE.get()));
        assertTrue(level.m_8055_(new BlockPos(1003, 64, 2)).m_60713_(ModRegistrar.INFESTED_ENDSTONE.get()));
        assertTrue(level.m_8055_(new BlockPos(1000, 69, 0)).m_60713_(ModRegistrar.INFESTED_DEEPSLATE.get()));
        assertTrue(level.m_8055_(new BlockPos(1006, 64, 0)).m_60713_(Blocks.f_50069_));
    }

    @Test
    void aCursedBreakSpawnsTheMobsAroundThePlayer() {
        ServerPlayer player = TestHost.join("Unlucky", Level.f_46430_, 2000.5, 64, 0.5);
        // The friend is 100 blocks away and still gets the broadcast naming the unlucky player.
        ServerPlayer friend = TestHost.join("Friend", Level.f_46430_, 2100.5, 64, 0.5);
        ServerLevel level = player.serverLevel();
        // Entities appended after this index are the ones the cursed break spawned.
        int before = level.entities.size();
        // The curse is random, so breaks are repeated, up to 20000 times, until the player
        // receives the cursed message.
        for (int i = 0; i < 20000 && !player.messages.contains("You broke a cursed block! Good luck :)"); i++) {
            player.breakBlock(new BlockPos(2001, 64, 0));
        }
        assertTrue(friend.messages.contains("Unlucky broke a cursed block! Wish them luck."));
        List<Entity> spawned = level.entities.subList(before, level.entities.size());
        // The break spawns exactly 60 mobs, all at y 69, five above the player's 64, and within 10
        // blocks of (2000.5, 0.5) on x and z. Five are skeletons holding Items.f_42411_ and five
        // are EntityType.f_20493_ holding Items.f_42396_.
        assertEquals(60, spawned.size());
        for (Entity mob : spawned) {
            assertEquals(69, mob.m_20186_());
            assertTrue(Math.abs(mob.m_20185_() - 2000.5) <= 10 && Math.abs(mob.m_20189_() - 0.5) <= 10);
        }
        assertEquals(5, spawned.stream().filter(mob -> mob instanceof Skeleton skeleton && skeleton.m_21205_().m_41720_() == Items.f_42411_).count());
        assertEquals(5, spawned.stream().filter(mob -> mob.m_6095_() == EntityType.f_20493_ && ((LivingEntity) mob).m_21205_().m_41720_() == Items.f_42396_).count());
    }

    @Test
    void breakingIsSometimesRefusedAndSwapsTaggedBlocksForTheirKin() {
        ServerPlayer player = TestHost.join("Logger", Level.NETHER, 3000.5, 64, 0.5);
        ServerLevel level = player.serverLevel();
        BlockPos pos = new BlockPos(3001, 64, 0);
        // The held Items.f_42463_ must break during the loop: it ends empty and the item-break
        // sound plays.
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42463_));
        boolean refused = false, otherLog = false;
        // Starting with no item entities lets each accepted break be checked for exactly one drop.
        level.entities.removeIf(entity -> entity instanceof ItemEntity);
        // Breaks repeat until three things have been seen: a refusal, a drop from a block other
        // than Blocks.f_49999_, and the held item breaking.
        for (int i = 0; i < 1000 && !(refused && otherLog && player.m_21205_().m_41619_()); i++) {
            int messages = player.messages.size();
            // A refused break leaves the block in place and sends exactly one message.
            if (!breakAt(player, pos, Blocks.f_49999_)) {
                refused = true;
                assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_49999_));
                assertEquals(messages + 1, player.messages.size());
                continue;
            }
            assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_50016_));
            assertEquals(1, TestHost.entities(level, ItemEntity.class).size());
            for (ItemEntity drop : TestHost.entities(level, ItemEntity.class)) {
                // Maps the dropped item back to its block, which must carry BlockTags.f_13106_.
                // otherLog records any drop from a different block than the one broken.
                Block dropped = BuiltInRegistries.f_256975_.m_123024_().filter(block -> block.m_5456_() == drop.getItem().m_41720_()).findFirst().orElseThrow();
                assertTrue(dropped.m_49966_().m_204336_(BlockTags.f_13106_));
                otherLog |= dropped != Blocks.f_49999_;
            }
            level.entities.removeIf(entity -> entity instanceof ItemEntity);
        }
        assertTrue(refused && otherLog);
        assertTrue(player.m_21205_().m_41619_());
        assertTrue(level.sounds.contains(SoundEvents.ITEM_BREAK));

        // Blocks.f_50080_ is retried until a break goes through. It drops its own item, so it is
        // not swapped.
        for (int i = 0; i < 100 && !breakAt(player, pos, Blocks.f_50080_); i++) {
        }
        assertTrue(level.m_8055_(pos).m_60713_(Blocks.f_50016_));
        assertEquals(Blocks.f_50080_.m_5456_(), TestHost.entities(level, ItemEntity.class).get(0).getItem().m_41720_());
    }

    @Test
    void placingInsultsAndABedInTheEndSummonsADragon() {
        ServerPlayer builder = TestHost.join("Builder", Level.NETHER, 4000.5, 64, 0.5);
        // Places Blocks.f_49999_ along x at y 70, up to 200 times, until a message with the "[Oak
        // Log] " prefix arrives; every placement must succeed.
        for (int i = 0; i < 200 && builder.messages.stream().noneMatch(message -> message.startsWith("[Oak Log] ")); i++) {
            assertTrue(builder.placeBlock(new BlockPos(4000 + i, 70, 0), Blocks.f_49999_.m_49966_()));
        }
        assertTrue(builder.messages.stream().anyMatch(message -> message.startsWith("[Oak Log] ")));
        // A bed placed in Level.NETHER summons nothing. The same placement in Level.f_46430_
        // spawns an EnderDragon at y 69 and sends a taunt.
        builder.placeBlock(new BlockPos(4000, 64, 2), Blocks.RED_BED.m_49966_());
        assertTrue(TestHost.entities(builder.serverLevel(), EnderDragon.class).isEmpty());

        ServerPlayer sleeper = TestHost.join("Sleeper", Level.f_46430_, 4000.5, 64, 0.5);
        sleeper.placeBlock(new BlockPos(4000, 64, 2), Blocks.RED_BED.m_49966_());
        EnderDragon dragon = TestHost.entities(sleeper.serverLevel(), EnderDragon.class).get(0);
        assertEquals(69, dragon.m_20186_());
        assertTrue(sleeper.messages.contains("lmao you tried to one-cycle? noob"));
    }

    /**
     * Requires one FireworkRocketEntity at 'at' and nine END_SHARD item entities. It returns the
     * Colors array of the first entry in the rocket item's Fireworks/Explosions tag list.
     */
    private static int[] launchedColours(ServerLevel level, BlockPos at) {
        FireworkRocketEntity rocket = TestHost.entities(level, FireworkRocketEntity.class).get(0);
        assertEquals(at, rocket.m_20183_());
        assertEquals(9, TestHost.entities(level, ItemEntity.class).stream().filter(shard -> shard.getItem().m_41720_() == ModRegistrar.END_SHARD.get()).count());
        CompoundTag explosion = (CompoundTag) ((ListTag) ((CompoundTag) rocket.getItem().getTag().get("Fireworks")).get("Explosions")).get(0);
        return (int[]) explosion.get("Colors");
    }

    /**
     * Sets yaw 0 and the given pitch, then uses a 16-stack of NEW_EYE_OF_ENDER once. The stack
     * must drop to 15 whichever branch the eye takes.
     */
    private static ServerPlayer seer(String name, ResourceKey<Level> dimension, double x, float pitch) {
        ServerPlayer player = TestHost.join(name, dimension, x, 64, 0.5);
        player.m_7678_(x, 64, 0.5, 0, pitch);
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(ModRegistrar.NEW_EYE_OF_ENDER.get(), 16));
        player.useItem();
        assertEquals(15, player.m_21205_().m_41613_());
        return player;
    }

    @Test
    void theEyeFillsFramesOpensThePortalOrPointsAtTheStronghold() {
        ServerLevel overworld = TestHost.level(Level.f_46428_);
        // Builds twelve frames around (5000, 63, 2), three per side, all filled with
        // EndPortalFrameBlock.f_53043_ except (5000, 63, 0). A seer looking straight down (pitch
        // 90) from (5000.5, 64, 0.5) fills that frame.
        for (int d = -1; d <= 1; d++) {
            for (BlockPos frame : List.of(new BlockPos(5000 + d, 63, 4), new BlockPos(4998, 63, 2 + d), new BlockPos(5002, 63, 2 + d), new BlockPos(5000 + d, 63, 0))) {
                boolean clicked = frame.equals(new BlockPos(5000, 63, 0));
                overworld.m_46597_(frame, Blocks.f_50258_.m_49966_().m_61124_(EndPortalFrameBlock.f_53043_, !clicked));
            }
        }
        ServerPlayer player = seer("Seer", Level.f_46428_, 5000.5, 90);
        assertTrue(overworld.m_8055_(new BlockPos(5000, 63, 0)).m_61143_(EndPortalFrameBlock.f_53043_));
        assertTrue(overworld.levelEvents.contains(1503) && overworld.sounds.contains(SoundEvents.f_11669_));
        // Filling the last frame sets Blocks.f_50257_ inside the ring and moves the player to
        // (5000, 65, 2).
        assertTrue(overworld.m_8055_(new BlockPos(5001, 63, 3)).m_60713_(Blocks.f_50257_));
        assertEquals(new BlockPos(5000, 65, 2), player.m_20183_());
        assertTrue(overworld.sounds.contains(SoundEvents.f_11860_));

        // With a structure of tag StructureTags.f_215882_ at x 6001, a level look launches a
        // rocket at (6001, 74, 0). In the nether, a structure at x 7010 yields a rocket at x 7020
        // with a different colour.
        overworld.placeStructure(StructureTags.f_215882_, new BlockPos(6001, 0, 0));
        seer("Pilgrim", Level.f_46428_, 6000.5, 0);
        assertArrayEquals(new int[] {16711680}, launchedColours(overworld, new BlockPos(6001, 74, 0)));

        ServerLevel nether = TestHost.level(Level.NETHER);
        nether.placeStructure(StructureTags.f_215882_, new BlockPos(7010, 0, 0));
        seer("Wanderer", Level.NETHER, 7000.5, 0);
        assertArrayEquals(new int[] {16776960}, launchedColours(nether, new BlockPos(7020, 74, 0)));

        // In Level.f_46430_, with no structure placed, the eye causes a radius-4 explosion at the
        // player's x of 8000.5.
        ServerPlayer lost = seer("Lost", Level.f_46430_, 8000.5, 0);
        assertEquals(4.0f, lost.serverLevel().explosions.get(0).radius());
        assertEquals(8000.5, lost.serverLevel().explosions.get(0).x());
    }
}
