/*
 * Defines a block that releases cave spiders: 24 when m_6240_ runs and 6 when m_7592_ runs.
 * SpawnCaveSpiders creates each spider from EntityType.f_20554_, skips it when creation returns
 * null and does nothing at all when f_46443_ is true. Each spider is placed at the block's corner
 * coordinates with a random yaw, added to the level and then given a copy of the effect.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class InfestedDeepslate extends Block
{
    public InfestedDeepslate(BlockBehaviour.Properties props)
    {
        super(props);
    }
    public void SpawnCaveSpiders(Level level, BlockPos pos, int amount)
    {
        // Every spider in a call gets its own copy of this effect: 100 ticks at amplifier 2.
        MobEffectInstance EFFECT_RESISTANCE = new MobEffectInstance(MobEffects.f_19606_, 100, 2);
        if (!level.f_46443_)
        {
            for (int i = 0;i<amount;i++)
            {
            CaveSpider CS = EntityType.f_20554_.m_20615_(level);
            if (CS != null)
            {
                // The integer block coordinates are used without any 0.5 offset, so every spider
                // starts at the same corner point, and the yaw is m_188501_ scaled by 360.
                CS.m_7678_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), level.f_46441_.m_188501_() * 360.0F, 0.0F);
                level.m_7967_(CS);
                // The effect is applied after the entity has been added to the level.
                CS.m_7292_(new MobEffectInstance(EFFECT_RESISTANCE));
            }
        }
    }
}
    @Override
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        SpawnCaveSpiders(level, pos, 24);
        // The spiders spawn before the super call runs.
        super.m_6240_(level, player, pos, state, blockEntity, tool);
    }
    @Override
    public void m_7592_(Level level, BlockPos pos, Explosion explosion){
        SpawnCaveSpiders(level, pos, 6);
    }
}
