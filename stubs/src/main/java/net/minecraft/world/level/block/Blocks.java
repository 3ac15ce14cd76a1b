// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

/** The vanilla blocks the mod names (and a few a test world is built of), registered under minecraft: ids. */
public class Blocks {
    /**
     * The registry gets only the blocks listed here, unlike the game, which registers every
     * vanilla block.
     */
    public static final Block AIR = register("air", new AirBlock(BlockBehaviour.Properties.of()));
    /**
     * Each plain Block here has strength 1.5 and no behaviour of its own, unlike the game, where
     * for example bedrock cannot be broken and leaves decay.
     */
    public static final Block ACACIA_LEAVES = register("acacia_leaves", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block ACACIA_LOG = register("acacia_log", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block BEDROCK = register("bedrock", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block BEETROOTS = register("beetroots", new CropBlock(BlockBehaviour.Properties.of().noCollission(), () -> Items.BEETROOT_SEEDS, () -> Items.BEETROOT, 3));
    public static final Block BIRCH_LEAVES = register("birch_leaves", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block BIRCH_LOG = register("birch_log", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block BLAST_FURNACE = register("blast_furnace", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block CARROTS = register("carrots", new CropBlock(BlockBehaviour.Properties.of().noCollission(), () -> Items.CARROT, () -> Items.CARROT, 7));
    public static final Block CHERRY_LEAVES = register("cherry_leaves", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block CHERRY_LOG = register("cherry_log", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block DARK_OAK_LEAVES = register("dark_oak_leaves", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block DARK_OAK_LOG = register("dark_oak_log", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block FARMLAND = register("farmland", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block FURNACE = register("furnace", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block JUNGLE_LEAVES = register("jungle_leaves", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block JUNGLE_LOG = register("jungle_log", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block OAK_LEAVES = register("oak_leaves", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block OAK_LOG = register("oak_log", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block POTATOES = register("potatoes", new CropBlock(BlockBehaviour.Properties.of().noCollission(), () -> Items.POTATO, () -> Items.POTATO, 7));
    public static final Block QUARTZ_BLOCK = register("quartz_block", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block SPRUCE_LEAVES = register("spruce_leaves", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block SPRUCE_LOG = register("spruce_log", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    /**
     * Water here is a solid plain block with no fluid, unlike the game's liquid block.
     */
    public static final Block WATER = register("water", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block WHEAT = register("wheat", new CropBlock(BlockBehaviour.Properties.of().noCollission(), () -> Items.WHEAT_SEEDS, () -> Items.WHEAT, 7));
    public static final Block PUMPKIN = register("pumpkin", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block MELON = register("melon", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    /**
     * Sugar cane, cactus and kelp never grow here, unlike the game's blocks of these names.
     */
    public static final Block SUGAR_CANE = register("sugar_cane", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block CACTUS = register("cactus", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block KELP = register("kelp", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block DIRT = register("dirt", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block GRASS_BLOCK = register("grass_block", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    /**
     * These saplings never grow into trees, unlike the game's sapling blocks.
     */
    public static final Block OAK_SAPLING = register("oak_sapling", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block SPRUCE_SAPLING = register("spruce_sapling", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block BIRCH_SAPLING = register("birch_sapling", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block JUNGLE_SAPLING = register("jungle_sapling", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block ACACIA_SAPLING = register("acacia_sapling", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block DARK_OAK_SAPLING = register("dark_oak_sapling", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block CHERRY_SAPLING = register("cherry_sapling", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block COBBLESTONE = register("cobblestone", new Block(BlockBehaviour.Properties.of().strength(1.5f)));
    public static final Block CHEST = register("chest", new ChestBlock(BlockBehaviour.Properties.of().strength(2.5f)));
    public static final Block f_50016_ = AIR;
    public static final Block f_50092_ = WHEAT;
    public static final Block f_50444_ = BEETROOTS;
    public static final Block f_50249_ = CARROTS;
    public static final Block f_50250_ = POTATOES;
    public static final Block f_50133_ = PUMPKIN;
    public static final Block f_50186_ = MELON;
    public static final Block f_50130_ = SUGAR_CANE;
    public static final Block f_50128_ = CACTUS;
    public static final Block f_50575_ = KELP;
    public static final Block f_50493_ = DIRT;
    public static final Block f_50440_ = GRASS_BLOCK;
    public static final Block f_50746_ = OAK_SAPLING;
    public static final Block f_50747_ = SPRUCE_SAPLING;
    public static final Block f_50748_ = BIRCH_SAPLING;
    public static final Block f_50749_ = JUNGLE_SAPLING;
    public static final Block f_50750_ = ACACIA_SAPLING;
    public static final Block f_50751_ = DARK_OAK_SAPLING;
    public static final Block f_271334_ = CHERRY_SAPLING;

    private static <T extends Block> T register(String name, T block) {
        return ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
    }
}
