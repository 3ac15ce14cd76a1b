// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;

/** Data and behaviour kept at a block position. The m_ and f_ forms reach the same members. */
public abstract class BlockEntity implements ICapabilityProvider {
    private final BlockEntityType<?> type;
    protected final BlockPos worldPosition;
    private BlockState blockState;
    protected Level level;
    protected Level f_58857_;
    protected boolean remove;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        this.type = type;
        this.worldPosition = pos.immutable();
        this.blockState = state;
    }

    public BlockEntityType<?> getType() { return type; }

    public Level getLevel() { return level; }

    public Level m_58904_() { return getLevel(); }

    public void setLevel(Level level) {
        this.level = level;
        this.f_58857_ = level;
    }

    public BlockPos getBlockPos() { return worldPosition; }

    public BlockPos m_58899_() { return getBlockPos(); }

    public BlockState getBlockState() { return blockState; }

    public void setBlockState(BlockState state) { this.blockState = state; }

    public boolean isRemoved() { return remove; }

    public boolean m_58901_() { return isRemoved(); }

    public void setRemoved() { m_7651_(); }

    public void m_7651_() { this.remove = true; }

    public void clearRemoved() { this.remove = false; }

    /** Tells the neighbours (Forge's onNeighborChange) unless the block here is air. */
    public void setChanged() {
        // Unlike the game, this does not first mark the block entity's chunk as changed; it only
        // updates the neighbours' output signals.
        if (level != null && !blockState.isAir()) level.updateNeighbourForOutputSignal(worldPosition, blockState.getBlock());
    }

    public void m_6596_() { setChanged(); }

    // ---- saving

    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) { m_183515_(tag); }

    protected void m_183515_(CompoundTag tag) {}

    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider provider) { m_142466_(tag); }

    public void m_142466_(CompoundTag tag) {}

    public CompoundTag getUpdateTag(HolderLookup.Provider provider) { return new CompoundTag(); }

    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider provider) { loadAdditional(tag, provider); }

    public net.minecraft.network.protocol.Packet<net.minecraft.network.protocol.game.ClientGamePacketListener> getUpdatePacket() { return null; }

    // ---- capabilities (Forge)

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) { return LazyOptional.empty(); }
}
