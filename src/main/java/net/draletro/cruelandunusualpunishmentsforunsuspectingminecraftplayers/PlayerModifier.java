/*
 * Hooks player, block and inventory events on the Forge bus to hinder the player. Each tick slows
 * and changes players. Opening or closing the player inventory fills empty slots with
 * Items.f_42184_, which the tick handler in turn watches for in m_36056_(). Sleeping shuffles the
 * 36 main slots, and placing or breaking blocks may send chat lines from the two message lists or
 * swap the drop for another block of the same TagBlockRegistry category. Death sets up the
 * scoreboard and plays a sound, and respawn refits armor; all handlers share the static rand.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PlayerModifier {


    /**
     * Duration 1 and amplifier 2, so each copy handed out lasts a single tick and is reapplied every
     * tick while the check below holds.
     */
    private static final MobEffectInstance EFFECT_SLOWNESS = new MobEffectInstance(MobEffects.f_19597_, 1, 2);


    /**
     * Only onBlockPlace draws from this list. The § sequences are part of the strings and are sent
     * as written.
     */
    private static final List<String> INVENT_INSULTS = List.of(
            "You call§l that§r an inventory?",
            "I felt that. In my nonexistent soil.",
            "Something ain't right in those slots.",
            "You're living like this§l on purpose§r?",
            "Inventory crimes have been committed.",
            "I'm not associating with that chaos.",
            "Even a shulker box has standards.",
            "Just because you§l can§r carry it doesn’t mean you§l should.",
            "I refuse to exist under these conditions.",
            "Your hotbar gave me vertigo.",
            "Clean that up before placing me again.",
            "Was this curated by a raccoon?",
            "I almost placed myself sideways out of protest.",
            "This is what nightmares look like in NBT.",
            "I felt every stack misalignment like a punch.",
            "You're why item sorters exist.",
            "Call me when you discover organization.",
            "Dear god what the§k gggg§r is this?"
    );
    /**
     * Read only by onPlayerBreak, on the 1-in-25 path that cancels the break.
     */
    private static final List<String> BlockMessages = List.of(
            "Nope. Not today.",
            "Can we not?",
            "I'm feeling a bit... fragile right now.",
            "Try again tomorrow, maybe.",
            "I just got comfortable here.",
            "What if... we didn’t?",
            "I’m on break. Forever.",
            "You wouldn’t hit a block with anxiety, would you?",
            "Let's talk this out instead.",
            "I’m unionizing.",
            "Breaking me? In this economy?",
            "This is my safe space.",
            "I have abandonment issues, don’t leave me in item form.",
            "I don’t consent to this mining operation.",
            "NOOOOOOOOO DON'T BREAK ME PLEASE I DON'T WANNA BE A ITEM AGAIN!!!"
    );
    private static final List<Block> LOG_TYPES = List.of(
            Blocks.f_49999_, Blocks.f_50003_, Blocks.f_50000_,
            Blocks.f_50002_, Blocks.f_50004_, Blocks.f_50001_, Blocks.f_220832_, Blocks.f_271170_,
            Blocks.f_50686_,Blocks.f_50695_
    );

    /**
     * Shared templates. SetPlayerArmor hands out the results of m_41777_ rather than these
     * instances, so the static stacks themselves are not put on a player here.
     */
    public static final ItemStack HELMET = new ItemStack(Items.f_42407_);
    public static final ItemStack CHESTPLATE = new ItemStack(Items.f_42408_);
    public static final ItemStack LEGGINGS = new ItemStack(Items.f_42462_);
    public static final ItemStack BOOTS = new ItemStack(Items.f_42463_);

    private static final Random rand = new Random();

    /**
     * Covers only chest, legs and feet, and runs on every respawn.
     */
    public static void SetPlayerArmor(Player player) {
        player.m_8061_(EquipmentSlot.CHEST, CHESTPLATE.m_41777_());
        player.m_8061_(EquipmentSlot.LEGS, LEGGINGS.m_41777_());
        player.m_8061_(EquipmentSlot.FEET, BOOTS.m_41777_());
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {

        // The cast to ServerPlayer below relies on m_5776_() being false here.
        if (event.phase == TickEvent.Phase.END && !event.player.m_9236_().m_5776_()) {
            ServerPlayer player = (ServerPlayer) event.player;


            // Give Slowness
            if (!player.m_9236_().f_46443_ && event.player.m_6113_() > 0.11) {
                player.m_7292_(new MobEffectInstance(EFFECT_SLOWNESS));
            }

            // Items.f_42184_ is the item onInventoryChange puts into empty slots. Once such a
            // filler is in m_36056_(), it is replaced with a new Items.f_42612_ stack on the next
            // END tick.
            if (player.m_150109_().m_36056_().m_41720_() == Items.f_42184_) {
                player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42612_));
            }

            // Runs on every END tick with -10, so 20 ticks pass a total of -200.
            player.m_9174_(-10);
        }
    }

    /**
     * Not subscribed directly; the Open and Close handlers feed it, so slots are filled only when
     * a container opens or closes. Any container that is not an InventoryMenu is skipped.
     */
    public static void onInventoryChange(PlayerContainerEvent event) {
        Player player = event.getEntity();
        if (player.m_9236_().f_46443_) {
            return;
        }

        if (event.getContainer() instanceof InventoryMenu) {

            // Walks every index of f_35974_. Each slot where m_41619_() is true gets a new
            // Items.f_42184_ stack, so after the call no such slot remains in that range.
            for (int i = 0; i < player.m_150109_().f_35974_.size(); i++) {

                ItemStack stack = player.m_150109_().m_8020_(i);

                if (stack.m_41619_()) {
                    player.m_150109_().m_6836_(i, new ItemStack(Items.f_42184_));
                }
            }
        }
    }

    @SubscribeEvent
    public static void onInventoryClose(PlayerContainerEvent.Close event) {
        onInventoryChange(event);
    }

    @SubscribeEvent
    public static void onInventoryOpen(PlayerContainerEvent.Open event) {
        onInventoryChange(event);
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Deaths of other living entities are ignored. setupScoreboard gets or creates its
        // objective, so calling it on every death creates the objective only the first time.
        if (event.getEntity() instanceof ServerPlayer player) {
            ServerLevel level = (ServerLevel) player.m_9236_();
            ScoreboardHelper.setupScoreboard(level);
            level.m_5594_(null, player.m_20183_(), ModRegistrar.LAUGHING.get(), SoundSource.PLAYERS, 1.0f, 1.0f);
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            // nextInt(6) yields 0 to 5, so the message appears on about one placement in six.
            if (rand.nextInt(6) == 5) {
                String Identifier = "[" + event.getPlacedBlock().m_60734_().m_49954_().getString() + "]";
                // The index comes from the level's own random source, not from rand.
                String msg = Identifier + " " + INVENT_INSULTS.get(event.getLevel().m_213780_().m_216339_(0, INVENT_INSULTS.size()));
                player.m_213846_(Component.m_237113_(msg));
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        // There is no side check here; every respawn event refits the three armor slots.
        SetPlayerArmor(event.getEntity());
    }

    @SubscribeEvent
    public static void onPlayerSleepInBed(PlayerSleepInBedEvent event) {

        Player player = event.getEntity();
        // Indices holds the slots 0 to 35 that are not yet paired. Each pass removes two, so 18
        // passes use up all 36 and every slot is swapped exactly once with a random partner.
        ArrayList<Integer> Indices = new ArrayList<>();
        for (int i = 0; i < 36; i++) { Indices.add(i); }


        Inventory inventory = player.m_150109_();
        for(int i = 0; i < 18; i++){
            // Integer.valueOf makes remove delete the value slot1, not the element at position
            // slot1. With remove(int), the wrong entry would go and later picks could repeat a
            // slot. Example: after the first pick removes 7, Indices holds 35 values and the next
            // nextInt(35) chooses among them.
            int slot1 = Indices.get(rand.nextInt(Indices.size())); Indices.remove(Integer.valueOf(slot1));
            int slot2 = Indices.get(rand.nextInt(Indices.size())); Indices.remove(Integer.valueOf(slot2));

            // Both stacks are read before either slot is written, so the swap never reads a slot
            // it has just overwritten.
            ItemStack stack1 = inventory.m_8020_(slot1).m_278832_(); ItemStack stack2 = inventory.m_8020_(slot2).m_278832_();

            player.m_150109_().m_6836_(slot2, stack1); player.m_150109_().m_6836_(slot1, stack2);
        }
    }





    @SubscribeEvent
    public static void onPlayerBreak(BlockEvent.BreakEvent event) {
        // nextInt(25) equals 5 on about one break in 25. The break is then cancelled and one
        // random BlockMessages line is sent.
        if (rand.nextInt(25) == 5) {
            event.setCanceled(true);
            event.getPlayer().m_213846_(Component.m_237113_(BlockMessages.get(rand.nextInt(BlockMessages.size()))));
        } else {
            // Reached when the break goes ahead; the cast assumes the event's level is a Level.
            Level level = (Level) event.getLevel();

            BlockPos pos = event.getPos();
            BlockState state = level.m_8055_(pos);
            Block block = state.m_60734_();

            Player player = event.getPlayer();

            // Blocks outside TagBlockRegistry get no extra handling here.
            if (TagBlockRegistry.IsBlockInRegistry(block)) {
                Block randomBlock = TagBlockRegistry.GetRandomBlockOfCategory(TagBlockRegistry.GetBlockTagInRegistry(block));
                // The position is set to the default state of Blocks.f_50016_ with flag 3, then
                // one stack of the random block's item is dropped there. The event itself is not
                // cancelled on this path.
                level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
                Block.m_49840_(level, pos, new ItemStack(randomBlock.m_5456_()));

                ItemStack stack = player.m_21205_();
                // Passes 1 and the player to m_41622_ for the main-hand stack; its callback hands
                // InteractionHand.MAIN_HAND back through m_21190_.
                stack.m_41622_(1, player, p -> p.m_21190_(InteractionHand.MAIN_HAND));
            }
        }
    }
}
