// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory();
    public final InventoryMenu inventoryMenu = new InventoryMenu(inventory);
    private boolean sprinting;

    /**
     * This stub takes a bare name, where Minecraft's constructor takes a game profile and a spawn
     * position.
     */
    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    @Override
    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    @Override
    public float getEyeHeight() {
        return 1.62f;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    /**
     * This stub computes speed from sprinting and the two effects, where Minecraft reads the
     * movement speed attribute; for example, sprinting with an amplifier 0 speed effect gives 0.13
     * × 1.2 = 0.156.
     */
    public float m_6113_() {
        double speed = sprinting ? 0.13 : 0.1;
        MobEffectInstance faster = getEffect(MobEffects.f_19596_);
        MobEffectInstance slower = getEffect(MobEffects.f_19597_);
        if (faster != null) {
            speed *= 1 + 0.2 * (faster.amplifier() + 1);
        }
        if (slower != null) {
            speed *= Math.max(0, 1 - 0.15 * (slower.amplifier() + 1));
        }
        return (float) speed;
    }

    private int slotIndex(EquipmentSlot slot) {
        return slot == EquipmentSlot.MAINHAND ? inventory.selected : slot.getInventorySlot();
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return inventory.m_8020_(slotIndex(slot));
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        inventory.m_6836_(slotIndex(slot), stack);
    }
}
