// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * A world held in memory: block states and block entities by position, entities in a list, redstone power the host
 * sets at positions, and biomes by region. Unset positions hold air.
 */
public abstract class Level implements LevelAccessor {
    public final boolean isClientSide;
    public final boolean f_46443_;

    protected final Map<BlockPos, BlockState> states = new HashMap<>();
    protected final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected final Map<BlockPos, Integer> power = new HashMap<>();
    protected final RandomSource random = RandomSource.create();
    protected final RegistryAccess registryAccess;
    protected long gameTime;

    protected Level(boolean isClientSide, RegistryAccess registryAccess) {
        this.isClientSide = isClientSide;
        this.f_46443_ = isClientSide;
        this.registryAccess = registryAccess;
    }

    public boolean isClientSide() { return isClientSide; }

    public boolean m_5776_() { return isClientSide; }

    public RegistryAccess registryAccess() { return registryAccess; }

    public abstract MinecraftServer getServer();

    public RandomSource getRandom() { return random; }

    public long getGameTime() { return gameTime; }

    // ---- blocks

    @Override
    public BlockState getBlockState(BlockPos pos) {
        BlockState s = states.get(pos);
        return s != null ? s : Blocks.AIR.defaultBlockState();
    }

    public BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }

    public Map<BlockPos, BlockState> getBlockStates() { return states; }

    /** Flags: 1 tells the neighbours, 2 sends the change to clients (nothing to send here). */
    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) return false;
        if (state.isAir()) states.remove(pos);
        else states.put(pos, state);
        old.onRemove(this, pos, state, false);
        BlockEntity be = blockEntities.get(pos);
        if (state.hasBlockEntity()) {
            if (be == null || !be.getType().isValid(state)) {
                BlockEntity made = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
                if (made != null) setBlockEntity(made);
            } else {
                be.setBlockState(state);
            }
        }
        state.onPlace(this, pos, old, false);
        if ((flags & 1) != 0) {
            updateNeighborsAt(pos, state.getBlock());
            if (state.hasAnalogOutputSignal()) updateNeighbourForOutputSignal(pos, state.getBlock());
        }
        return true;
    }

    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { return setBlock(pos, state, 3); }

    public boolean m_46597_(BlockPos pos, BlockState state) { return setBlockAndUpdate(pos, state); }

    @Override
    public boolean removeBlock(BlockPos pos, boolean isMoving) { return setBlock(pos, Blocks.AIR.defaultBlockState(), 3); }

    public boolean m_7471_(BlockPos pos, boolean isMoving) { return removeBlock(pos, isMoving); }

    /** Tells the six neighbours of pos that it changed. */
    public void updateNeighborsAt(BlockPos pos, Block changed) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            BlockState ns = getBlockState(n);
            if (ns.isAir()) continue;
            ns.neighborChanged(this, n, changed, pos, false);
        }
    }

    /** Forge: tells the six neighbours of pos through onNeighborChange (a block entity changed, or an analog signal). */
    public void updateNeighbourForOutputSignal(BlockPos pos, Block changed) {
        for (Direction d : Direction.values()) {
            BlockPos n = pos.relative(d);
            BlockState ns = getBlockState(n);
            ns.getBlock().onNeighborChange(ns, this, n, pos);
        }
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {}

    // ---- block entities

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    public BlockEntity m_7702_(BlockPos pos) { return getBlockEntity(pos); }

    public void setBlockEntity(BlockEntity be) {
        BlockEntity old = blockEntities.put(be.getBlockPos(), be);
        if (old != null && old != be) old.setRemoved();
        be.setLevel(this);
        be.clearRemoved();
    }

    public void removeBlockEntity(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) be.setRemoved();
    }

    public List<BlockEntity> getBlockEntities() { return new ArrayList<>(blockEntities.values()); }

    // ---- redstone: power the host sets at a position, or a redstone block beside it

    public void setPower(BlockPos pos, int signal) {
        if (signal > 0) power.put(pos.immutable(), signal);
        else power.remove(pos);
        BlockState s = getBlockState(pos);
        if (!s.isAir()) s.neighborChanged(this, pos, Blocks.REDSTONE_BLOCK, pos, false);
    }

    /**
     * Reads only power the host set with setPower and any adjacent redstone block, unlike the
     * game, which asks each neighbouring block for the direct signal it emits.
     */
    public int getDirectSignalTo(BlockPos pos) {
        int best = power.getOrDefault(pos, 0);
        for (Direction d : Direction.values()) {
            if (getBlockState(pos.relative(d)).is(Blocks.REDSTONE_BLOCK)) best = 15;
        }
        return best;
    }

    public int m_277173_(BlockPos pos) { return getDirectSignalTo(pos); }

    public boolean hasNeighborSignal(BlockPos pos) { return getDirectSignalTo(pos) > 0; }

    // ---- light and biomes

    @Override
    public int getBrightness(LightLayer layer, BlockPos pos) {
        // Sky light is always 15 and block light is the highest emission at pos or beside it,
        // unlike the game, which spreads light and lets it fade.
        if (layer == LightLayer.SKY) return 15;
        int best = 0;
        for (Direction d : Direction.values()) best = Math.max(best, getBlockState(pos.relative(d)).getLightEmission());
        return Math.max(best, getBlockState(pos).getLightEmission());
    }

    @Override
    public abstract Holder<Biome> getBiome(BlockPos pos);

    // ---- entities

    public boolean addFreshEntity(Entity entity) {
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }

    public List<Entity> getAllEntities() {
        entities.removeIf(Entity::isRemoved);
        return new ArrayList<>(entities);
    }

    public List<Entity> getEntities(Entity except, AABB box) {
        List<Entity> l = new ArrayList<>();
        // Tests only each entity's position against the box, unlike the game, which tests whether
        // the entity's bounding box intersects it.
        for (Entity e : getAllEntities()) if (e != except && box.contains(e.getX(), e.getY(), e.getZ())) l.add(e);
        return l;
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) { return getEntitiesOfClass(type, box, e -> true); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> l = new ArrayList<>();
        for (Entity e : getEntities(null, box)) if (type.isInstance(e) && filter.test(type.cast(e))) l.add(type.cast(e));
        return l;
    }

    // ---- ray cast: steps along the line and returns the first non-air block

    public BlockHitResult clip(ClipContext context) {
        // Samples ten points per block of length and hits any non-air block, ignoring shapes and
        // the Block and Fluid modes, unlike the game's exact shape traversal; a miss reports UP,
        // not the game's nearest direction to the ray.
        Vec3 from = context.getFrom(), to = context.getTo();
        Vec3 step = to.subtract(from);
        double len = step.length();
        int n = (int) Math.ceil(len * 10);
        BlockPos last = null;
        for (int i = 0; i <= n; i++) {
            Vec3 p = from.add(step.scale(n == 0 ? 0 : (double) i / n));
            BlockPos bp = BlockPos.containing(p.x, p.y, p.z);
            if (bp.equals(last)) continue;
            if (!getBlockState(bp).isAir()) {
                Direction face = last == null ? Direction.UP : faceBetween(bp, last);
                return new BlockHitResult(p, face, bp, false);
            }
            last = bp;
        }
        return BlockHitResult.miss(to, Direction.UP, BlockPos.containing(to.x, to.y, to.z));
    }

    private static Direction faceBetween(BlockPos hit, BlockPos from) {
        for (Direction d : Direction.values()) if (hit.relative(d).equals(from)) return d;
        return Direction.UP;
    }

    // ---- sounds (none are played)

    public void playSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}
}
