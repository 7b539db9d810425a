/*
 * Gives hostile AI to a fixed set of entity types as they join a level. When a PathfinderMob of a
 * listed type joins on the side where m_5776_() is false, it gets a goal to target the nearest
 * Player and a melee attack goal.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AngryNeutralMobs {
    /**
     * Twelve types are listed, and each is matched against the joining entity's m_6095_(). A type
     * not listed here is never altered.
     */
    public static List<EntityType> NEUTRAL_MOBS = List.of(EntityType.f_20566_, EntityType.f_20511_,EntityType.f_20531_, EntityType.f_20479_, EntityType.f_20452_, EntityType.f_147035_, EntityType.f_20499_, EntityType.f_20460_, EntityType.f_20480_, EntityType.f_147039_, EntityType.f_20489_, EntityType.f_20516_);
    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        Entity entity = event.getEntity();
        if (!event.getLevel().m_5776_() && NEUTRAL_MOBS.contains(entity.m_6095_()) && entity instanceof PathfinderMob) {
            PathfinderMob mob = (PathfinderMob) entity;
            // Both goals are added at priority 1: the target goal on f_21346_, and the melee goal,
            // with speed 1.0, on f_21345_.
            mob.f_21346_.m_25352_(1, new NearestAttackableTargetGoal<>(mob, Player.class, true));
            mob.f_21345_.m_25352_(1, new MeleeAttackGoal(mob, 1.0D, false));
        }
    }

}
