// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * Only 17 of Minecraft's block tags appear here, each created from its bare path with no registry
 * key given.
 */
public class BlockTags {
    public static final TagKey<Block> f_13090_ = TagKey.create("planks");
    public static final TagKey<Block> f_13106_ = TagKey.create("logs");
    public static final TagKey<Block> f_13030_ = TagKey.create("stairs");
    public static final TagKey<Block> f_13091_ = TagKey.create("stone_bricks");
    public static final TagKey<Block> f_13089_ = TagKey.create("wool");
    public static final TagKey<Block> f_215838_ = TagKey.create("wool_carpets");
    public static final TagKey<Block> f_13055_ = TagKey.create("fence_gates");
    public static final TagKey<Block> f_13039_ = TagKey.create("fences");
    public static final TagKey<Block> f_13061_ = TagKey.create("base_stone_overworld");
    public static final TagKey<Block> f_198156_ = TagKey.create("terracotta");
    public static final TagKey<Block> f_13095_ = TagKey.create("wooden_doors");
    public static final TagKey<Block> f_13036_ = TagKey.create("trapdoors");
    public static final TagKey<Block> f_13035_ = TagKey.create("leaves");
    public static final TagKey<Block> f_13082_ = TagKey.create("climbable");
    public static final TagKey<Block> f_260523_ = TagKey.create("all_signs");
    public static final TagKey<Block> f_13038_ = TagKey.create("beds");
    public static final TagKey<Block> f_13078_ = TagKey.create("wart_blocks");
}
