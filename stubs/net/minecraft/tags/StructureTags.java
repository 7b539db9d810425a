// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.tags;

import net.minecraft.world.level.levelgen.structure.Structure;

public class StructureTags {
    public static final TagKey<Structure> f_215882_ = TagKey.create("eye_of_ender_located");
}
