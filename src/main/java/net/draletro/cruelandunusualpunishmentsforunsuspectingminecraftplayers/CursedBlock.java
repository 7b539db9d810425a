/*
 * On about one block break in a thousand, where m_5776_() is false, surrounds the breaking player
 * with spawned mobs and tells every player in that level. onBlockBreak only rolls the chance.
 * TriggerChaos does the spawning and messaging, and it can also be called directly with any
 * ServerLevel and Player.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CursedBlock {
    /**
     * Copies spawned of each MOB_LIST type per trigger; with 12 types, 5 gives 60 entities.
     */
    private static int MobSpawnCount = 5;
    private static List<EntityType> MOB_LIST = List.of(EntityType.f_20526_, EntityType.f_20523_, EntityType.f_20468_, EntityType.f_20479_, EntityType.f_20501_, EntityType.f_20558_, EntityType.f_20524_, EntityType.f_20551_, EntityType.f_20453_, EntityType.f_20493_, EntityType.f_20465_, EntityType.f_20515_);
    private static final Random rand = new Random();

    public static void TriggerChaos(ServerLevel level, Player player) {
        Vec3 PlayerPos = new Vec3(player.m_20185_(), player.m_20186_(), player.m_20189_());
        for (EntityType type: MOB_LIST){
            for (int i = 0; MobSpawnCount > i; i++){
                Entity Mob = type.m_20615_(level);
                // The x and z offsets run from -10 to 9, and y is always 5 above the player. For
                // example, rolls of 3 and 17 place the mob at player + (-7, 5, 7).
                Mob.m_146884_(new Vec3(rand.nextInt(20) - 10, 5, rand.nextInt(20) - 10).m_82549_(PlayerPos));
                // Only these two types get a main-hand item before spawning.
                if (type == EntityType.f_20524_){
                    Mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42411_));
                }
                else if (type == EntityType.f_20493_){
                    Mob.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42396_));
                }
                level.m_7967_(Mob);
            }
        }
        // The breaker gets a personal message, and every other player in the same level gets one
        // naming the breaker.
        for (Player plr : level.m_6907_()) {
            if (plr == player) {
                player.m_213846_(Component.m_237113_("You broke a cursed block! Good luck :)"));
            } else {
                plr.m_213846_(Component.m_237113_(player.m_7755_().getString() + " broke a cursed block! Wish them luck."));
            }
        }
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!event.getLevel().m_5776_()){
            ServerLevel level = ((ServerLevel) event.getLevel());
            Player player = event.getPlayer();
            // nextInt(1000) gives 0 to 999, so matching the single value 2 is a 1 in 1000 chance.
            if (rand.nextInt(1000) == 2){
                TriggerChaos(level, player);
            }
        }
    }
}
