// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.level.block;

import java.util.Collections;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.of(0)), false);
    public static final Block f_50626_ = register("void_air", new Block(Properties.of(0)), false);
    public static final Block f_49990_ = register("water", new Block(Properties.of(100)), false);
    public static final Block f_49991_ = register("lava", new Block(Properties.of(100)), false);
    public static final Block f_50069_ = register("stone", new Block(Properties.of(6)), true, BlockTags.f_13061_);
    public static final Block f_152550_ = register("deepslate", new Block(Properties.of(6)), true, BlockTags.f_13061_);
    public static final Block f_50080_ = register("obsidian", new Block(Properties.of(1200)), true);
    public static final Block f_50226_ = register("infested_stone", new Block(Properties.of(0.75f)), true);
    public static final Block f_50257_ = register("end_portal", new Block(Properties.of(3600000)), false);
    public static final Block f_50258_ = register("end_portal_frame", new EndPortalFrameBlock(Properties.of(3600000)), true);
    public static final Block f_50259_ = register("end_stone", new Block(Properties.of(9)), true);
    public static final Block f_49999_ = register("oak_log", new Block(Properties.of(2)), true, BlockTags.f_13106_);
    public static final Block f_50000_ = register("spruce_log", new Block(Properties.of(2)), true, BlockTags.f_13106_);
    public static final Block f_50001_ = register("birch_log", new Block(Properties.of(2)), true, BlockTags.f_13106_);
    public static final Block f_50002_ = register("jungle_log", new Block(Properties.of(2)), true, BlockTags.f_13106_);
    public static final Block f_50003_ = register("acacia_log", new Block(Properties.of(2)), true, BlockTags.f_13106_);
    public static final Block f_50004_ = register("dark_oak_log", new Block(Properties.of(2)), true, BlockTags.f_13106_);
    public static final Block f_220832_ = register("mangrove_log", new Block(Properties.of(2)), true, BlockTags.f_13106_);
    public static final Block f_271170_ = register("cherry_log", new Block(Properties.of(2)), true, BlockTags.f_13106_);
    public static final Block f_50686_ = register("warped_stem", new Block(Properties.of(2)), true, BlockTags.f_13106_);
    public static final Block f_50695_ = register("crimson_stem", new Block(Properties.of(2)), true, BlockTags.f_13106_);
    public static final Block RED_BED = register("red_bed", new BedBlock(Properties.of(0.2f)), true, BlockTags.f_13038_);

    /**
     * Blocks get only the tags passed here, and most are plain Block, while Minecraft uses
     * subclasses such as liquid and pillar blocks.
     */
    @SafeVarargs
    private static Block register(String id, Block block, boolean hasItem, TagKey<Block>... tags) {
        ResourceLocation location = new ResourceLocation("minecraft", id);
        BuiltInRegistries.f_256975_.register(location, block);
        Collections.addAll(block.tags, tags);
        if (hasItem) {
            ForgeRegistries.ITEMS.register(location, new BlockItem(block, new Item.Properties()));
        }
        return block;
    }
}
