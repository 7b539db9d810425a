// Stand-in for the host (Forge 47).
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class PlayerContainerEvent extends PlayerEvent {
    private final InventoryMenu container;

    /**
     * Takes only an inventory menu; Forge takes any container menu.
     */
    public PlayerContainerEvent(Player player, InventoryMenu container) {
        super(player);
        this.container = container;
    }

    public InventoryMenu getContainer() {
        return container;
    }

    public static class Open extends PlayerContainerEvent {
        public Open(Player player, InventoryMenu container) {
            super(player, container);
        }
    }

    public static class Close extends PlayerContainerEvent {
        public Close(Player player, InventoryMenu container) {
            super(player, container);
        }
    }
}
