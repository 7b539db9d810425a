// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.phys;

import net.minecraft.util.RandomSource;

public class Vec3 {
    public final double f_82479_;
    public final double y;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.y = y;
        this.f_82481_ = z;
    }

    public Vec3 m_82541_() {
        double length = m_82553_();
        return length < 1.0E-4 ? new Vec3(0, 0, 0) : new Vec3(f_82479_ / length, y / length, f_82481_ / length);
    }

    public Vec3 m_82542_(double x, double y, double z) {
        return new Vec3(f_82479_ * x, this.y * y, f_82481_ * z);
    }

    public Vec3 m_82549_(Vec3 other) {
        return new Vec3(f_82479_ + other.f_82479_, y + other.y, f_82481_ + other.f_82481_);
    }

    public double m_82553_() {
        return Math.sqrt(f_82479_ * f_82479_ + y * y + f_82481_ * f_82481_);
    }

    public Vec3 m_272010_(RandomSource random, float spread) {
        return new Vec3(f_82479_ + (random.m_188501_() - 0.5) * spread, y + (random.m_188501_() - 0.5) * spread, f_82481_ + (random.m_188501_() - 0.5) * spread);
    }
}
