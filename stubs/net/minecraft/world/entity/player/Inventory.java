// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] slots = new ItemStack[41];
    public final List<ItemStack> f_35974_ = Arrays.asList(slots).subList(0, 36);
    public int selected;

    public Inventory() {
        Arrays.fill(slots, ItemStack.f_41583_);
    }

    public ItemStack m_36056_() {
        return slots[selected];
    }

    /**
     * Here an index of 41 or more throws, where Minecraft returns the empty stack.
     */
    public ItemStack m_8020_(int slot) {
        return slots[slot];
    }

    public void m_6836_(int slot, ItemStack stack) {
        slots[slot] = stack;
    }
}
