/*
 * Registers the doubleornothingitem command, which gambles the stack in the caller's main hand. An
 * empty hand gets a message and an explosion call at the player. Otherwise a one-in-three roll
 * either doubles the stack, up to its maximum size, or clears the hand; each outcome plays a sound
 * and sends a server-wide message. Registration happens only when the constructor runs with a
 * dispatcher.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import com.mojang.brigadier.CommandDispatcher;

import java.util.Random;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DoubleOrNothingCommand
{

    public DoubleOrNothingCommand(CommandDispatcher<CommandSourceStack> dispatcher)
    {
        dispatcher.register(Commands.m_82127_("doubleornothingitem").executes(command -> {
            Player player = command.getSource().m_230896_();
            MinecraftServer server = player.m_20194_();
            ItemStack stack = player.m_21205_();
            // A count of 0 is the empty-hand case. The explosion call uses strength 4.0 and
            // Level.ExplosionInteraction.MOB at the player's coordinates.
            if (stack.m_41613_() == 0) {
                player.m_213846_(Component.m_237113_("really?"));
                player.m_9236_().m_255391_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), 4.0f, true, Level.ExplosionInteraction.MOB);
            } else
            {
                Random rand = new Random();
                // nextInt(3) gives 0, 1 or 2, and only 0 wins, so the odds are one in three.
                boolean win = rand.nextInt(3) == 0;
                if (win) {
                    int count = stack.m_41613_(); // Current item count
                    int maxStack = stack.m_41741_(); // Maximum allowed stack size for the item
                    // Doubling is capped at the item's maximum stack size. With a maximum of 64,
                    // 20 becomes 40 and 40 becomes 64, while a full stack stays the same, so a win
                    // can gain nothing.
                    int newCount = Math.min(count * 2, maxStack);
                    stack.m_41764_(newCount);
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11871_, SoundSource.PLAYERS, 1.0F, 1.2F);
                    // Read after m_41764_, so the message shows the new capped count rather than
                    // twice the old one.
                    Component message = Component.m_237113_(player.m_7755_().getString() + " just doubled " + stack.m_41613_() +" " + stack.m_41720_().m_7626_(stack).getString().toLowerCase());
                    server.m_6846_().m_240416_(message, true);
                } else
                {
                    // Swaps in ItemStack.f_41583_, but the local stack still refers to the old
                    // stack, so the loss message below can still name its item.
                    player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
                    player.m_213846_(Component.m_237113_("The house always wins, you gambling addict"));
                    player.m_9236_().m_5594_(null, player.m_20183_(), SoundEvents.f_11894_, SoundSource.PLAYERS, 1.0F, 0.6F);
                    Component message = Component.m_237113_(player.m_7755_().getString() + " just lost all their " + stack.m_41720_().m_7626_(stack).getString().toLowerCase() +"! HAHA!!!");
                    server.m_6846_().m_240416_(message, true);
                }
            }
            // Returns 1 in every case: win, loss or empty hand.
            return 1;
        }));
    }
}
