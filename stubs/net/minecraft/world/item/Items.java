// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item f_42184_ = register("light_gray_stained_glass_pane", new Item.Properties());
    public static final Item f_42612_ = register("experience_bottle", new Item.Properties());
    public static final Item f_42688_ = register("firework_rocket", new Item.Properties());
    public static final Item f_42411_ = register("bow", new Item.Properties().durability(384));
    public static final Item f_42396_ = register("netherite_axe", new Item.Properties().durability(2031));
    public static final Item f_42407_ = register("leather_helmet", new Item.Properties().durability(55));
    public static final Item f_42408_ = register("leather_chestplate", new Item.Properties().durability(80));
    public static final Item f_42462_ = register("leather_leggings", new Item.Properties().durability(75));
    public static final Item f_42463_ = register("leather_boots", new Item.Properties().durability(65));

    /**
     * Every item here is a plain Item, while Minecraft uses subclasses such as BowItem, AxeItem
     * and ArmorItem.
     */
    private static Item register(String id, Item.Properties properties) {
        return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), new Item(properties));
    }
}
