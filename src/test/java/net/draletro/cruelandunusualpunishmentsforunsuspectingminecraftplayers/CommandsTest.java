/*
 * Drives the mod's chat commands through TestHost.SERVER.runCommand and checks the messages,
 * sounds, explosions and disconnects that follow. It covers the double-or-nothing gamble on the
 * held stack, a captcha that removes players who answer wrongly or too late, and the config file
 * listing. Random outcomes are repeated in a bounded loop until both branches have been seen.
 * Commands are sent both with and without a leading slash.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class CommandsTest {

    @Test
    void doubleOrNothingWinsCappedLosesAndMocksAnEmptyHand() {
        ServerPlayer player = TestHost.join("Gambler", Level.f_46428_, 100.5, 64, 0.5);
        ServerPlayer watcher = TestHost.join("Watcher", Level.f_46428_, 200.5, 64, 0.5);
        Level level = player.m_9236_();
        boolean won = false, lost = false;
        // Each round refills the hand with 40 of Blocks.f_49999_'s item and clears the watcher's
        // log. A win leaves 64, not 80, so the doubled stack is capped. A loss empties the hand,
        // plays a sound and sends the watcher an action-bar jeer.
        for (int i = 0; i < 200 && !(won && lost); i++) {
            player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Blocks.f_49999_.m_5456_(), 40));
            watcher.messages.clear();
            TestHost.SERVER.runCommand(player, "/doubleornothingitem");
            if (player.m_21205_().m_41619_()) {
                lost = true;
                assertTrue(player.messages.contains("The house always wins, you gambling addict"));
                assertEquals("[action bar] Gambler just lost all their oak log! HAHA!!!", watcher.messages.get(0));
                assertTrue(level.sounds.contains(SoundEvents.f_11894_));
            } else {
                won = true;
                assertEquals(64, player.m_21205_().m_41613_());
                assertEquals("[action bar] Gambler just doubled 64 oak log", watcher.messages.get(0));
                assertTrue(level.sounds.contains(SoundEvents.f_11871_));
            }
        }
        assertTrue(won && lost);

        // An empty hand gets the one-line reply "really?" and a radius-4 explosion at the player's
        // x of 100.5.
        player.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        TestHost.SERVER.runCommand(player, "doubleornothingitem");
        assertEquals("really?", player.messages.get(player.messages.size() - 1));
        Explosion explosion = level.explosions.get(level.explosions.size() - 1);
        assertEquals(4.0f, explosion.radius());
        assertEquals(100.5, explosion.x());
    }

    /**
     * Starts a captcha and checks that the second-to-last message is the prompt. It returns the
     * last message, which the tests submit as the answer.
     */
    private static String startCaptcha(ServerPlayer player) {
        TestHost.SERVER.runCommand(player, "/initcaptcha");
        assertTrue(player.messages.get(player.messages.size() - 2).startsWith("To prove you're not a bot"));
        return player.messages.get(player.messages.size() - 1);
    }

    /**
     * Ticks up to 400 times until the player leaves the server's player list, so the captcha
     * deadline has to fall inside that window.
     */
    private static void tickUntilGone(ServerPlayer player) {
        for (int i = 0; i < 400 && TestHost.SERVER.m_6846_().getPlayers().contains(player); i++) {
            TestHost.tick(1);
        }
    }

    @Test
    void captchaVerifiesTheRightAnswerAndDisconnectsWrongOrMissingOnes() {
        ServerPlayer right = TestHost.join("Right", Level.f_46428_, 300.5, 64, 0.5);
        TestHost.SERVER.runCommand(right, "/submitcaptcha " + startCaptcha(right));
        // Verification may come a few ticks after the right answer, so up to 20 ticks are allowed.
        for (int i = 0; i < 20 && !right.messages.contains("Verified! No further action required."); i++) {
            TestHost.tick(1);
        }
        assertTrue(right.messages.contains("Verified! No further action required."));

        ServerPlayer wrong = TestHost.join("Wrong", Level.f_46428_, 400.5, 64, 0.5);
        // The appended " nope" makes the answer wrong. That ends in a disconnect with its own
        // reason and removal from the level's player list.
        TestHost.SERVER.runCommand(wrong, "/submitcaptcha " + startCaptcha(wrong) + " nope");
        tickUntilGone(wrong);
        assertEquals("You failed to answer the captcha correctly.", wrong.f_8906_.getDisconnectReason().getString());
        assertFalse(wrong.serverLevel().m_6907_().contains(wrong));

        ServerPlayer silent = TestHost.join("Silent", Level.f_46428_, 500.5, 64, 0.5);
        startCaptcha(silent);
        // A bare submit is rejected by the command parser, so the captcha stays pending. Countdown
        // messages follow, then the timeout disconnect with a different reason.
        TestHost.SERVER.runCommand(silent, "/submitcaptcha");
        assertTrue(silent.messages.get(silent.messages.size() - 1).startsWith("Unknown or incomplete command"));
        tickUntilGone(silent);
        assertTrue(silent.messages.stream().anyMatch(message -> message.startsWith("Captcha time left: ")));
        assertEquals("You failed to answer the captcha in time.", silent.f_8906_.getDisconnectReason().getString());
    }

    @Test
    void configShowsAModsConfigFiles() {
        ServerPlayer player = TestHost.join("Configurer", Level.f_46428_, 600.5, 64, 0.5);
        // A mod with no config files gets one line naming the mod id.
        TestHost.SERVER.runCommand(player, "/config showfile cruelandunusualpunishmentsforunsuspectingminecraftplayers");
        assertEquals("No config files found for cruelandunusualpunishmentsforunsuspectingminecraftplayers", player.messages.get(player.messages.size() - 1));
    }
}
