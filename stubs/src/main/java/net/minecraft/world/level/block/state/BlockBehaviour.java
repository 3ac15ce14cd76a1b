// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import java.util.function.ToIntFunction;

/** Base of blocks: the properties every block is made with, and the hooks the level reaches through BlockState. */
public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}

    /** Called when the state at pos changes; removes the block entity when the block itself changes. */
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) { m_6810_(state, level, pos, newState, isMoving); }

    protected void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
    }

    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {}

    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}

    protected boolean hasAnalogOutputSignal(BlockState state) { return false; }

    /** Whether the block can stand at pos (what it rests on). */
    protected boolean canSurvive(BlockState state, BlockGetter level, BlockPos pos) { return true; }

    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }

    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }

    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }

    /** Block settings, chained; a Properties object is changed in place, as the game's is. */
    public static class Properties {
        public float destroyTime, explosionResistance;
        public SoundType soundType = SoundType.STONE;
        public ToIntFunction<net.minecraft.world.level.block.state.BlockState> lightEmission = s -> 0;
        public boolean hasCollision = true, canOcclude = true, dynamicShape, isRandomlyTicking, requiresCorrectToolForDrops;

        public static Properties of() { return new Properties(); }
        public static Properties m_284310_() { return of(); }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            // The resistance is stored as given, negatives included, while the game clamps it at
            // 0.
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties strength(float strength) { return strength(strength, strength); }
        public Properties m_60978_(float strength) { return strength(strength); }

        public Properties sound(SoundType sound) { this.soundType = sound; return this; }
        public Properties m_60918_(SoundType sound) { return sound(sound); }

        public Properties lightLevel(ToIntFunction<net.minecraft.world.level.block.state.BlockState> light) { this.lightEmission = light; return this; }
        public Properties m_60953_(ToIntFunction<net.minecraft.world.level.block.state.BlockState> light) { return lightLevel(light); }

        public Properties noOcclusion() { this.canOcclude = false; return this; }

        public Properties noCollission() { this.hasCollision = false; this.canOcclude = false; return this; }

        public Properties dynamicShape() { this.dynamicShape = true; return this; }

        public Properties randomTicks() { this.isRandomlyTicking = true; return this; }

    }
}
