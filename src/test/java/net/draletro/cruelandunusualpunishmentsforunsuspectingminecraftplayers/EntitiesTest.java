/*
 * Tests how the mod changes entities. It covers attack goals added to listed neutral mobs as they
 * join, an enderman in a boat sending it far away, buffs on mobs near players, refusal of
 * ownerless area-effect clouds, and the end fight's crystal cages and mob waves. Entities are made
 * with the spawn helper, and time moves only through TestHost.tick. Many checks therefore rest on
 * exact tick counts, such as 19 against 20 or a 100 tick wait before a 200 tick cycle.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.GoalSelector.WrappedGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class EntitiesTest {

    /**
     * Creates the entity, sets its position and adds it to the level. It returns the concrete type
     * so tests can read its fields.
     */
    private static <T extends Entity> T spawn(EntityType<T> type, ServerLevel level, double x, double y, double z) {
        T entity = type.m_20615_(level);
        entity.m_6034_(x, y, z);
        level.m_7967_(entity);
        return entity;
    }

    @Test
    void listedNeutralMobsGetTheAttackGoalsOnJoining() {
        ServerLevel level = TestHost.level(Level.NETHER);
        // Every type in NEUTRAL_MOBS gets a priority-1 target goal aimed at Player and a
        // priority-1 MeleeAttackGoal, each first in its selector. EntityType.f_20501_ is not
        // listed and gets no target goals.
        for (EntityType<?> type : AngryNeutralMobs.NEUTRAL_MOBS) {
            PathfinderMob mob = (PathfinderMob) spawn(type, level, 0, 64, 0);
            WrappedGoal target = mob.f_21346_.getAvailableGoals().get(0);
            WrappedGoal melee = mob.f_21345_.getAvailableGoals().get(0);
            assertEquals(1, target.priority());
            assertEquals(Player.class, ((NearestAttackableTargetGoal<?>) target.goal()).targetType);
            assertEquals(1, melee.priority());
            assertInstanceOf(MeleeAttackGoal.class, melee.goal());
        }
        assertTrue(spawn(EntityType.f_20501_, level, 0, 64, 0).f_21346_.getAvailableGoals().isEmpty());
    }

    @Test
    void anEndermanInABoatSendsItAwayAfterTwentyTicks() {
        ServerPlayer player = TestHost.join("Passenger", Level.NETHER, 100.5, 64, 0.5);
        Boat boat = spawn(EntityType.BOAT, player.serverLevel(), 100.5, 64, 0.5);
        EnderMan enderman = spawn(EntityType.f_20566_, player.serverLevel(), 100.5, 64, 0.5);
        player.startRiding(boat);
        enderman.startRiding(boat);
        // At tick 19 the boat has not moved. The 20th tick sends the boat, the player and the
        // enderman to (-1000, -1000, -1000) and messages the player.
        TestHost.tick(19);
        assertEquals(100.5, boat.m_20185_());
        TestHost.tick(1);
        for (Entity entity : new Entity[] {boat, player, enderman}) {
            assertEquals(new BlockPos(-1000, -1000, -1000), entity.m_20183_());
        }
        assertTrue(player.messages.contains("what were you expecting here?"));
    }

    @Test
    void mobsNearPlayersAreBuffedAndCloudsAreStopped() {
        ServerPlayer player = TestHost.join("Target", Level.f_46428_, 200.5, 64, 0.5);
        ServerLevel level = player.serverLevel();
        // The near mobs are 5 to 10 blocks from the player at (200.5, 64, 0.5); the skeleton is
        // about 8 away and the fox exactly 10. farZombie is about 30 away and must stay untouched.
        // Up to 10 ticks are allowed for the buffs to land.
        Zombie zombie = spawn(EntityType.f_20501_, level, 205, 64, 0);
        Spider spider = spawn(EntityType.f_20479_, level, 205, 64, 0);
        Creeper creeper = spawn(EntityType.f_20558_, level, 205, 64, 0);
        Skeleton skeleton = spawn(EntityType.f_20524_, level, 195, 70, 0);
        PathfinderMob fox = spawn(EntityType.f_20452_, level, 200, 64, 10);
        Zombie farZombie = spawn(EntityType.f_20501_, level, 230, 64, 0);
        for (int i = 0; i < 10 && zombie.getEffect(MobEffects.f_19600_) == null; i++) {
            TestHost.tick(1);
        }
        assertTrue(zombie.isBaby());
        assertTrue(spider.getEffect(MobEffects.f_19603_) != null);
        assertTrue(creeper.getEffect(MobEffects.f_19609_) != null && creeper.getEffect(MobEffects.f_19596_) != null && creeper.isSilent());
        assertTrue(skeleton.getEffect(MobEffects.f_19596_) != null);
        // The fox is renamed with its name hidden. The far zombie gets no name, so the renaming is
        // also limited by distance.
        assertEquals("Dinnerbone", fox.getCustomName().getString());
        assertFalse(fox.isCustomNameVisible());
        assertNull(farZombie.getEffect(MobEffects.f_19600_));
        assertNull(farZombie.getCustomName());
        // The creeper and the skeleton each count down their own speed, renewed every 5 ticks.
        TestHost.tick(20);
        assertTrue(creeper.getEffect(MobEffects.f_19596_).duration() > 72000 - 5);

        // A cloud owned by an EntityType.f_20565_ entity is accepted by m_7967_. An ownerless
        // cloud is refused, with m_7967_ returning false.
        AreaEffectCloud dragonBreath = EntityType.AREA_EFFECT_CLOUD.m_20615_(level);
        dragonBreath.setOwner(EntityType.f_20565_.m_20615_(level));
        assertTrue(level.m_7967_(dragonBreath));
        assertFalse(level.m_7967_(EntityType.AREA_EFFECT_CLOUD.m_20615_(level)));
    }

    private static long count(ServerLevel level, EntityType<?> type) {
        return level.entities.stream().filter(entity -> entity.m_6095_() == type).count();
    }

    @Test
    void theEndFightEncasesCrystalsAndSpawnsWavesWhileADragonLives() {
        // The crystal is at (50.5, 70, 50.5) and (54, 74, 54) is probed as part of its cage. After
        // a player arrives, the probe must stay Blocks.f_50016_ for 100 ticks and turn into
        // Blocks.f_50080_ within the next 30.
        ServerLevel end = TestHost.level(Level.f_46430_);
        end.m_46597_(new BlockPos(300, 60, 0), Blocks.f_50259_.m_49966_());
        EndCrystal crystal = spawn(EntityType.END_CRYSTAL, end, 50.5, 70, 50.5);
        ServerPlayer challenger = TestHost.join("Challenger", Level.f_46430_, 300.5, 64, 0.5);
        // The probe is cleared at the start of each of the two visits, so the second encasing is
        // newly placed and not left over from the first.
        for (int visit = 0; visit < 2; visit++) {
            end.m_46597_(new BlockPos(54, 74, 54), Blocks.f_50016_.m_49966_());
            TestHost.tick(100);
            assertTrue(end.m_8055_(new BlockPos(54, 74, 54)).m_60713_(Blocks.f_50016_));
            for (int i = 0; i < 30 && !end.m_8055_(new BlockPos(54, 74, 54)).m_60713_(Blocks.f_50080_); i++) {
                TestHost.tick(1);
            }
            assertTrue(end.m_8055_(new BlockPos(54, 74, 54)).m_60713_(Blocks.f_50080_));
            // Leaving empties the end, which resets the wait, so coming back encases the crystal again.
            challenger.changeDimension(TestHost.level(Level.NETHER));
            TestHost.tick(1);
            challenger.changeDimension(end);
        }
        // The cage has Blocks.f_49991_ at (53, 73, 53) and Blocks.f_50080_ at (52, 72, 48), and
        // the crystal's own block becomes Blocks.f_49990_.
        assertTrue(end.m_8055_(new BlockPos(53, 73, 53)).m_60713_(Blocks.f_49991_));
        assertTrue(end.m_8055_(new BlockPos(52, 72, 48)).m_60713_(Blocks.f_50080_));
        assertTrue(end.m_8055_(crystal.m_20183_()).m_60713_(Blocks.f_49990_));

        // Coming back waits 100 ticks again; then a whole 200 tick cycle passes with no dragon and no wave.
        TestHost.tick(301);
        assertEquals(0, count(end, EntityType.f_20515_));
        // Once a dragon is spawned at y 100, a wave arrives within 201 ticks with one each of six
        // types. The EntityType.f_20453_ appears at y 100 and the EntityType.f_20515_ at y 60.
        spawn(EntityType.f_20565_, end, 0, 100, 0);
        for (int i = 0; i < 201 && count(end, EntityType.f_20515_) == 0; i++) {
            TestHost.tick(1);
        }
        for (EntityType<?> type : new EntityType<?>[] {EntityType.f_20453_, EntityType.f_20551_, EntityType.f_20491_, EntityType.f_20515_, EntityType.f_20465_, EntityType.f_20569_}) {
            assertEquals(1, count(end, type));
        }
        assertEquals(100, end.entities.stream().filter(entity -> entity.m_6095_() == EntityType.f_20453_).findFirst().orElseThrow().m_20186_());
        assertEquals(60, end.entities.stream().filter(entity -> entity.m_6095_() == EntityType.f_20515_).findFirst().orElseThrow().m_20186_());

        // Even with 140 extra zombies present, the next wave adds a second EntityType.f_20515_ but
        // no second EntityType.f_20453_.
        for (int i = 0; i < 140; i++) {
            spawn(EntityType.f_20501_, end, 0, 64, 0);
        }
        for (int i = 0; i < 200 && count(end, EntityType.f_20515_) == 1; i++) {
            TestHost.tick(1);
        }
        assertEquals(2, count(end, EntityType.f_20515_));
        assertEquals(1, count(end, EntityType.f_20453_));
    }
}
