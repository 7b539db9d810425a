// Stand-in for the host (Minecraft 1.20.1).
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Endermite;
import net.minecraft.world.entity.monster.Silverfish;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * The entity types without their own stub class are built as plain PathfinderMob, Mob or
     * Entity, where Minecraft builds each with its own class.
     */
    public static final EntityType<PathfinderMob> f_147039_ = new EntityType<>("axolotl", PathfinderMob::new, MobCategory.AXOLOTLS);
    public static final EntityType<PathfinderMob> f_20551_ = new EntityType<>("blaze", PathfinderMob::new, MobCategory.MONSTER);
    public static final EntityType<CaveSpider> f_20554_ = new EntityType<>("cave_spider", CaveSpider::new, MobCategory.MONSTER);
    public static final EntityType<Creeper> f_20558_ = new EntityType<>("creeper", Creeper::new, MobCategory.MONSTER);
    public static final EntityType<EnderDragon> f_20565_ = new EntityType<>("ender_dragon", EnderDragon::new, MobCategory.MONSTER);
    public static final EntityType<EnderMan> f_20566_ = new EntityType<>("enderman", EnderMan::new, MobCategory.MONSTER);
    public static final EntityType<Endermite> f_20567_ = new EntityType<>("endermite", Endermite::new, MobCategory.MONSTER);
    public static final EntityType<Entity> f_20569_ = new EntityType<>("evoker_fangs", Entity::new, MobCategory.MISC);
    public static final EntityType<PathfinderMob> f_20452_ = new EntityType<>("fox", PathfinderMob::new, MobCategory.CREATURE);
    public static final EntityType<Mob> f_20453_ = new EntityType<>("ghast", Mob::new, MobCategory.MONSTER);
    public static final EntityType<PathfinderMob> f_147035_ = new EntityType<>("goat", PathfinderMob::new, MobCategory.CREATURE);
    public static final EntityType<PathfinderMob> f_20460_ = new EntityType<>("iron_golem", PathfinderMob::new, MobCategory.MISC);
    public static final EntityType<Entity> f_20465_ = new EntityType<>("lightning_bolt", Entity::new, MobCategory.MISC);
    public static final EntityType<Mob> f_20468_ = new EntityType<>("magma_cube", Mob::new, MobCategory.MONSTER);
    public static final EntityType<PathfinderMob> f_20511_ = new EntityType<>("piglin", PathfinderMob::new, MobCategory.MONSTER);
    public static final EntityType<PathfinderMob> f_20516_ = new EntityType<>("pufferfish", PathfinderMob::new, MobCategory.WATER_AMBIENT);
    public static final EntityType<Silverfish> f_20523_ = new EntityType<>("silverfish", Silverfish::new, MobCategory.MONSTER);
    public static final EntityType<Skeleton> f_20524_ = new EntityType<>("skeleton", Skeleton::new, MobCategory.MONSTER);
    public static final EntityType<Mob> f_20526_ = new EntityType<>("slime", Mob::new, MobCategory.MONSTER);
    public static final EntityType<Spider> f_20479_ = new EntityType<>("spider", Spider::new, MobCategory.MONSTER);
    public static final EntityType<PathfinderMob> f_20480_ = new EntityType<>("squid", PathfinderMob::new, MobCategory.WATER_CREATURE);
    public static final EntityType<Entity> f_20515_ = new EntityType<>("tnt", Entity::new, MobCategory.MISC);
    public static final EntityType<PathfinderMob> f_20489_ = new EntityType<>("tropical_fish", PathfinderMob::new, MobCategory.WATER_AMBIENT);
    public static final EntityType<PathfinderMob> f_20491_ = new EntityType<>("vex", PathfinderMob::new, MobCategory.MONSTER);
    public static final EntityType<PathfinderMob> f_20493_ = new EntityType<>("vindicator", PathfinderMob::new, MobCategory.MONSTER);
    public static final EntityType<PathfinderMob> f_20499_ = new EntityType<>("wolf", PathfinderMob::new, MobCategory.CREATURE);
    public static final EntityType<Zombie> f_20501_ = new EntityType<>("zombie", Zombie::new, MobCategory.MONSTER);
    public static final EntityType<Zombie> f_20531_ = new EntityType<>("zombified_piglin", Zombie::new, MobCategory.MONSTER);
    public static final EntityType<AreaEffectCloud> AREA_EFFECT_CLOUD = new EntityType<>("area_effect_cloud", AreaEffectCloud::new, MobCategory.MISC);
    public static final EntityType<Boat> BOAT = new EntityType<>("boat", Boat::new, MobCategory.MISC);
    public static final EntityType<EndCrystal> END_CRYSTAL = new EntityType<>("end_crystal", EndCrystal::new, MobCategory.MISC);
    /**
     * This factory is null, as are those of ITEM and PLAYER, so m_20615_ on these types throws
     * NullPointerException; Minecraft creates item and firework entities, and gives null only for
     * players.
     */
    public static final EntityType<FireworkRocketEntity> FIREWORK_ROCKET = new EntityType<>("firework_rocket", null, MobCategory.MISC);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", null, MobCategory.MISC);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null, MobCategory.MISC);

    private final ResourceLocation id;
    private final BiFunction<EntityType<T>, Level, T> factory;
    private final MobCategory category;

    public EntityType(String id, BiFunction<EntityType<T>, Level, T> factory, MobCategory category) {
        this.id = new ResourceLocation("minecraft", id);
        this.factory = factory;
        this.category = category;
    }

    public ResourceLocation getId() {
        return id;
    }

    public T m_20615_(Level level) {
        return factory.apply(this, level);
    }

    public MobCategory m_20674_() {
        return category;
    }
}
