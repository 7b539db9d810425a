// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public ServerPlayer m_230896_() {
        return player;
    }

    /**
     * Without a player this messages nobody, unlike Minecraft's console sources.
     */
    public void sendSuccess(Component message) {
        if (player != null) {
            player.m_213846_(message);
        }
    }
}
