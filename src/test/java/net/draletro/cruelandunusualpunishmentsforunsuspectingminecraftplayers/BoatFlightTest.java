/*
 * Checks the flight that starts when a player boards a boat. From the first tick the boat plays
 * BOAT_FLIGHT and has no gravity and f_19794_ set. At tick 300 it climbs at 0.25 and dismounting
 * is refused. After 1351 ticks it drops its rider and is removed.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class BoatFlightTest {

    @Test
    void boardingABoatStartsAFlightThatCannotBeLeftEarly() {
        ServerLevel level = TestHost.level(Level.NETHER);
        // Not in any level's player list, so the captcha's random start cannot pick it during the long flight.
        ServerPlayer player = new ServerPlayer(TestHost.SERVER, level, "Pilot");
        Boat boat = EntityType.BOAT.m_20615_(level);
        level.m_7967_(boat);
        assertTrue(player.startRiding(boat));

        // Only the boat's own level moves its flight counter, one step a server tick.
        TestHost.tick(1);
        assertTrue(level.sounds.contains(ModRegistrar.BOAT_FLIGHT.get()));
        assertTrue(boat.isNoGravity() && boat.f_19794_);
        TestHost.tick(299);
        assertEquals(0.25, boat.getDeltaMovement().y);
        player.m_8127_();
        assertEquals(boat, player.getVehicle());

        // At tick 900 the climb is about 0.5 and the x plus z speed is near 50. The rider is still
        // held at tick 1350 and released at 1351.
        TestHost.tick(600);
        Vec3 velocity = boat.getDeltaMovement();
        assertEquals(0.5, velocity.y, 1);
        assertEquals(50, velocity.f_82479_ + velocity.f_82481_, 2);
        TestHost.tick(450);
        assertEquals(boat, player.getVehicle());
        TestHost.tick(1);
        assertNull(player.getVehicle());
        assertFalse(boat.isAlive());
    }
}
