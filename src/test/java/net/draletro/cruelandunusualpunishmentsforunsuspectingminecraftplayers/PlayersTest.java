/*
 * Tests per-player effects on the TestHost server. Ticks slow sprinters, change held panes and
 * lower levels; opening the inventory and sleeping rearrange slots; changing dimension sends Holy
 * Land messages. The sun's random strike kills, broadcasts, counts deaths and re-equips the player
 * on respawn. The sun test steers its rolls by finding a java.util.Random seed whose first draws
 * hit the wanted branch and seeding the overworld's f_46441_ with it. That depends on the strike
 * drawing nextInt(30000), nextInt(10000) and nextInt(15000) in that order from that generator.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.scores.Objective;
import org.junit.jupiter.api.Test;

/**
 * Only the sun's test puts players in the overworld, so its strike can pick no one else.
 */
class PlayersTest {

    @Test
    void playerTicksSlowTheFastSwapPanesAndHoldTheLevelDown() {
        // The runner sprints holding Items.f_42184_ in slot 0. One tick gives it f_19597_, which
        // has 1 tick left after the next, and its held item becomes Items.f_42612_. The walker
        // does not sprint and gets no effect, yet ends at experience level -10.
        ServerPlayer runner = TestHost.join("Runner", Level.NETHER, 0.5, 64, 0.5);
        ServerPlayer walker = TestHost.join("Walker", Level.NETHER, 50.5, 64, 0.5);
        runner.setSprinting(true);
        runner.m_150109_().m_6836_(0, new ItemStack(Items.f_42184_));
        TestHost.tick(1);
        assertNotNull(runner.getEffect(MobEffects.f_19597_));
        TestHost.tick(1);
        assertEquals(1, runner.getEffect(MobEffects.f_19597_).duration());
        assertNull(walker.getEffect(MobEffects.f_19597_));
        assertEquals(Items.f_42612_, runner.m_21205_().m_41720_());
        assertEquals(-10, walker.getExperienceLevel());
    }

    @Test
    void openingOrClosingTheInventoryFillsEmptySlotsWithPanes() {
        ServerPlayer player = TestHost.join("Hoarder", Level.NETHER, 100.5, 64, 0.5);
        player.m_150109_().m_6836_(5, new ItemStack(Items.f_42411_));
        // Slot 5 holds an item, and slot 7 is emptied between opening and closing. Afterwards all
        // 36 slots except 5 hold Items.f_42184_, so slots emptied while the inventory is open are
        // filled again on closing.
        player.openInventory();
        player.m_150109_().m_6836_(7, ItemStack.f_41583_);
        player.closeInventory();
        for (int slot = 0; slot < 36; slot++) {
            assertEquals(slot == 5 ? Items.f_42411_ : Items.f_42184_, player.m_150109_().m_8020_(slot).m_41720_());
        }
    }

    @Test
    void sleepingSwapsEverySlotWithAnother() {
        ServerPlayer player = TestHost.join("Dreamer", Level.NETHER, 150.5, 64, 0.5);
        // Counts 1 to 36 tag the stacks. After sleeping no slot keeps its own count, and the
        // sorted counts still run 1 to 36, so the stacks are rearranged with none lost or copied.
        for (int slot = 0; slot < 36; slot++) {
            player.m_150109_().m_6836_(slot, new ItemStack(Items.f_42184_, slot + 1));
        }
        player.sleepInBed(new BlockPos(150, 64, 0));
        for (int slot = 0; slot < 36; slot++) {
            assertNotEquals(slot + 1, player.m_150109_().m_8020_(slot).m_41613_());
        }
        assertEquals(IntStream.rangeClosed(1, 36).boxed().toList(), player.m_150109_().f_35974_.stream().map(ItemStack::m_41613_).sorted().toList());
    }

    @Test
    void changingDimensionTellsThePlayerAboutTheHolyLand() {
        ServerPlayer player = TestHost.join("Traveller", Level.NETHER, 200.5, 64, 0.5);
        // Joining in Level.NETHER sends no Holy Land message. Entering Level.f_46428_ and then
        // leaving it each send a message of their own, and the entering text differs from the one
        // sent on joining there.
        assertFalse(player.messages.contains("Warning! You are now inside the Holy Land!"));
        player.changeDimension(TestHost.level(Level.f_46428_));
        assertEquals("Warning! You have entered the Holy Land!", player.messages.get(player.messages.size() - 1));
        player.changeDimension(TestHost.level(Level.f_46430_));
        assertEquals("You have left the Holy Land.", player.messages.get(player.messages.size() - 1));
    }

    /**
     * Tries seeds from 0 upward until a new Random with that seed passes the predicate, then gives
     * that seed to the overworld. The loop has no upper bound if no seed ever matches.
     */
    private static void seedOverworld(Predicate<Random> rolls) {
        long seed = 0;
        while (!rolls.test(new Random(seed))) {
            seed++;
        }
        TestHost.level(Level.f_46428_).f_46441_.setSeed(seed);
    }

    @Test
    void theSunStrikesByDayAndEachDeathIsCountedAndLaughedAt() {
        ServerPlayer heretic = TestHost.join("Heretic", Level.f_46428_, 300.5, 64, 0.5);
        ServerPlayer witness = TestHost.join("Witness", Level.NETHER, 300.5, 64, 0.5);
        ServerLevel overworld = heretic.serverLevel();
        assertTrue(heretic.messages.contains("Warning! You are now inside the Holy Land!"));

        // A 2 from nextInt(30000) is the strike roll. Before dayTime is set to 0 the heretic
        // survives it; the same roll kills later.
        seedOverworld(random -> random.nextInt(30000) == 2);
        TestHost.tick(1);
        assertTrue(heretic.isAlive());
        overworld.dayTime = 0;
        // Each later seed misses the earlier rolls and hits the next: 5 of 10000 gives the pardon
        // line and 8 of 15000 the warning.
        seedOverworld(random -> random.nextInt(30000) != 2 && random.nextInt(10000) == 5);
        TestHost.tick(1);
        assertTrue(heretic.messages.contains("[SUN] I'll let that sin go unpunished for now"));
        seedOverworld(random -> random.nextInt(30000) != 2 && random.nextInt(10000) != 5 && random.nextInt(15000) == 8);
        TestHost.tick(1);
        assertTrue(heretic.messages.contains("[SUN] You're on thin ice, heretic!"));
        seedOverworld(random -> random.nextInt(30000) == 2);
        TestHost.tick(1);
        assertFalse(heretic.isAlive());
        assertTrue(overworld.sounds.contains(ModRegistrar.SUN_SNIPE.get()) && overworld.sounds.contains(ModRegistrar.LAUGHING.get()));
        assertTrue(witness.messages.contains("Heretic got shot for violating the rules of the Holy Land while the sun watched"));
        // The strike makes a radius-9 explosion that breaks blocks, plays both sounds and tells a
        // player in another dimension. It adds 1 to the heretic's score in the objective shown in
        // display slot 1.
        assertEquals(9, overworld.explosions.get(0).radius());
        assertEquals(Level.ExplosionInteraction.BLOCK, overworld.explosions.get(0).interaction());
        Objective deaths = TestHost.SERVER.getScoreboard().getDisplayObjective(1);
        assertTrue(deaths.name().startsWith("the name for this objective that tracks deaths"));
        assertEquals(1, deaths.scores().get("Heretic"));

        // Respawning fills chest, legs and feet with fixed items and leaves the head empty.
        // Calling SunAssassinate directly counts a second death.
        heretic.respawn();
        assertEquals(Items.f_42408_, heretic.getItemBySlot(EquipmentSlot.CHEST).m_41720_());
        assertEquals(Items.f_42462_, heretic.getItemBySlot(EquipmentSlot.LEGS).m_41720_());
        assertEquals(Items.f_42463_, heretic.getItemBySlot(EquipmentSlot.FEET).m_41720_());
        assertTrue(heretic.getItemBySlot(EquipmentSlot.HEAD).m_41619_());
        SunAsssassinationHandler.SunAssassinate(overworld);
        assertEquals(2, deaths.scores().get("Heretic"));
        heretic.respawn();

        // Right after respawning, the same killing roll leaves the heretic alive and the count
        // still at 2.
        seedOverworld(random -> random.nextInt(30000) == 2);
        TestHost.tick(1);
        assertTrue(heretic.isAlive());
        assertEquals(2, deaths.scores().get("Heretic"));
    }
}
