package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("cruelandunusualpunishmentsforunsuspectingminecraftplayers")
@Mod.EventBusSubscriber(modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CruelAndUnusualPunishmentsMod {

    public CruelAndUnusualPunishmentsMod() {
        ModRegistrar.register(FMLJavaModLoadingContext.get().getModEventBus());
    }

    /**
     * The block tags exist once the server starts, so the tag map is built here and not earlier.
     */
    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        TagBlockRegistry.ComposeSearchDictionary();
    }
}
