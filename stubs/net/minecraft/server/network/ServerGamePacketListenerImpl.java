// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.server.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ServerGamePacketListenerImpl {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private Component disconnectReason;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.player = player;
    }

    public Component getDisconnectReason() {
        return disconnectReason;
    }

    /**
     * Sends no disconnect packet, unlike Minecraft; just stores the reason and removes the player.
     */
    public void m_9942_(Component reason) {
        disconnectReason = reason;
        server.m_6846_().remove(player);
        server.print(player.m_7755_().getString() + " was disconnected: " + reason.getString());
    }
}
