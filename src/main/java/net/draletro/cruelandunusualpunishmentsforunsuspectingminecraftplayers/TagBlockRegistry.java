/*
 * Groups registry blocks under a fixed list of block tags, so callers can classify a block and
 * swap it for a random block with the same tag. ComposeSearchDictionary must run first to fill
 * BLOCK_MAP; GetBlockTagInRegistry then finds a block's tag, and GetRandomBlockOfCategory draws
 * from that tag's list using the shared static Random.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class TagBlockRegistry {
    /**
     * Order matters: lookups return the first matching tag, so a block in several tags is filed
     * under the earliest one.
     */
    private static final List<TagKey<Block>> SEARCH_TAGS = List.of(
            BlockTags.f_13090_, BlockTags.f_13106_, BlockTags.f_13030_, BlockTags.f_13091_,
            BlockTags.f_13089_, BlockTags.f_215838_, BlockTags.f_13055_, BlockTags.f_13039_,
            BlockTags.f_13061_, BlockTags.f_198156_, BlockTags.f_13095_, BlockTags.f_13036_, BlockTags.f_13035_,
            BlockTags.f_13082_, BlockTags.f_260523_, BlockTags.f_13038_
    );

    private static final Random rand = new Random();

    private static final HashMap<TagKey<Block>, List<Block>> BLOCK_MAP = new HashMap<>();

    public static void ComposeSearchDictionary() {
        for (TagKey<Block> searchTag : SEARCH_TAGS) {
            // Scans every block in BuiltInRegistries.f_256975_ once per tag and tests its
            // m_49966_() state; running this again replaces each list.
            BLOCK_MAP.put(searchTag, BuiltInRegistries.f_256975_.m_123024_().filter((block) -> block.m_49966_().m_204336_(searchTag)).collect(Collectors.toList()));
        }
    }

    public static boolean IsBlockInRegistry(Block block) {
        for (TagKey<Block> searchTag : SEARCH_TAGS) {
            if (block.m_49966_().m_204336_(searchTag)) {
                return true;
            }
        }
        return false;
    }

    public static TagKey<Block> GetBlockTagInRegistry(Block block) {
        for (TagKey<Block> searchTag : SEARCH_TAGS) {
            if (block.m_49966_().m_204336_(searchTag)) {
                return searchTag;
            }
        }
        // The fallback BlockTags.f_13078_ is not in SEARCH_TAGS, so BLOCK_MAP never has an entry
        // for it.
        return BlockTags.f_13078_;
    }

    public static Block GetRandomBlockOfCategory(TagKey<Block> blockTagKey) {
        // A tag with no entry (the fallback, or any tag before ComposeSearchDictionary runs) gives
        // null, and the next line throws NullPointerException; an empty list makes nextInt(0)
        // throw IllegalArgumentException.
        List<Block> BLOCK_SET = BLOCK_MAP.get(blockTagKey);
        return BLOCK_SET.get(rand.nextInt(BLOCK_SET.size()));
    }
}
