// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityMountEvent;

public class Entity {
    public boolean f_19794_;
    public boolean f_19812_;
    protected Level level;
    private final EntityType<?> type;
    private final CompoundTag persistentData = new CompoundTag();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private double x, y, z;
    private float yRot, xRot;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private boolean noGravity, onGround, silent, customNameVisible, removed;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public BlockPos m_20183_() {
        return BlockPos.containing(x, y, z);
    }

    public BlockPos m_20097_() {
        return BlockPos.containing(x, y - 0.2, z);
    }

    public int m_146903_() {
        return m_20183_().m_123341_();
    }

    public int m_146907_() {
        return m_20183_().m_123343_();
    }

    public Level m_9236_() {
        return level;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public Component m_7755_() {
        return Component.m_237113_(type.getId().englishName());
    }

    public void m_213846_(Component message) {
    }

    public Component getCustomName() {
        return customName;
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void m_20340_(boolean visible) {
        customNameVisible = visible;
    }

    public boolean isSilent() {
        return silent;
    }

    public void m_20225_(boolean silent) {
        this.silent = silent;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void m_20256_(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void m_20334_(double x, double y, double z) {
        m_20256_(new Vec3(x, y, z));
    }

    /**
     * This stub only stores the coordinates, where Minecraft also moves the bounding box to the
     * new position.
     */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146884_(Vec3 pos) {
        m_6034_(pos.f_82479_, pos.y, pos.f_82481_);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    /**
     * This stub returns a fixed height, where Minecraft derives it from the entity's size and
     * pose.
     */
    public float getEyeHeight() {
        return 0.85f;
    }

    /**
     * This stub ignores partialTicks and steps along the look direction 0.05 blocks at a time,
     * stopping at the first matching block, where Minecraft clips exactly against block shapes; a
     * block thinner than a step can be missed, and the hit holds only the position.
     */
    public HitResult m_19907_(double maxDistance, float partialTicks, boolean hitFluids) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        double dx = Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        for (double distance = 0; distance <= maxDistance; distance += 0.05) {
            BlockPos pos = BlockPos.containing(x + dx * distance, y + getEyeHeight() + dy * distance, z + dz * distance);
            BlockState state = level.m_8055_(pos);
            boolean fluid = state.m_60713_(Blocks.f_49990_) || state.m_60713_(Blocks.f_49991_);
            if (!state.m_60713_(Blocks.f_50016_) && !state.m_60713_(Blocks.f_50626_) && (hitFluids || !fluid)) {
                return new BlockHitResult(pos);
            }
        }
        return new HitResult(HitResult.Type.MISS);
    }

    /**
     * This stub skips Minecraft's checks, such as an entity that is already riding or a vehicle
     * that is full, and consults only the mount event.
     */
    public boolean startRiding(Entity vehicle) {
        if (MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, true))) {
            return false;
        }
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void m_8127_() {
        if (vehicle != null && !MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, vehicle, level, false))) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public List<Entity> m_20197_() {
        return List.copyOf(passengers);
    }

    public LivingEntity m_6688_() {
        return null;
    }

    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        removed = true;
        level.entities.remove(this);
    }

    public void m_6074_() {
        discard();
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
    }
}
