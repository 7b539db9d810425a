// Stand-in for the host (Forge 47).
package net.minecraftforge.server.command;

import java.io.File;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

public class ConfigCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("config").then(Commands.m_82127_("showfile")
                .then(Commands.m_82129_("mod", StringArgumentType.word())
                        .executes(context -> showFile(context.getSource(), StringArgumentType.getString(context, "mod"))))));
    }

    private static int showFile(CommandSourceStack source, String modId) {
        // This scans the config folder by file name, whereas Forge asks its config tracker and
        // also takes a config type argument.
        File[] files = new File("config").listFiles((dir, name) -> name.startsWith(modId + "-") && name.endsWith(".toml"));
        if (files == null || files.length == 0) {
            source.sendSuccess(Component.m_237113_("No config files found for " + modId));
            return 0;
        }
        for (File file : files) {
            source.sendSuccess(Component.m_237113_("Config file for " + modId + ": " + file.getPath()));
        }
        return files.length;
    }
}
