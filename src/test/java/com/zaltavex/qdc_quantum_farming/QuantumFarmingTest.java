/*
 * Exercises quantum farming through one shared Host: a single login and a farmland block under the
 * fixed FIELD spot, set up once. Before each test the player's farming xp in the static
 * Qdc_Quantum_Farming.MSBox.xpBox is reset to 0 and FIELD is cleared. Tests plant, random-tick and
 * break at FIELD, then read which items fell, the chat log, the xp value and the farming book's
 * screen text.
 */
package com.zaltavex.qdc_quantum_farming;

import com.zaltavex.qdc_quantum_farming.common.blocks.AgeProperty;
import com.zaltavex.qdc_quantum_farming.core.init.BlockInit;
import com.zaltavex.qdc_quantum_farming.core.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

/** F1 the farming book, F2 quantum seeds from vanilla crops, F3 level-gated planting, F4 harvest, F5 xp saved per player. */
class QuantumFarmingTest {
    static Host host;
    /**
     * Every test plants here, on the farmland placed under it in start.
     */
    static final BlockPos FIELD = new BlockPos(3, 64, 3);

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
        host.setBlock(FIELD.below(), Blocks.FARMLAND);
    }

    /** Every test starts a level-1 farmer (0 xp) on an empty field. */
    @BeforeEach
    void freshFarmer() {
        Qdc_Quantum_Farming.MSBox.xpBox.xp = 0;
        host.setBlock(FIELD, Blocks.AIR);
    }

    /** The items dropped into the world while the action runs. */
    static List<Item> drops(Runnable action) {
        // Items that fell during the action are the entries after the size recorded here; this
        // works only if the Host's list only grows while the action runs.
        int before = host.droppedItems().size();
        action.run();
        List<ItemStack> all = host.droppedItems();
        return all.subList(before, all.size()).stream().map(ItemStack::getItem).toList();
    }

    static String lastChat() {
        return host.chat().get(host.chat().size() - 1);
    }

    static List<Item> breakCrop(Block crop, int age) {
        // The age is set directly instead of grown: vanilla crops use CropBlock.AGE and quantum
        // crops use AgeProperty.AGE.
        host.level.setBlockAndUpdate(FIELD, crop.defaultBlockState().setValue(crop instanceof CropBlock ? CropBlock.AGE : AgeProperty.AGE, age));
        return drops(() -> host.breakBlock(FIELD));
    }

    /** Plants a seed and lets it grow ripe through random ticks. */
    static void plantRipe(Item seed) {
        // The test expects a fresh planting to reach age 3, ripe, after three random ticks.
        assertTrue(host.place(FIELD, seed));
        for (int i = 0; i < 3; i++) host.randomTick(FIELD);
        assertEquals(3, host.level.getBlockState(FIELD).getValue(AgeProperty.AGE));
    }

    // ---- F1

    @Test
    void theBookShowsLevelsXpAndProgress() {
        // 250 xp appears as level 3 with 50 left, so level 4 needs 300, which also puts 299 at
        // level 3 in theGateFollowsTheXpLevel.
        Qdc_Quantum_Farming.MSBox.xpBox.xp = 250;
        host.hold(new ItemStack(ItemInit.QUANTUM_FARMING_BOOK.get()));
        host.useItem();
        List<String> text = host.screenText();
        host.closeScreen();

        // Index 0 is the title and each seed entry takes five strings, so entries fill indices 1
        // to 25 and the level summary begins at 26.
        assertEquals(List.of("Quantum Farming Book", "lvl", "1", "item.minecraft.wooden_shovel", "xp: ", "8"), text.subList(0, 6));
        assertEquals(List.of("Cur Level:", "3", "Cur xp:", "250", "XP Left:", "50"), text.subList(26, 32));
    }

    @Test
    void theBookPagesFiveSeedsAtATimeAndStopsAtBothEnds() {
        host.hold(new ItemStack(ItemInit.QUANTUM_FARMING_BOOK.get()));
        host.useItem();
        // The panel sits at (25, 37) on the 427x240 screen; Prev and Next are on its row y=170.
        host.renderScreen(50, 215);
        host.click(50, 215);
        assertEquals("1", host.screenText().get(2), "Prev on the first page stays");
        // Seven Next clicks must reach the last page, and any click past it must leave that page
        // showing; its entries are 2 levels apart, 90 to 98.
        for (int i = 0; i < 7; i++) {
            host.renderScreen(140, 215);
            host.click(140, 215);
        }
        List<String> last = host.screenText();
        assertEquals(List.of("90", "92", "94", "96", "98"), List.of(last.get(2), last.get(7), last.get(12), last.get(17), last.get(22)));
        host.renderScreen(50, 215);
        host.click(50, 215);
        assertEquals("80", host.screenText().get(2));
        host.closeScreen();
    }

    // ---- F2

    @Test
    void breakingRipeWheatDropsQuantumSeeds() {
        assertTrue(breakCrop(Blocks.WHEAT, 7).contains(ItemInit.QUANTUM_SEEDS.get()));
    }

    @Test
    void onlyRipeWheatPotatoesAndCarrotsDropQuantumSeeds() {
        Item seeds = ItemInit.QUANTUM_SEEDS.get();
        assertTrue(breakCrop(Blocks.POTATOES, 7).contains(seeds));
        assertTrue(breakCrop(Blocks.CARROTS, 7).contains(seeds));
        assertFalse(breakCrop(Blocks.WHEAT, 6).contains(seeds));
        assertFalse(breakCrop(Blocks.BEETROOTS, 3).contains(seeds));
    }

    // ---- F3

    @Test
    void plantingAboveTheFarmingLevelIsRefused() {
        // The stone axe seed needs level 20: planting is refused, the field stays air, the seed
        // item drops back and the chat names the crop's translation key.
        List<Item> dropped = drops(() -> host.place(FIELD, ItemInit.QUANTUM_STONE_AXE_SEEDS.get()));
        assertTrue(host.level.getBlockState(FIELD).isAir());
        assertEquals(List.of(ItemInit.QUANTUM_STONE_AXE_SEEDS.get()), dropped);
        assertEquals("level 20 is required to plant block.qdc_quantum_farming.quantum_stone_axe_crop.", lastChat());

        // Level 1 plants the level-1 seed.
        assertTrue(drops(() -> host.place(FIELD, ItemInit.QUANTUM_WOODDEN_SHOVEL_SEEDS.get())).isEmpty());
        assertSame(BlockInit.QUANTUM_WOODDEN_SHOVEL_CROP.get(), host.level.getBlockState(FIELD).getBlock());
    }

    /** Planting reads MSBox.getLevel(), the book and the harvest read xpBox.getLevelByXp(): both must follow the xp. */
    @Test
    void theGateFollowsTheXpLevel() {
        // 299 is one short of the 300 needed for level 4: the hoe seed plants, but the level-5
        // sword seed is refused.
        Qdc_Quantum_Farming.MSBox.xpBox.xp = 299; // level 3
        host.place(FIELD, ItemInit.QUANTUM_WOODDEN_HOE_SEEDS.get());
        assertSame(BlockInit.QUANTUM_WOODDEN_HOE_CROP.get(), host.level.getBlockState(FIELD).getBlock());
        host.setBlock(FIELD, Blocks.AIR);
        host.place(FIELD, ItemInit.QUANTUM_WOODDEN_SWORD_SEEDS.get()); // level 5
        assertTrue(host.level.getBlockState(FIELD).isAir());
    }

    // ---- F4

    @Test
    void harvestingARipeQuantumCropDropsItsToolAndGivesXp() {
        plantRipe(ItemInit.QUANTUM_WOODDEN_SHOVEL_SEEDS.get());
        List<Item> dropped = drops(() -> host.breakBlock(FIELD));
        assertTrue(dropped.contains(Items.WOODEN_SHOVEL), dropped.toString());
        // A wooden shovel harvest gives 8 xp, matching the "xp: 8" the book lists for that seed.
        assertTrue(host.chat().contains("8 farming xp gained."));
        assertEquals(8, Qdc_Quantum_Farming.MSBox.xpBox.xp);
    }

    @Test
    void anUnripeQuantumCropGivesOnlyItsSeedBack() {
        assertTrue(host.place(FIELD, ItemInit.QUANTUM_WOODDEN_SHOVEL_SEEDS.get()));
        // One random tick leaves the crop unripe, so breaking it returns only the seed and no xp.
        host.randomTick(FIELD);
        assertEquals(List.of(ItemInit.QUANTUM_WOODDEN_SHOVEL_SEEDS.get()), drops(() -> host.breakBlock(FIELD)));
        assertEquals(0, Qdc_Quantum_Farming.MSBox.xpBox.xp);
    }

    @Test
    void aHarvestThatCrossesALevelAnnouncesIt() {
        // 95 + 8 = 103 xp, which the test expects to cross into level 2.
        Qdc_Quantum_Farming.MSBox.xpBox.xp = 95;
        plantRipe(ItemInit.QUANTUM_WOODDEN_SHOVEL_SEEDS.get());
        host.breakBlock(FIELD);
        assertEquals("reached level 2 in farming.", lastChat());
    }

    // ---- F5

    @Test
    void farmingXpIsSavedAndReadBackAtLogin() {
        plantRipe(ItemInit.QUANTUM_WOODDEN_SHOVEL_SEEDS.get());
        host.breakBlock(FIELD);
        // Logout empties the in-memory xp (checked as 0); login restores the saved 8.
        host.save();
        host.logout();
        assertEquals(0, Qdc_Quantum_Farming.MSBox.xpBox.xp);
        host.login();
        assertEquals(8, Qdc_Quantum_Farming.MSBox.xpBox.xp);

        // a logout saves the xp too
        Qdc_Quantum_Farming.MSBox.xpBox.xp = 20;
        host.logout();
        host.login();
        assertEquals(20, Qdc_Quantum_Farming.MSBox.xpBox.xp);
    }

    @Test
    void xpEarnedBeforeDeathOutlivesTheRespawn() {
        // Set before respawn, the value must reach the new player entity and then survive a logout
        // and login.
        Qdc_Quantum_Farming.MSBox.xpBox.xp = 120;
        host.respawn();
        host.logout();
        host.login();
        assertEquals(120, Qdc_Quantum_Farming.MSBox.xpBox.xp);
    }
}
