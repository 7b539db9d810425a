// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.scores;

import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

/**
 * Keeps scores itself; Minecraft's scoreboard stores them.
 */
public record Objective(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType, Map<String, Integer> scores) {
}
