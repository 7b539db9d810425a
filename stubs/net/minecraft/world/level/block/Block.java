// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block extends BlockBehaviour {
    public final Set<TagKey<Block>> tags = new HashSet<>();
    private final Map<Map<Property<?>, Object>, BlockState> states = new HashMap<>();
    protected BlockState defaultState = stateOf(Map.of());

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public BlockState stateOf(Map<Property<?>, Object> values) {
        return states.computeIfAbsent(values, key -> new BlockState(this, key));
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    /**
     * Literal text, not Minecraft's translatable name.
     */
    public Component m_49954_() {
        return Component.m_237113_(BuiltInRegistries.f_256975_.getKey(this).englishName());
    }

    public Item m_5456_() {
        return Item.BY_BLOCK.getOrDefault(this, Items.AIR);
    }

    /**
     * Drops at the exact centre, with no random offset or drop game rule check.
     */
    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        if (!level.f_46443_ && !stack.m_41619_()) {
            level.m_7967_(new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
        }
    }

    /**
     * Drops one of the block's item, skipping Minecraft's loot tables and stats.
     */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
        m_49840_(level, pos, new ItemStack(m_5456_()));
    }

    public void m_7592_(Level level, BlockPos pos, Explosion explosion) {
    }

    @Override
    public String toString() {
        return "Block{" + BuiltInRegistries.f_256975_.getKey(this) + "}";
    }
}
