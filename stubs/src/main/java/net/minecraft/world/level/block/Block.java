// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;

import java.util.ArrayList;
import java.util.List;

/** A block: its states and the hooks the level calls on it. */
public class Block extends BlockBehaviour implements ItemLike {
    protected final StateDefinition<Block, BlockState> stateDefinition;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        createBlockStateDefinition(builder);
        this.stateDefinition = builder.create();
        registerDefaultState(stateDefinition.any());
    }

    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {}

    protected final void registerDefaultState(BlockState state) { this.defaultState = state; }

    public final BlockState defaultBlockState() { return defaultState; }

    public final BlockState m_49966_() { return defaultState; }

    public boolean isAirBlock() { return false; }

    // ---- identity

    public Holder.Reference<Block> builtInRegistryHolder() { return ForgeRegistries.BLOCKS.registry().wrapAsHolder(this); }

    public Holder.Reference<Block> m_204297_() { return builtInRegistryHolder(); }

    public String getDescriptionId() {
        var id = ForgeRegistries.BLOCKS.getKey(this);
        return id == null ? "block.unregistered" : "block." + id.getNamespace() + "." + id.getPath();
    }

    public MutableComponent getName() { return Component.translatable(getDescriptionId()); }

    @Override
    public Item asItem() {
        Item item = BlockItem.BY_BLOCK.get(this);
        return item != null ? item : Items.AIR;
    }

    public Item m_5456_() { return asItem(); }

    public static Block byItem(Item item) { return item instanceof BlockItem b ? b.getBlock() : Blocks.AIR; }

    @Override
    public String toString() { return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}"; }

    // ---- placement, use, removal

    public BlockState getStateForPlacement(BlockPlaceContext context) { return defaultBlockState(); }

    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}

    public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) { return state; }

    public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {}

    /** Forge: a neighbour of pos changed. */
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {}

    /** Forge: whether redstone wire connects to this side. */
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return false; }

    public boolean isRandomlyTicking(BlockState state) { return properties.isRandomlyTicking; }

    public int getLightEmission(BlockState state) { return properties.lightEmission.applyAsInt(state); }

    // ---- drops (the game reads loot tables: vanilla blocks drop their own item; a block without a loot table drops nothing)

    protected List<ItemStack> lootDrops(BlockState state) {
        List<ItemStack> l = new ArrayList<>();
        Item item = asItem();
        var id = ForgeRegistries.BLOCKS.getKey(this);
        if (item != Items.AIR && id != null && id.getNamespace().equals("minecraft")) l.add(new ItemStack(item));
        return l;
    }

    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        return state.getBlock().lootDrops(state);
    }

    /**
     * Ignores the entity and tool, unlike the game, whose loot context uses them for enchantments
     * such as silk touch and fortune.
     */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity entity, ItemStack tool) {
        return getDrops(state, level, pos, blockEntity);
    }

    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
        return getDrops(state, level, pos, blockEntity);
    }

    public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity) {
        // Casts level to ServerLevel with no check, unlike the game, which drops nothing when the
        // level is not a ServerLevel.
        for (ItemStack s : getDrops(state, (ServerLevel) level, pos, blockEntity)) popResource(level, pos, s);
    }

    public static void popResource(Level level, BlockPos pos, ItemStack stack) {
        // Spawns the item exactly at the block centre and ignores the block-drops game rule and
        // the client side, unlike the game, which jitters the position, sets a pickup delay and
        // skips those cases.
        if (!stack.isEmpty()) level.addFreshEntity(new net.minecraft.world.entity.item.ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack));
    }
}
