/*
 * Deals Float.MAX_VALUE damage and an explosion to a random player during level ticks, sends
 * taunts, and warns players who enter or leave the Level.f_46428_ dimension. onWorldTick drives
 * it: at the END phase of each tick it draws from the level's random source and either calls
 * SunAssassinate or messages a random player. The static HasAssassinationHappened flag links the
 * ticks of all levels, so one hit blocks further hits everywhere until a Level.f_46428_ tick where
 * m_46461_() is false clears it. The login and dimension-change handlers only send chat messages.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class SunAsssassinationHandler {

    /**
     * This flag is static, so every level that ticks shares it. Only the overworld's night clears it.
     */
    public static boolean HasAssassinationHappened = false;

    /**
     * A player is eligible only when their own level's m_46472_() equals Level.f_46428_, even if
     * another level is passed in; with no eligible player nothing happens.
     */
    public static void SunAssassinate(Level level) {
        // work on a copy so the level's own player list is left untouched
        List<Player> PLAYERS = new ArrayList<>(level.m_6907_());
        PLAYERS.removeIf(player -> player.m_9236_().m_46472_() != Level.f_46428_);

        if (!PLAYERS.isEmpty()) {
            // The bound is the list size, so the index is always in range; for example, with 3
            // eligible players m_188503_(3) yields 0, 1 or 2.
            Player RANDOM_PLAYER = PLAYERS.get(level.f_46441_.m_188503_(PLAYERS.size()));

            // play sound cuz epic
            level.m_5594_(null, RANDOM_PLAYER.m_20183_(), ModRegistrar.SUN_SNIPE.get(), SoundSource.PLAYERS, 1f, 1f);

            // shoot them with the most ironic damage source in the universe
            BlockPos pos = RANDOM_PLAYER.m_20183_();
            // The anonymous subclass replaces only m_6157_, so the death message is built from the
            // victim's m_7755_() text; the damage amount is Float.MAX_VALUE.
            RANDOM_PLAYER.m_6469_(new DamageSource(Holder.m_205709_(
                    new DamageType("sun_strike", 10)
            )) {
                @Override
                public Component m_6157_(LivingEntity livingEntity) {
                    return Component.m_237113_(livingEntity.m_7755_().getString() + " got shot for violating the rules of the Holy Land while the sun watched");
                }
            }, Float.MAX_VALUE);

            // annihilate where the hit came from
            level.m_254849_(RANDOM_PLAYER, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), 9, Level.ExplosionInteraction.BLOCK);
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {
        // Runs once per tick for each level, only at the END phase and only when m_5776_() is
        // false.
        if (event.phase == TickEvent.Phase.END && !event.level.m_5776_()) {
            Level level = event.level;

            // at most one assassination per day
            if (level.m_46461_() && !HasAssassinationHappened) {
                // 1/30000 chance every tick of sun assassination happening
                if (level.f_46441_.m_188503_(30000) == 2) {
                    // The flag is set even when SunAssassinate found no eligible player, so a
                    // winning roll with nobody to target still uses up the day.
                    SunAssassinate(level);
                    HasAssassinationHappened = true;
                }
                // 1/10000 chance every tick of taunt
                else if (level.f_46441_.m_188503_(10000) == 5) {
                    if (!level.m_6907_().isEmpty()) {
                        Player RANDOM_PLAYER = level.m_6907_().get(level.f_46441_.m_188503_(level.m_6907_().size()));
                        RANDOM_PLAYER.m_213846_(Component.m_237113_("[SUN] I'll let that sin go unpunished for now"));
                    }
                }
                // 1/15000 chance every tick of another taunt
                else if (level.f_46441_.m_188503_(15000) == 8) {
                    if (!level.m_6907_().isEmpty()) {
                        Player RANDOM_PLAYER = level.m_6907_().get(level.f_46441_.m_188503_(level.m_6907_().size()));
                        RANDOM_PLAYER.m_213846_(Component.m_237113_("[SUN] You're on thin ice, heretic!"));
                    }
                }
            }
            else if (level.m_46472_() == Level.f_46428_ && !level.m_46461_()) {
                // reset when night
                HasAssassinationHappened = false;
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // The cast assumes the logged-in entity is a ServerPlayer; any other entity type throws
        // ClassCastException.
        ServerPlayer player = (ServerPlayer) event.getEntity();
        if (player.m_9236_().m_46472_() == Level.f_46428_) {
            player.m_213846_(Component.m_237113_("Warning! You are now inside the Holy Land!"));
        }
    }

    @SubscribeEvent
    public static void onDimensionChange(PlayerEvent.PlayerChangedDimensionEvent event) {
        // Any destination other than Level.f_46428_ gets the leaving message, even when the player
        // was not coming from it.
        if (event.getTo() == Level.f_46428_) {
            event.getEntity().m_213846_(Component.m_237113_("Warning! You have entered the Holy Land!"));
        }
        else {
            event.getEntity().m_213846_(Component.m_237113_("You have left the Holy Land."));
        }
    }
}
