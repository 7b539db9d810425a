/*
 * Flies a boat through a scripted sequence once a server player mounts it. The mount handler
 * resets the boat's counters in its persistent data, adds it to FlyingBoats and refuses
 * dismounting. The level tick handler then advances each listed boat one step per tick.
 * BoatFlightTime drives the phases: setup at 0, a straight climb from 176 to 799, a fast drift
 * from 801 to 1349, and release and removal at 1350. The AboutToDismount flag is what lets the
 * rider leave, and it is set only at the end.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BoatFlight
{

    /**
     * Shared by every level's tick handler, each of which moves only its own level's boats; a boat
     * leaves this set only when its counter reaches 1350.
     */
    private static final Set<Boat> FlyingBoats = new HashSet<Boat>();

    @SubscribeEvent
    public static void onPlayerMount(EntityMountEvent event)
    {
        // Only a ServerPlayer mounting a Boat counts; other riders and vehicles pass through.
        if (event.getEntityMounting() instanceof ServerPlayer && event.getEntityBeingMounted() instanceof Boat Chariot)
        {
            if (event.isMounting())
            {
                // Remounting resets the counter to 0, so the sequence starts over; the HashSet
                // ignores the repeated add.
                Chariot.getPersistentData().m_128405_("BoatFlightTime", 0); // Start ticking for this Chariot
                Chariot.getPersistentData().m_128379_("AboutToDismount", false);
                FlyingBoats.add(Chariot); // This Chariot is now flying!
                Chariot.m_6853_(false);
            } else if (event.isDismounting())
            {
                // Dismounting is refused while AboutToDismount is false, which holds from mount
                // until tick 1350.
                event.setCanceled(!Chariot.getPersistentData().m_128471_("AboutToDismount"));
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event)
    {
        if (event.phase == TickEvent.Phase.END)
        {
            if (!event.level.m_5776_())
            {
                // Iterates a copy so that the remove at tick 1350 does not disturb the loop over
                // the set.
                for (Object obj : FlyingBoats.toArray())
                {
                    // Boats in other levels are skipped here and handled on their own level's
                    // tick.
                    if (obj instanceof Boat Chariot && Chariot.m_9236_() == event.level)
                    {
                        int BoatFlightTime = Chariot.getPersistentData().m_128451_("BoatFlightTime");
                        Entity Rider = Chariot.m_6688_();
                        if (BoatFlightTime == 0)
                        {
                            // The angle is a whole degree from 0 to 359. Since sin² + cos² = 1, vx
                            // and vy are never negative and always sum to 50; for 30 degrees, vx =
                            // 0.25 × 50 = 12.5 and vy = 0.75 × 50 = 37.5.
                            double Angle = Math.toRadians(event.level.f_46441_.m_188503_(360));
                            double vx = (Math.pow(Math.sin(Angle), 2)) * 50;
                            double vy = (Math.pow(Math.cos(Angle), 2)) * 50;
                            Chariot.getPersistentData().m_128347_("vx", vx);
                            Chariot.getPersistentData().m_128347_("vy", vy);

                            // Runs only on tick 0, at the boat's position.
                            Rider.m_9236_().m_5594_(null, Chariot.m_20183_(), ModRegistrar.BOAT_FLIGHT.get(), SoundSource.PLAYERS, 1.0F, 1.0f);
                            Chariot.m_20242_(true);
                            Chariot.f_19794_ = true;
                        }

                        // Ticks 1 to 175 and tick 800 match no branch, so for those ticks no
                        // velocity is set here.
                        if (BoatFlightTime > 175 && 800 > BoatFlightTime) // Rise straight up
                        {
                            Chariot.f_19812_ = true;
                            Chariot.m_6853_(false);
                            Chariot.m_20256_(new Vec3(0, (double) 1/4, 0));
                        } else if (BoatFlightTime > 800 && BoatFlightTime < 1350)
                        {
                            Chariot.m_6853_(false);
                            // The stored "vy" becomes the third component of the velocity, with a
                            // fixed 0.5 in the middle; m_272010_ gets the level's random source
                            // and 2 on each tick.
                            Chariot.m_20256_(new Vec3(Chariot.getPersistentData().m_128459_("vx"), (double) 1/2, Chariot.getPersistentData().m_128459_("vy"))
                                    .m_272010_(event.level.f_46441_, 2));
                            Chariot.f_19812_ = true;
                        } else if (BoatFlightTime == 1350)
                        {
                            FlyingBoats.remove(Chariot);
                            // Set before Rider.m_8127_() so that onPlayerMount does not cancel a
                            // dismount raised by that call.
                            Chariot.getPersistentData().m_128379_("AboutToDismount", true);
                            Rider.m_8127_();
                            Chariot.m_6074_();
                        }
                        // This also runs on tick 1350, but the boat has left the set by then, so
                        // it is not visited again unless remounted.
                        Chariot.getPersistentData().m_128405_("BoatFlightTime", BoatFlightTime + 1); // Tick up this Chariot's flight counter
                        Chariot.m_38311_(0);
                    }
                }
            }
        }
    }
}
