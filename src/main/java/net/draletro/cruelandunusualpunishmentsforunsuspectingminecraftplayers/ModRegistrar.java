/*
 * Declares the mod's items, blocks and sound events through Forge deferred registers, and adds its
 * commands to the server dispatcher. Each RegistryObject is only a handle until
 * register(IEventBus) attaches the four DeferredRegisters to a bus and Forge fills the registries.
 * Calling get() on a handle before then fails. onCommandsRegister is found through the class
 * annotation on the Forge bus and runs whenever commands are registered.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.minecraftforge.server.command.ConfigCommand;

@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModRegistrar {

    /**
     * All four registers use the mod id as namespace, so "ender_shard" becomes
     * cruelandunusualpunishmentsforunsuspectingminecraftplayers:ender_shard. ENTITY_TYPES has no
     * entries here, but it is still attached in register.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "cruelandunusualpunishmentsforunsuspectingminecraftplayers");
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "cruelandunusualpunishmentsforunsuspectingminecraftplayers");
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "cruelandunusualpunishmentsforunsuspectingminecraftplayers");
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "cruelandunusualpunishmentsforunsuspectingminecraftplayers");

    /**
     * The value passed to m_41487_ varies by item: 7 here, and 64 for both nuggets and the
     * infested deepslate item. The other block items use default Properties.
     */
    public static final RegistryObject<Item> END_SHARD = ITEMS.register("ender_shard", () -> new Item(new Item.Properties().m_41487_(7)));


    /**
     * EyeOfEnder is built inside the supplier, so its instance exists only once the item registry
     * is filled.
     */
    public static final RegistryObject<Item> NEW_EYE_OF_ENDER = ITEMS.register("new_ender_eye", () -> new EyeOfEnder());

     public static final RegistryObject<Block> CURSED_INFESTED_STONE = BLOCKS.register("cursed_infested_stone",
            () -> new InfestedStoneExtension(BlockBehaviour.Properties.m_60926_(Blocks.f_50226_)));

    public static final RegistryObject<Item> CURSED_INFESTED_STONE_ITEM = ITEMS.register("cursed_infested_stone",
        () -> new BlockItem(CURSED_INFESTED_STONE.get(), new Item.Properties()));

    public static final RegistryObject<Item> COAL_NUGGET = ITEMS.register("coal_nugget", () -> new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> DIAMOND_NUGGET = ITEMS.register("diamond_nugget",() -> new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Block> INFESTED_ENDSTONE = BLOCKS.register("infested_endstone",
            () -> new InfestedEndstone(BlockBehaviour.Properties.m_60926_(Blocks.f_50226_)));

    public static final RegistryObject<Item> INFESTED_ENDSTONE_ITEM = ITEMS.register("infested_endstone",
        () -> new BlockItem(INFESTED_ENDSTONE.get(), new Item.Properties()));

    public static final RegistryObject<Block> INFESTED_DEEPSLATE = BLOCKS.register("infested_deepslate",
            () -> new InfestedDeepslate(BlockBehaviour.Properties.m_60926_(Blocks.f_50226_)));
    public static final RegistryObject<Item> INFESTED_DEEPSLATE_ITEM = ITEMS.register("infested_deepslate",
            () -> new BlockItem(INFESTED_DEEPSLATE.get(), new Item.Properties().m_41487_(64)));


    /**
     * Each sound's register name matches the path of the ResourceLocation it wraps, so the
     * registry key and the sound's own location agree. If one were changed without the other, the
     * two names would differ.
     */
    public static final RegistryObject<SoundEvent> SUN_SNIPE = SOUND_EVENTS.register("sunsnipe", () -> SoundEvent.m_262824_(ResourceLocation.parse("cruelandunusualpunishmentsforunsuspectingminecraftplayers:sunsnipe")));
    public static final RegistryObject<SoundEvent> BOAT_FLIGHT = SOUND_EVENTS.register("boat_flight", () -> SoundEvent.m_262824_(ResourceLocation.parse("cruelandunusualpunishmentsforunsuspectingminecraftplayers:boat_flight")));
    public static final RegistryObject<SoundEvent> LAUGHING = SOUND_EVENTS.register("laughing", () -> SoundEvent.m_262824_(ResourceLocation.parse("cruelandunusualpunishmentsforunsuspectingminecraftplayers:laughing")));


    @SubscribeEvent
    public static void onCommandsRegister(RegisterCommandsEvent event) {
        // The DoubleOrNothingCommand instance is discarded; only what its constructor does with
        // the dispatcher remains.
        new DoubleOrNothingCommand(event.getDispatcher());
        new FunnyCaptcha().REGCOMMANDS(event.getDispatcher());
        ConfigCommand.register(event.getDispatcher());
    }

    /**
     * Takes the bus the registers listen on. Until this runs, none of the RegistryObjects above
     * resolve.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
        ENTITY_TYPES.register(eventBus);
        BLOCKS.register(eventBus);
        SOUND_EVENTS.register(eventBus);
    }


}
