/*
 * Starts the server through Main.main with standard input replaced by two typed lines and standard
 * output captured. It then checks the printed chat and the mod's registrations. The real streams
 * are put back in a finally block, so a failure inside main does not leave later tests writing to
 * the buffer. Finally it looks up the registered item, blocks and eye, and checks that each of the
 * three mod sounds has an entry in sounds.json and a matching .ogg resource.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.Main;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LoadTest {

    @Test
    void mainLoadsTheModAndRunsTypedCommands() throws IOException {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            // The lines are run for a player named Player. The output must show the join, the Holy
            // Land greeting, the empty-hand reply to the gamble and the error for the unknown
            // command.
            System.setIn(new ByteArrayInputStream("/doubleornothingitem\nnosuchcommand\n".getBytes(StandardCharsets.UTF_8)));
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Main.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        String output = printed.toString(StandardCharsets.UTF_8);
        assertTrue(output.contains("Player: Player joined the game"), output);
        assertTrue(output.contains("Player: Warning! You are now inside the Holy Land!"), output);
        assertTrue(output.contains("Player: really?"), output);
        assertTrue(output.contains("Player: Unknown or incomplete command: nosuchcommand"), output);

        assertEquals("cruelandunusualpunishmentsforunsuspectingminecraftplayers:ender_shard", ForgeRegistries.ITEMS.getKey(ModRegistrar.END_SHARD.get()).toString());
        assertInstanceOf(EyeOfEnder.class, ModRegistrar.NEW_EYE_OF_ENDER.get());
        assertNotNull(ModRegistrar.CURSED_INFESTED_STONE_ITEM.get());
        assertTrue(BuiltInRegistries.f_256975_.m_123024_().anyMatch(block -> block == ModRegistrar.INFESTED_DEEPSLATE.get()));
        assertInstanceOf(InfestedEndstone.class, ModRegistrar.INFESTED_ENDSTONE.get());
        String modid = "cruelandunusualpunishmentsforunsuspectingminecraftplayers";
        String soundsJson;
        try (InputStream json = getClass().getResourceAsStream("/assets/" + modid + "/sounds.json")) {
            soundsJson = new String(json.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (RegistryObject<SoundEvent> sound : List.of(ModRegistrar.SUN_SNIPE, ModRegistrar.BOAT_FLIGHT, ModRegistrar.LAUGHING)) {
            String path = sound.get().location().path();
            // The entry is found as the quoted name followed by ": {", so the check depends on
            // that exact spacing in sounds.json.
            assertTrue(soundsJson.contains("\"" + path + "\": {"), path);
            assertNotNull(getClass().getResource("/assets/" + modid + "/sounds/" + path + ".ogg"), path);
        }
    }
}
