// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.scores.criteria;

public record ObjectiveCriteria(String name) {
    public static final ObjectiveCriteria f_83590_ = new ObjectiveCriteria("deathCount");

    public enum RenderType {
        INTEGER, HEARTS
    }
}
