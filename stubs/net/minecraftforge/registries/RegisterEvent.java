// Stand-in for the host (Forge 47).
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/**
 * This lacks Forge's getRegistryKey and register helpers.
 */
public class RegisterEvent extends Event {
    private final Object registry;

    public RegisterEvent(Object registry) {
        this.registry = registry;
    }

    public Object getRegistry() {
        return registry;
    }
}
