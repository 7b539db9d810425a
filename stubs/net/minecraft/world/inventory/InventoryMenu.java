// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public record InventoryMenu(Inventory inventory) {
}
