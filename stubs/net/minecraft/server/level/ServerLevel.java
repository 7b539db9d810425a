// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.entity.LevelEntityGetter;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.scores.Scoreboard;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<TagKey<Structure>, List<BlockPos>> structures = new HashMap<>();

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        return players;
    }

    @Override
    public Scoreboard m_6188_() {
        return server.getScoreboard();
    }

    @Override
    public LevelEntityGetter<Entity> m_142646_() {
        return () -> List.copyOf(entities);
    }

    public void addPlayer(ServerPlayer player) {
        if (m_7967_(player)) {
            players.add(player);
        }
    }

    public void removePlayer(ServerPlayer player) {
        players.remove(player);
        entities.remove(player);
    }

    public List<EnderDragon> m_8857_() {
        return entities.stream().filter(entity -> entity instanceof EnderDragon && entity.isAlive()).map(EnderDragon.class::cast).toList();
    }

    public void placeStructure(TagKey<Structure> tag, BlockPos pos) {
        structures.computeIfAbsent(tag, key -> new ArrayList<>()).add(pos);
    }

    /**
     * Ignores the radius and the skip flag and finds only positions given to placeStructure, by
     * squared horizontal distance, while Minecraft searches world generation.
     */
    public BlockPos m_215011_(TagKey<Structure> tag, BlockPos origin, int searchRadius, boolean skipKnownStructures) {
        return structures.getOrDefault(tag, List.of()).stream().min(Comparator.comparingDouble(pos ->
                Math.pow(pos.m_123341_() - origin.m_123341_(), 2) + Math.pow(pos.m_123343_() - origin.m_123343_(), 2))).orElse(null);
    }
}
