/*
 * Defines a block that handles only m_6240_. It sends the player a chat line, prints to standard
 * output and then releases 12 endermites before calling super. SpawnEndermites creates each
 * endermite from EntityType.f_20567_, skips it when creation returns null and does nothing when
 * f_46443_ is true. Each endermite is placed at the block's corner coordinates with a random yaw,
 * added to the level and then given a copy of the effect.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class InfestedEndstone extends Block
{
    public InfestedEndstone(BlockBehaviour.Properties props)
    {
        super(props);
    }
    public void SpawnEndermites(Level level, BlockPos pos, int amount)
    {
        // Every endermite in a call gets its own copy of this effect: 100 ticks at amplifier 2.
        MobEffectInstance EFFECT_RESISTANCE = new MobEffectInstance(MobEffects.f_19606_, 100, 2);
        if (!level.f_46443_)
        {
            for (int i = 0;i<amount;i++)
            {
            Endermite EM = EntityType.f_20567_.m_20615_(level);
            if (EM != null)
            {
                // Every endermite shares the same integer corner point; only the yaw, m_188501_
                // scaled by 360, differs.
                EM.m_7678_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), level.f_46441_.m_188501_() * 360.0F, 0.0F);
                level.m_7967_(EM);
                EM.m_7292_(new MobEffectInstance(EFFECT_RESISTANCE));
            }
        }
    }
}
    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        // The message and the console line come before the spawn and the super call, so they
        // appear even when f_46443_ stops the spawning.
        player.m_213846_(Component.m_237113_("i have been broken :("));
        System.out.println("destroyed");
        SpawnEndermites(level, pos, 12);
        
        super.m_6240_(level, player, pos, state, blockEntity, tool);
    } 
}
