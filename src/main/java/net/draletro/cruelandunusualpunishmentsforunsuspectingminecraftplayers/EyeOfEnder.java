/*
 * Gives a custom ender eye its right-click behaviour through a static event listener, not through
 * an item override. The listener acts only after the f_46443_ check passes. A right-click on a
 * Blocks.f_50258_ block whose EndPortalFrameBlock.f_53043_ property is false sets that property.
 * It then calls trySpawnPortal, which looks nearby for a finished ring, moves nearby players and
 * fills the ring's middle with Blocks.f_50257_. Any other right-click searches for a
 * stronghold-tagged structure. The result is an explosion when none is found, or a firework either
 * above it or 20 blocks toward it; SpawnFirework also drops shards through SpawnShards.
 */
package net.draletro.cruelandunusualpunishmentsforunsuspectingminecraftplayers;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.StructureTags;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EndPortalFrameBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid="cruelandunusualpunishmentsforunsuspectingminecraftplayers")
public class EyeOfEnder extends Item{
    public EyeOfEnder(){
        super(new Properties().m_41487_(16));
    }
    /**
     * Server only. Drops nine END_SHARD items from the top centre of pos. Angles step by PI/4, so
     * i = 0 and i = 8 point the same way. Squaring keeps the sign, so the shards spread all around.
     * For example, i = 6 with a random factor of 0.5 gives vx = -0.25 and vz of about 0.
     */
    public static void SpawnShards(BlockPos pos, Level level){
        if(!level.m_5776_()){
            //Its time for some math.
            Random rand = new Random();
            double piOverFour = (Math.PI/4);
            for (int i = 0; i < 9; i++) {
                double vx = Math.sin(piOverFour*i)*rand.nextFloat();
                double vz = Math.cos(piOverFour*i)*rand.nextFloat();
                vx = vx*Math.abs(vx);
                vz = vz*Math.abs(vz);
                ItemStack stack = new ItemStack(ModRegistrar.END_SHARD.get());
                ItemEntity shard = new ItemEntity(level,pos.m_123341_()+0.5,pos.m_123342_()+1,pos.m_123343_()+0.5, stack);
                shard.m_20334_(vx,0.5,vz);
                level.m_7967_(shard);
            }
        }
    }

    /**
     * Builds one explosion compound (Type byte 1, a single colour, Flicker true), puts it in an
     * Explosions list inside a Fireworks compound with Flight 1, and attaches that to the stack.
     * The rocket spawns at the block corner of Coordinate, with no 0.5 offset. DestinationReached
     * chooses between the two colour values.
     */
    public static void SpawnFirework(BlockPos Coordinate, Level level, boolean DestinationReached){
        int[] Color;
        if(DestinationReached){
            Color = new int []{16711680};
        }else{
            Color = new int []{16776960};
        }
        ItemStack FireworkStack = new ItemStack(Items.f_42688_);
        CompoundTag fireworkTag = new CompoundTag();
        CompoundTag explosionTag = new CompoundTag();
        ListTag explosionsList = new ListTag();
        explosionTag.m_128344_("Type",((byte)1));
        explosionTag.m_128385_("Colors",Color);
        explosionTag.m_128379_("Flicker",true);
        explosionsList.add(explosionTag);
        fireworkTag.m_128365_("Explosions",explosionsList);
        fireworkTag.m_128344_("Flight",((byte)1));

        CompoundTag fullTag = new CompoundTag();
        fullTag.m_128365_("Fireworks",fireworkTag);

        FireworkStack.m_41751_(fullTag);
        FireworkRocketEntity Rocket = new FireworkRocketEntity(level,Coordinate.m_123341_(),Coordinate.m_123342_(),Coordinate.m_123343_(), FireworkStack);
        level.m_7967_(Rocket);
        // Shards start at the same block as the rocket, so every firework also drops nine
        // END_SHARD items, as long as SpawnShards' own level check passes.
        SpawnShards(Coordinate, level);
    }
    /**
     * Returns the hit block's position only when m_19907_ at this reach gives a BLOCK result, and
     * null for any other hit type, so callers must check for null.
     */
    public static BlockPos getLookedAtBlock(Player player, Level level, double reach) {
        HitResult hit = player.m_19907_(reach, 1.0F,false);
        if (hit.m_6662_() == HitResult.Type.BLOCK) {
            return ((BlockHitResult) hit).m_82425_();
        }
        return null;
    }
    /**
     * Counts blocks of Blocks.f_50258_ with f_53043_ set in the 5 by 5 square centred on TestPos
     * at the same height, and returns true the moment the count reaches 12. Only the number is
     * checked, not the layout: any 12 matching blocks among the 25 cells pass, the centre cell
     * included.
     */
    public static boolean IsValidFrame(Level level, BlockPos TestPos){
        int Count = 0;
        for(int x=-2;x<3;x++){
            for(int z=-2;z<3;z++){
                BlockState state = level.m_8055_(TestPos.m_7918_(x,0,z));
                if(state.m_60734_() == Blocks.f_50258_ && state.m_61143_(EndPortalFrameBlock.f_53043_)){
                    Count++;
                }
                if(Count == 12){
                    return true;
                }
            }
        }
        return false;
    }
    /**
     * The clicked frame can sit anywhere on a ring, so each of the 25 positions around it is tried
     * as a possible centre. The first centre that passes IsValidFrame is used, and the method
     * returns after building one portal.
     */
    public static void trySpawnPortal(Level level, BlockPos ClickPos){
        for(int x=-2;x<3;x++){
            for(int z=-2;z<3;z++){
                BlockPos offset = ClickPos.m_7918_(x,0,z);
                if(IsValidFrame(level,offset)){
                    // The box reaches 20 blocks each way from the centre. Every ServerPlayer
                    // inside it is moved two blocks above the centre, to the middle of that cell,
                    // before any block changes.
                    AABB TPZone = new AABB(offset.m_7918_(-20,-20,-20), offset.m_7918_(20,20,20));
                    List<ServerPlayer> players = level.m_45976_(ServerPlayer.class, TPZone);
                    for(ServerPlayer player : players){
                        BlockPos tpPos = offset.m_7918_(0,2,0);
                        player.m_6021_(tpPos.m_123341_()+0.5,tpPos.m_123342_(),tpPos.m_123343_()+0.5);
                    }
                    // Only the 3 by 3 middle (offsets -1 to 1) is replaced, so the ring at x or z
                    // of plus or minus 2 stays as it is.
                    for(int x2=-1;x2<2;x2++){
                        for(int z2=-1;z2<2;z2++){//Turn it into an End Portal
                            level.m_7731_(offset.m_7918_(x2,0,z2), Blocks.f_50257_.m_49966_(), 3);
                        }
                    }
                    // The sound plays at the clicked block, not at the portal centre.
                    level.m_5594_(null, ClickPos, SoundEvents.f_11860_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    return;
                }
            }
        }
    }

    /**
     * The raycast runs on every call with a reach of 5.0, but nothing else happens unless the
     * f_46443_ check passes and the held stack's item is NEW_EYE_OF_ENDER.
     */
    @SubscribeEvent
    public static void onItemRightClick(PlayerInteractEvent.RightClickItem event) {
        int MaxDistance = 20;
        Player player = event.getEntity();
        Level level = event.getLevel();
        ItemStack itemStack = event.getItemStack();
        BlockPos pos = getLookedAtBlock(player, level, 5.0);
        if (!level.f_46443_) {
            if(event.getItemStack().m_41720_() == ModRegistrar.NEW_EYE_OF_ENDER.get()) {
                // This branch needs a block hit on Blocks.f_50258_ whose f_53043_ is still false.
                // Clicking air, any other block or a frame that is already filled goes to the
                // stronghold search instead.
                if(pos != null && level.m_8055_(pos).m_60734_() == Blocks.f_50258_ && !level.m_8055_(pos).m_61143_(EndPortalFrameBlock.f_53043_)) {
                    BlockState state = level.m_8055_(pos);
                    BlockState newState = state.m_61124_(EndPortalFrameBlock.f_53043_, true);
                    level.m_7731_(pos, newState, 3);
                    itemStack.m_41774_(1);
                    level.m_46796_(1503, pos, 0);
                    level.m_5594_(null, pos, SoundEvents.f_11669_, SoundSource.BLOCKS, 1.0F, 1.0F);
                    // Runs after the new state has been written, so IsValidFrame already counts
                    // the frame just filled.
                    trySpawnPortal(level,pos);
                }else{
                    // The search starts at the player's block position with 300 as its radius
                    // argument; the ServerLevel cast relies on the f_46443_ check above.
                    BlockPos strongholdPos = ((ServerLevel) level).m_215011_(StructureTags.f_215882_, player.m_20183_(), 300, false);
                    if(strongholdPos == null){
                        // When no structure is found, m_255391_ is called at the player's exact
                        // coordinates with 4 and true; the eye is still consumed below.
                        level.m_255391_(null,player.m_20185_(),player.m_20186_(),player.m_20189_(),4,true, Level.ExplosionInteraction.MOB);
                    }else{
                        // Delta is the stronghold position minus the player's; DeltaVec keeps only
                        // x and z, so any height difference is ignored.
                        BlockPos Delta = strongholdPos.m_121996_(player.m_20183_());
                        Vec3 DeltaVec = new Vec3(Delta.m_123341_(), 0, Delta.m_123343_());
                        // The vector is the horizontal delta alone. With Delta x = 100 and z = 0,
                        // the unit vector is (1, 0, 0), scaled to (20, 0, 0), length 20.
                        Vec3 Distance = DeltaVec.m_82541_().m_82542_(MaxDistance, 1, MaxDistance);
                        // sqrt(20) is about 4.47. Only a player less than 5 blocks from the
                        // stronghold, measured across, passes, and then the rocket goes straight
                        // above the stronghold.
                        if(((int)DeltaVec.m_82553_()) < Math.sqrt(MaxDistance)){
                            // x and z come from the stronghold, and y is 10 above the player's
                            // truncated y.
                            BlockPos EndPoint = new BlockPos(strongholdPos.m_123341_(),((int) player.m_20186_())+10,strongholdPos.m_123343_());
                            SpawnFirework(EndPoint, level, true);
                        }else{
                            // The rocket is placed 20 blocks from the player toward the
                            // stronghold. With Distance (20, 0, 0) and a player at x 5.7, z -3.2,
                            // the casts give x 20 + 5 = 25 and z 0 + (-3) = -3, since int casts
                            // truncate toward zero.
                            BlockPos EndPoint = new BlockPos((int) Distance.f_82479_ + (int) player.m_20185_(), ((int) player.m_20186_()) + 10, (int) Distance.f_82481_ + (int) player.m_20189_());
                            SpawnFirework(EndPoint, level, false);
                        }
                    }
                    // This is reached on every non-frame path, including the explosion, so a
                    // failed search also uses up the eye.
                    itemStack.m_41774_(1);//get rid of a player's eye of ender when it finishes working
                }
            }
        }
    }
}
