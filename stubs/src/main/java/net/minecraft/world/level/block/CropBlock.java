// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** A crop that grows through its ages on random ticks and drops produce when ripe. */
public class CropBlock extends Block {
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;
    public static final IntegerProperty f_52244_ = AGE;

    private final Supplier<Item> seed, produce;
    private final int maxAge;

    public CropBlock(Properties properties) { this(properties, null, null, 7); }

    /** A vanilla crop: its seed item, what it yields when ripe, and its ripe age. */
    public CropBlock(Properties properties, Supplier<Item> seed, Supplier<Item> produce, int maxAge) {
        // Unlike the game's CropBlock, this constructor switches random ticking on in the given
        // Properties object itself, changing that object in place.
        super(properties.randomTicks());
        this.seed = seed;
        this.produce = produce;
        this.maxAge = maxAge;
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }

    protected IntegerProperty getAgeProperty() { return AGE; }

    public int getMaxAge() { return maxAge; }

    public int getAge(BlockState state) { return state.getValue(getAgeProperty()); }

    public BlockState getStateForAge(int age) { return defaultBlockState().setValue(getAgeProperty(), age); }

    public boolean isMaxAge(BlockState state) { return getAge(state) >= getMaxAge(); }

    public boolean m_52307_(BlockState state) { return isMaxAge(state); }

    protected ItemLike getBaseSeedId() { return seed != null ? seed.get() : asItem(); }

    /** A crop stands on farmland. */
    @Override
    protected boolean canSurvive(BlockState state, BlockGetter level, BlockPos pos) { return level.getBlockState(pos.below()).is(Blocks.FARMLAND); }

    @Override
    public boolean isRandomlyTicking(BlockState state) { return !isMaxAge(state); }

    @Override
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = getAge(state);
        // Grows one age on every random tick, while the game's crop also needs enough light and
        // must pass a random growth chance.
        if (age < getMaxAge()) level.setBlock(pos, getStateForAge(age + 1), 2);
    }

    @Override
    protected List<ItemStack> lootDrops(BlockState state) {
        List<ItemStack> l = new ArrayList<>();
        // Fixed counts instead of the game's loot-table rolls: a ripe crop gives one produce plus
        // one seed, or two produce when the produce is the seed item, and an unripe crop gives one
        // seed.
        if (isMaxAge(state) && produce != null) l.add(new ItemStack(produce.get(), produce.get() == getBaseSeedId().asItem() ? 2 : 1));
        if (!isMaxAge(state) || produce == null || produce.get() != getBaseSeedId().asItem()) l.add(new ItemStack(getBaseSeedId()));
        return l;
    }
}
