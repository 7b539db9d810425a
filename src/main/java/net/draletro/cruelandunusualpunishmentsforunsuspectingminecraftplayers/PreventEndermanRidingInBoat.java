/*
 * Tracks boats an enderman has boarded. After 20 END ticks of the boat's level, it moves the boat
 * and every passenger to -1000 on each axis. onEntityMount adds the boat to the static set and
 * zeroes the LivingTime counter in its persistent data. onWorldTick advances and checks that
 * counter for tracked boats in the level being ticked.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PreventEndermanRidingInBoat {

    /**
     * Static and shared by every level; entries leave only through the 20-tick branch in
     * onWorldTick.
     */
    private static final Set<Boat> EndermanBoats = new HashSet<>();

    @SubscribeEvent
    public static void onEntityMount(EntityMountEvent event) {
        Entity entityBeingMounted = event.getEntityBeingMounted();
        Entity mountingEntity = event.getEntityMounting();

        // Forge posts EntityMountEvent for both mounting and dismounting, and nothing here tells
        // them apart. So an enderman leaving a boat also adds it and resets its count to 0.
        if (entityBeingMounted instanceof Boat boat && !boat.m_9236_().m_5776_()) {
            if (mountingEntity instanceof EnderMan enderMan) {
                EndermanBoats.add(boat);

                boat.getPersistentData().m_128405_("LivingTime", 0);
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event) {

        if (event.phase == TickEvent.Phase.END) {
            if (event.level.m_5776_()) {
                return;
            }

            // Check every tracked boat
            for (Object obj : EndermanBoats.toArray()) {
                if (obj instanceof Boat boat && boat.m_9236_() == event.level) {
                    // Only the END tick of the level the boat is in adds 1 to it.
                    boat.getPersistentData().m_128405_("LivingTime", boat.getPersistentData().m_128451_("LivingTime") + 1);

                    // After 20 ticks, send the boat and its passengers away
                    if (boat.getPersistentData().m_128451_("LivingTime") == 20) {
                        // Removing the boat in the same step stops its count at 20, so the == 20
                        // test fires only once per boat.
                        EndermanBoats.remove(boat);
                        boat.m_6034_(-1000.0, -1000.0, -1000.0);

                        for (Entity passenger : boat.m_20197_()) {
                            // Passengers are moved after the boat, each to the same point.
                            passenger.m_6034_(-1000.0, -1000.0, -1000.0);
                            if (passenger instanceof Player player) {
                                player.m_213846_(Component.m_237113_("what were you expecting here?"));
                            }
                        }
                    }
                }
            }
        }
    }
}
