package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/**
 * Loads the mod through the stand-in loader once per test JVM and starts one stand-in server. The
 * overworld starts at night so that the sun's random strike stays out of tests that do not ask for it.
 */
final class TestHost {
    static final MinecraftServer SERVER;

    static {
        ModLoader.loadMods();
        SERVER = new MinecraftServer();
        SERVER.start();
        level(Level.f_46428_).dayTime = 13000;
    }

    static ServerLevel level(ResourceKey<Level> dimension) {
        return SERVER.m_129880_(dimension);
    }

    static ServerPlayer join(String name, ResourceKey<Level> dimension, double x, double y, double z) {
        return SERVER.join(name, level(dimension), x, y, z);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            SERVER.tick();
        }
    }

    static <T extends Entity> List<T> entities(Level level, Class<T> type) {
        return level.entities.stream().filter(type::isInstance).map(type::cast).toList();
    }
}
