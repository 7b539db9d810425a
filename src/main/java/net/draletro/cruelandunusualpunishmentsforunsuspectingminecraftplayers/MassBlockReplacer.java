/*
 * On every END-phase tick of each level where f_46443_ is false, FillBlocks scans a cube around
 * each player in that level and swaps three block types for the infested blocks. Blocks.f_50069_
 * becomes CURSED_INFESTED_STONE, f_50259_ becomes INFESTED_ENDSTONE and f_152550_ becomes
 * INFESTED_DEEPSLATE, each in its m_49966_ state.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MassBlockReplacer
{
    /**
     * The ServerLevel cast relies on the f_46443_ guard in onWorldTick having run first.
     */
    public static void FillBlocks(TickEvent.LevelTickEvent event) {
        ServerLevel level = (ServerLevel) event.level;

        for (ServerPlayer player : level.m_6907_()) {
            BlockPos playerPos = player.m_20183_();
            int radius = 5;

            // The corners lie 5 blocks each way from the player, giving 11 positions per axis, or
            // 1331 per player on every tick. Cubes of nearby players overlap, and the shared
            // positions are visited once per player.
            BlockPos.m_121990_(
                    playerPos.m_7918_(-radius, -radius, -radius),
                    playerPos.m_7918_(radius, radius, radius)
            ).forEach(pos -> {
                BlockState state = level.m_8055_(pos);
                // A block that has been replaced no longer matches any of the three checks, so
                // each position is swapped at most once.
                if (state.m_60713_(Blocks.f_50069_)) {
                    level.m_46597_(pos, ModRegistrar.CURSED_INFESTED_STONE.get().m_49966_());
                } else if (state.m_60713_(Blocks.f_50259_)) {
                    level.m_46597_(pos, ModRegistrar.INFESTED_ENDSTONE.get().m_49966_());
                } else if (state.m_60713_(Blocks.f_152550_)) {
                    level.m_46597_(pos, ModRegistrar.INFESTED_DEEPSLATE.get().m_49966_());
                }
            });
        }
    }
    @SubscribeEvent
    public static void onWorldTick(TickEvent.LevelTickEvent event)
    {
        if(event.level.f_46443_ || event.phase != TickEvent.Phase.END) return;
        FillBlocks(event);
    }
}
