// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_;
    public final List<String> messages = new ArrayList<>();
    private final MinecraftServer server;
    private int experienceLevel;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
        this.f_8906_ = new ServerGamePacketListenerImpl(server, this);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level;
    }

    @Override
    public void m_213846_(Component message) {
        sendSystemMessage(message, false);
    }

    /**
     * Records and prints the line rather than sending a packet.
     */
    public void sendSystemMessage(Component message, boolean overlay) {
        String line = (overlay ? "[action bar] " : "") + message.getString();
        messages.add(line);
        server.print(m_7755_().getString() + ": " + line);
    }

    public int getExperienceLevel() {
        return experienceLevel;
    }

    public void m_9174_(int levels) {
        experienceLevel = levels;
    }

    /**
     * Minecraft's die also drops items, checks the death-message game rule and awards kill scores.
     */
    @Override
    protected void die(DamageSource source) {
        server.m_6846_().m_240416_(source.m_6157_(this), false);
        for (Objective objective : server.getScoreboard().getObjectives()) {
            if (objective.criteria() == ObjectiveCriteria.f_83590_) {
                objective.scores().merge(m_7755_().getString(), 1, Integer::sum);
            }
        }
    }

    /**
     * Skips Minecraft's harvest checks, tool damage and experience drops.
     */
    public boolean breakBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, this))) {
            return false;
        }
        if (level.m_46597_(pos, Blocks.f_50016_.m_49966_())) {
            state.m_60734_().m_6240_(level, this, pos, state, null, m_21205_().m_41777_());
        }
        return true;
    }

    public boolean placeBlock(BlockPos pos, BlockState state) {
        // Fires before placing, while Forge fires this after placement and reverts the block if
        // cancelled.
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, pos, state, this))) {
            return false;
        }
        return level.m_46597_(pos, state);
    }

    public void useItem() {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, InteractionHand.MAIN_HAND));
    }

    public void openInventory() {
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(this, inventoryMenu));
    }

    public void closeInventory() {
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Close(this, inventoryMenu));
    }

    public void sleepInBed(BlockPos pos) {
        MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(this, pos));
    }

    public void changeDimension(ServerLevel destination) {
        serverLevel().removePlayer(this);
        level = destination;
        destination.addPlayer(this);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, destination.m_46472_()));
    }

    /**
     * Keeps this object, while Minecraft respawns by creating a new player entity.
     */
    public void respawn() {
        setHealth(20);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(this));
    }
}
