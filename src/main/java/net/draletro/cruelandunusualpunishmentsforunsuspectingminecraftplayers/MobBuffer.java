/*
 * Buffs hostile mobs near every player on a fixed tick cadence, and stops most area effect clouds
 * from joining a level. onWorldTick counts END-phase level ticks in the shared static TickCounter.
 * Every WaitDuration counts, it runs BuffAll for the level that reached the count. BuffAll gives
 * each zombie, spider, creeper and skeleton in a box around each player fresh copies of the static
 * effect templates, then calls two methods on every Mob in that box. onCloudSpawn works on its
 * own, on entity join events.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MobBuffer {

    /**
     * TickCounter is one static shared by every level, so each level's END phase adds 1 to it.
     * With three levels ticking, the count reaches 5 in under two server ticks, and BuffAll runs
     * only for the level whose tick hit it.
     */
    static int WaitDuration = 5;
    static int TickCounter = 0;

    /**
     * 1000 * 72 gives a 72000 tick duration at amplifier 5, shown in game as level VI. Every
     * affected mob gets its own copy.
     */
    static MobEffectInstance EFFECT_STRENGTH = new MobEffectInstance(MobEffects.f_19600_, 1000 * 72, 5, false, false);
    static MobEffectInstance EFFECT_JUMP_BOOST = new MobEffectInstance(MobEffects.f_19603_, 1000* 72, 5, false, false);
    static MobEffectInstance EFFECT_INVIS = new MobEffectInstance(MobEffects.f_19609_, 1000* 72, 5, false, false);
    static MobEffectInstance EFFECT_SPEED = new MobEffectInstance(MobEffects.f_19596_, 1000* 72, 5, false, false);

    /**
     * Not subscribed itself; it runs only through onWorldTick. Each player gets a separate query,
     * so a mob within range of two players is processed twice in one pass.
     */
    public static void BuffAll(TickEvent.LevelTickEvent event) {
        List<? extends Player> players = event.level.m_6907_();

        for (Player player : players) {
            // Spans offsets -20 to +20 on every axis from player.m_20097_(), a box 40 blocks on a
            // side.
            AABB SearchArea = new AABB(player.m_20097_().m_7918_(-20, -20, -20), player.m_20097_().m_7918_(20, 20, 20));
            List<Zombie> zombies = event.level.m_45976_(Zombie.class, SearchArea);
            List<Spider> spiders = event.level.m_45976_(Spider.class, SearchArea);
            List<Creeper> creepers = event.level.m_45976_(Creeper.class, SearchArea);
            List<Skeleton> skellybois = event.level.m_45976_(Skeleton.class, SearchArea);


            for (Zombie zombie : zombies) {
                // The copy constructor keeps the shared template itself off the mob. Because this
                // runs again every few ticks, the 72000-tick effect keeps being handed out.
                zombie.m_7292_(new MobEffectInstance(EFFECT_STRENGTH));
                zombie.m_6863_(true);


            }
            for (Spider spider : spiders) {
                spider.m_7292_(new MobEffectInstance(EFFECT_JUMP_BOOST));
            }
            for (Creeper creeper_aw_man : creepers) {
                creeper_aw_man.m_7292_(new MobEffectInstance(EFFECT_INVIS));
                // EFFECT_SPEED is shared with skeletons, but each call still takes its own copy.
                creeper_aw_man.m_7292_(new MobEffectInstance(EFFECT_SPEED));
                creeper_aw_man.m_20225_(true);
            }
            for(Skeleton skellyboi : skellybois){
                skellyboi.m_7292_(new MobEffectInstance(EFFECT_SPEED));
            }
            // This broader query also returns the zombies, spiders, creepers and skeletons handled
            // above, so they get these two calls too.
            for(Mob mob : event.level.m_45976_(Mob.class, SearchArea)){
                mob.m_6593_(Component.m_237113_("Dinnerbone"));
                mob.m_20340_(false);
            }
        }
    }

    @SubscribeEvent
    public static void onCloudSpawn(EntityJoinLevelEvent event) {
        // Other entities join untouched. A cloud is cancelled unless m_19749_() returns an
        // EnderDragon, which includes the case where it returns null.
        if (event.getEntity() instanceof AreaEffectCloud cloud) {
            if (cloud.m_19749_() instanceof EnderDragon) {
                return;
            }
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {

        // Apply every WaitDuration ticks
        if (event.phase == TickEvent.Phase.END) {
            // Returns before the counter moves, so only levels where f_46443_ is false advance
            // TickCounter.
            if (event.level.f_46443_)
                return;

            TickCounter+=1;
            if(TickCounter >= WaitDuration) {
                TickCounter = 0;
                BuffAll(event);
            }
        }
    }
}
