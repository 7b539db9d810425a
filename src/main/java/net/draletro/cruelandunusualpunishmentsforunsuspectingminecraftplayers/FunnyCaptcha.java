/*
 * Runs a timed chat challenge. InitCaptcha builds a random phrase of 1 to 10 characters, stores it
 * along with an empty response in the player's persistent data, and records the player in PLAYERS
 * with a countdown of twice the length. /submitcaptcha only writes the typed phrase into that
 * data. onWorldTick checks every stored entry every 40th END-phase tick: it counts down while the
 * response is empty and removes the entry on a match, a mismatch or a timeout. A mismatch or a
 * timeout also calls m_9942_ on the player's f_8906_.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class FunnyCaptcha {
    /**
     * Holds 71 entries, picked uniformly and with replacement. The letters leave out a, e, i, o, u
     * and y in both cases, and the digits leave out 0 and 1.
     */
    private static final List<String> CHARS = List.of(
            "b", "c", "d", "f", "g", "h", "j", "k", "l", "m",
            "n", "p", "q", "r", "s", "t", "v", "w", "x", "z",
            "[", "]", "{", "}", "|", "+", "=", "-", "_", "(", ")",
            "2", "3", "#", "4", "$", "5", "%",
            "6", "^", "7", "&", "*",
            "8", "9", "~", "`", ",", ".", "?", "/",
            "B", "C", "D", "F", "G", "H", "J", "K", "L", "M",
            "N", "P", "Q", "R", "S", "T", "V", "W", "X", "Z");

    /**
     * Static and shared by all levels, so the 40-tick period counts the ticks of every level
     * together, not the ticks of each level.
     */
    private static int TickCount = 0;
    /**
     * Maps each player to the checks left. A second InitCaptcha for the same player replaces both
     * the count and the stored phrase.
     */
    private static final HashMap<Player, Integer> PLAYERS = new HashMap<>();
    private static final Random random = new Random();

    /**
     * Appends len random entries; a len of zero or less gives an empty string.
     */
    private static String GetRandomAssortment(int len)
    {
        StringBuilder string = new StringBuilder();

        for(int i = len; i>0; i--)
        {
            string.append(CHARS.get(random.nextInt(CHARS.size())));
        }

        return string.toString();
    }

    public static void InitCaptcha(Player player)
    {
        // Difficulty sets both the phrase length and the countdown: 3 gives a 3-character phrase
        // and a count of 6.
        int Difficulty = random.nextInt(10)+1;
        String Captcha = GetRandomAssortment(Difficulty);
        player.m_213846_(Component.m_237113_("To prove you're not a bot, please retype the phrase using /submitcaptcha. You have "+Difficulty+" seconds. The captcha is:"));
        player.m_213846_(Component.m_237113_(Captcha));
        player.getPersistentData().m_128359_("CAPTCHA", Captcha);
        player.getPersistentData().m_128359_("CAPTCHA_RESP", "");
        // A count of 6 prints 6 down to 1 as time left over six checks, and the timeout fires on
        // the seventh check, when the value reaches 0.
        PLAYERS.put(player, Difficulty*2);
    }

    /**
     * greedyString makes the phrase everything after the command, spaces included; both commands
     * act on the source's m_230896_ player.
     */
    public void REGCOMMANDS(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        dispatcher.register(Commands.m_82127_("initcaptcha")
                .executes(commandContext -> {
                    InitCaptcha(commandContext.getSource().m_230896_());
                    return 1;
                }));

        dispatcher.register(Commands.m_82127_("submitcaptcha")
                .then(Commands.m_82129_("phrase", StringArgumentType.greedyString())
                        .executes(commandContext -> {
                            Player player = commandContext.getSource().m_230896_();
                            String phrase = StringArgumentType.getString(commandContext, "phrase");
                            // Only stores the answer. Checking waits for the next 40-tick pass, so
                            // a second submit before then overwrites the first.
                            player.getPersistentData().m_128359_("CAPTCHA_RESP", phrase);
                            return 1;
                        })));
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Only the END phase is handled, so each level tick counts once, and levels where m_5776_
        // is true are skipped.
        if (event.level.m_5776_() || event.phase != TickEvent.Phase.END) return;

        TickCount = (TickCount + 1) % 40;
        if (TickCount == 0) {
            // Each pass has a 1 in 10000 chance to start a challenge for a random player of this
            // level. The isEmpty check comes first because nextInt(0) would throw.
            if(random.nextInt(10000) == 5 && !event.level.m_6907_().isEmpty()) {
                Player plr = event.level.m_6907_().get(random.nextInt(event.level.m_6907_().size()));
                InitCaptcha(plr);
            }

            Iterator<Map.Entry<Player, Integer>> iterator = PLAYERS.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Player, Integer> entry = iterator.next();
                Player player = entry.getKey();
                int timeLeft = entry.getValue();

                // An entry whose data lacks either key is kept, but it is neither counted down nor
                // removed.
                if (player.getPersistentData().m_128441_("CAPTCHA") && player.getPersistentData().m_128441_("CAPTCHA_RESP")) {
                    String captcha = player.getPersistentData().m_128461_("CAPTCHA");
                    String response = player.getPersistentData().m_128461_("CAPTCHA_RESP");

                    // An empty response means no answer has come yet; the time printed is the
                    // value before the decrement.
                    if (response.isEmpty()) {
                        if(timeLeft <= 0) {
                            ((ServerPlayer)player).f_8906_.m_9942_(Component.m_237113_("You failed to answer the captcha in time."));
                            iterator.remove();
                        } else {
                            entry.setValue(timeLeft - 1);
                            player.m_213846_(Component.m_237113_("Captcha time left: " + timeLeft));
                        }
                    } else if (response.equals(captcha)) {
                        iterator.remove();
                        player.m_213846_(Component.m_237113_("Verified! No further action required."));
                    } else {
                        ((ServerPlayer)player).f_8906_.m_9942_(Component.m_237113_("You failed to answer the captcha correctly."));
                        iterator.remove();
                    }
                }
            }
        }
    }
}
