// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.scores;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class Scoreboard {
    private final Map<String, Objective> objectives = new LinkedHashMap<>();
    private final Objective[] displaySlots = new Objective[19];

    public Objective m_83477_(String name) {
        return objectives.get(name);
    }

    public Objective m_83436_(String name, ObjectiveCriteria criteria, Component displayName, ObjectiveCriteria.RenderType renderType) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective with the name '" + name + "' already exists!");
        }
        // Registers by name only; Minecraft also indexes objectives by criteria and fires an added
        // callback.
        Objective objective = new Objective(name, criteria, displayName, renderType, new HashMap<>());
        objectives.put(name, objective);
        return objective;
    }

    public Collection<Objective> getObjectives() {
        return objectives.values();
    }

    public void m_7136_(int slot, Objective objective) {
        displaySlots[slot] = objective;
    }

    public Objective getDisplayObjective(int slot) {
        return displaySlots[slot];
    }
}
