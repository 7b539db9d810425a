// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.fml.ModLoader;

public class Main {
    /**
     * Unlike Minecraft's server entry point, this runs a console loop in which each stdin line
     * becomes the player's command, followed by 20 ticks.
     */
    public static void main(String[] args) throws IOException {
        ModLoader.loadMods();
        MinecraftServer server = new MinecraftServer();
        server.setPrintMessages(true);
        server.start();
        ServerLevel overworld = server.m_129880_(Level.f_46428_);
        BlockPos.m_121990_(new BlockPos(-8, 63, -8), new BlockPos(8, 63, 8)).forEach(pos -> overworld.m_46597_(pos, Blocks.f_50069_.m_49966_()));
        ServerPlayer player = server.join("Player", overworld, 0.5, 64, 0.5);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = input.readLine()) != null && server.m_6846_().getPlayers().contains(player)) {
            if (!line.isBlank()) {
                server.runCommand(player, line.trim());
                for (int i = 0; i < 20; i++) {
                    server.tick();
                }
            }
        }
    }
}
