/*
 * Tests for six farm machines, driven through the Host: it places blocks, clicks, sets redstone
 * power, ticks the world and works the screens by mouse position. setParticles sets nature and
 * food to exact values so each charge can be checked as a difference. A machine's target (crop,
 * seed, sapling or log) comes from a held item or from a side-bar entry on its screen. After that
 * it works only while powered and paid for. clickSideBar and clickSlot convert a side-bar entry or
 * a menu slot into screen coordinates before clicking, and chest lists a chest's non-empty stacks
 * in slot order.
 */
package com.zaltavex.qdc_machines;

import com.zaltavex.qdc_core.API.ENUMS.ParticleType;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.discoveryBox.classes.DiscoveryItem;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_repairer;
import com.zaltavex.qdc_machines.common.gui.Gui_potion_machine;
import com.zaltavex.qdc_machines.common.gui.Gui_repairer;
import com.zaltavex.qdc_machines.common.gui.Gui_tree_harvester;
import com.zaltavex.qdc_machines.common.gui.Gui_tree_planter;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions;
import com.zaltavex.qdc_machines.core.init.ItemInit;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionContents;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

/**
 * M3 Crop Harvester, M4 Crop Planter, M5 Tree Planter, M6 Tree Harvester, M11 Potion Machine, M12 Repairer: each
 * placed facing north (the player looks south), so its work area starts one block north of it.
 */
class FarmMachinesTest {
    static Host host;
    /**
     * Both cores are read from the API in start(), once the Host is running and the player is
     * logged in.
     */
    static Item STONE_CORE, NETHERITE_CORE;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
        STONE_CORE = Qdc_Api.QdcItems.machineCores.core_stone;
        NETHERITE_CORE = Qdc_Api.QdcItems.machineCores.core_netherite;
    }

    /** Machines left powered would keep paying particles in later tests. */
    @AfterEach
    void clearWorld() {
        // The screen is closed first, so no screen opened by a test stays open into the next test.
        host.closeScreen();
        for (BlockEntity be : host.level.getBlockEntities()) host.level.removeBlock(be.getBlockPos(), false);
        for (ItemEntity e : host.level.getEntitiesOfClass(ItemEntity.class, new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4))) e.discard();
    }

    /** The player's store holds exactly these particles (as disassembly would have credited them). */
    static void setParticles(double nature, double food) {
        ParticleCollection now = new ParticleCollection();
        // Nature and food are both drained by the amount read back, then both are set, so each
        // test starts from exact values.
        now.add(new ParticleItem(ParticleType.NATURE, Qdc_Api.getParticleAmount(ParticleType.NATURE).doubleValue()));
        now.add(new ParticleItem(ParticleType.FOOD, Qdc_Api.getParticleAmount(ParticleType.FOOD).doubleValue()));
        Qdc_Api.removeParticles(now);
        ParticleCollection give = new ParticleCollection();
        give.add(new ParticleItem(ParticleType.NATURE, nature));
        give.add(new ParticleItem(ParticleType.FOOD, food));
        Qdc_Api.addParticles(give);
    }

    static double nature() {
        return Qdc_Api.getParticleAmount(ParticleType.NATURE).doubleValue();
    }

    static Block block(BlockPos pos) {
        return host.level.getBlockState(pos).getBlock();
    }

    static void useWith(BlockPos pos, ItemStack held) {
        host.hold(held);
        host.use(pos);
    }

    static List<String> chest(BlockPos pos) {
        ChestBlockEntity chest = (ChestBlockEntity) host.level.getBlockEntity(pos);
        List<String> l = new ArrayList<>();
        // Empty slots are skipped, so the list holds only the stacks present, in slot order.
        for (int i = 0; i < chest.getContainerSize(); i++) if (!chest.getItem(i).isEmpty()) l.add(chest.getItem(i).toString());
        return l;
    }

    static void wheat(BlockPos pos, int age) {
        // Wheat ages run from 0 to 7. These tests treat 7 as ripe and 6 as unripe.
        host.level.setBlockAndUpdate(pos, Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, age));
    }

    /** Moves the mouse over a side-bar entry of the open machine screen (a frame), then clicks it. */
    static void clickSideBar(int index) {
        Point p = MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(index);
        // The left edge of the main window is the screen centre minus half the window width. The
        // entry's offset plus 10 then lands inside it. Example: width 400, window 200, p.x 20
        // gives 200 - 100 + 20 + 10 = 130.
        int x = host.screen().width / 2 - MachinesGuiFunctions.MAIN_WINDOW.size.x / 2 + p.x + 10;
        int y = host.screen().height / 2 - MachinesGuiFunctions.MAIN_WINDOW.size.y / 2 + p.y + 10;
        host.renderScreen(x, y);
        host.click(x, y);
    }

    /** Clicks the open menu's slot (machine slots come first), shift held for a quick move. */
    static void clickSlot(int index, boolean shift) {
        AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) host.screen();
        Slot slot = screen.getMenu().slots.get(index);
        if (shift) host.pressKey(340);
        // Slot x and y are relative to the gui's top-left corner, and the +8 hits the middle of
        // the 16-pixel slot.
        host.click(screen.getGuiLeft() + slot.x + 8, screen.getGuiTop() + slot.y + 8);
        if (shift) host.releaseKey(340);
    }

    /** Index in the open menu of the player's inventory slot. */
    static int menuIndexOf(int inventorySlot) {
        List<Slot> slots = ((AbstractContainerScreen<?>) host.screen()).getMenu().slots;
        // A slot matches only when its container is the player's own inventory and its container
        // slot number is the one asked for. Machine slots never match.
        for (int i = 0; i < slots.size(); i++) if (slots.get(i).container == host.player.getInventory() && slots.get(i).getContainerSlot() == inventorySlot) return i;
        // Fails the test and names the slot when the open menu does not show it.
        throw new AssertionError("no menu slot for inventory slot " + inventorySlot);
    }

    static void discover(Item item) {
        // The sapling and log screens refuse items that were not discovered, as
        // treePlanterScreenRefusesAnUndiscoveredSapling shows.
        Qdc.MSBox.setItemDiscovered(new DiscoveryItem(item, 1));
    }

    // ---- M3 Crop Harvester

    @Test
    void cropHarvesterPutsRipeCropsIntoTheChestAbove() {
        setParticles(100, 0);
        BlockPos m = new BlockPos(0, 64, 100);
        assertTrue(host.place(m, ItemInit.CROP_HARVESTER.get()));
        host.setBlock(m.above(), Blocks.CHEST);
        wheat(m.north(), 7);
        useWith(m, new ItemStack(Items.WHEAT));
        host.power(m, 15);
        // 420 ticks give the machine time to reach the crop one block north.
        host.tick(420);

        assertEquals(Blocks.AIR, block(m.north()));
        assertEquals(List.of("1 wheat", "1 wheat_seeds"), chest(m.above()));
        // One harvest costs 0.5 nature: 100 becomes 99.5.
        assertEquals(99.5, nature(), 1e-6);
    }

    @Test
    void cropHarvesterLeavesUnripeCropsAndStopsWithoutPowerChestOrParticles() {
        BlockPos m = new BlockPos(20, 64, 100);
        assertTrue(host.place(m, ItemInit.CROP_HARVESTER.get()));
        useWith(m, new ItemStack(Items.WHEAT));
        BlockPos ripe = m.north().east(), unripe = m.north();
        wheat(ripe, 7);
        wheat(unripe, 6);

        setParticles(100, 0);
        host.power(m, 15);
        // Each of the three blocked runs lasts 420 ticks, the time that is enough for a harvest in
        // the test above.
        host.tick(420); // no chest
        assertEquals(Blocks.WHEAT, block(ripe));

        host.setBlock(m.above(), Blocks.CHEST);
        host.power(m, 0);
        host.tick(420); // no signal
        assertEquals(Blocks.WHEAT, block(ripe));

        setParticles(0, 0);
        host.power(m, 15);
        host.tick(420); // no particles
        assertEquals(Blocks.WHEAT, block(ripe));

        setParticles(100, 0);
        // The unripe crop is reset to age 6 before every tick, so random growth cannot ripen it
        // during the 2200-tick wait.
        for (int i = 0; i < 2200; i++) { // the idle wait, then a pass; the unripe crop is kept from growing
            if (block(unripe) == Blocks.WHEAT) wheat(unripe, 6);
            host.tick(1);
        }
        assertEquals(Blocks.AIR, block(ripe));
        assertEquals(Blocks.WHEAT, block(unripe));
        // Only the single ripe crop was paid for, which shows the blocked runs charged nothing.
        assertEquals(99.5, nature(), 1e-6);
    }

    @Test
    void machineCoresUsedOnTheHarvesterWidenItsAreaThenSpeedItUp() {
        setParticles(100, 0);
        BlockPos m = new BlockPos(40, 64, 100);
        assertTrue(host.place(m, ItemInit.CROP_HARVESTER.get()));
        host.setBlock(m.above(), Blocks.CHEST);
        useWith(m, new ItemStack(Items.WHEAT));
        // 7 north and 3 west is the far corner of a 7 × 7 area that starts one block north of the
        // machine and is centred on its column.
        BlockPos far = m.north(7).west(3); // the far corner of a 7 x 7 area
        wheat(far, 7);
        useWith(m, new ItemStack(STONE_CORE)); // first core: the area
        useWith(m, new ItemStack(NETHERITE_CORE)); // second core: the speed
        // Only one item is held at a time, and it stays in hand after both core clicks.
        assertEquals(1, host.player.getMainHandItem().getCount());
        host.power(m, 15);
        host.tick(210); // netherite speed: 4 ticks a position (16 at the start)

        assertEquals(Blocks.AIR, block(far));
        assertEquals(List.of("1 wheat", "1 wheat_seeds"), chest(m.above()));
    }

    @Test
    void harvesterCutsSugarCaneAboveItsBaseEvenWhenTheCoreCameFirst() {
        setParticles(100, 0);
        BlockPos m = new BlockPos(0, 64, 150);
        assertTrue(host.place(m, ItemInit.CROP_HARVESTER.get()));
        host.setBlock(m.above(), Blocks.CHEST);
        useWith(m, new ItemStack(STONE_CORE)); // builds the work area before the option is known
        useWith(m, new ItemStack(Items.SUGAR_CANE));
        BlockPos cane = m.north();
        // A cane column 3 high: the base and the two blocks above it.
        for (int i = 0; i < 3; i++) host.setBlock(cane.above(i), Blocks.SUGAR_CANE);
        host.power(m, 15);
        host.tick(150);

        assertEquals(Blocks.SUGAR_CANE, block(cane)); // left to grow back
        assertEquals(Blocks.AIR, block(cane.above()));
        assertEquals(Blocks.AIR, block(cane.above(2)));
        // Only the two upper blocks are cut, which gives 2 cane in the chest.
        assertEquals(List.of("2 sugar_cane"), chest(m.above()));
    }

    // ---- M4 Crop Planter

    @Test
    void cropPlanterSowsTheChosenSeedOnFarmland() {
        setParticles(100, 10);
        BlockPos m = new BlockPos(60, 64, 100);
        assertTrue(host.place(m, ItemInit.CROP_PLANTER.get()));
        host.setBlock(m.north().below(), Blocks.FARMLAND);
        // Dirt, not farmland, at the second row: nothing may be sown there.
        host.setBlock(m.north(2).below(), Blocks.DIRT);
        wheat(m.north(3), 7);
        host.setBlock(m.north(3).below(), Blocks.FARMLAND);
        useWith(m, new ItemStack(Items.WHEAT_SEEDS, 5));
        // The seeds used on the machine stay in hand; planting takes only particles.
        assertEquals(5, host.player.getMainHandItem().getCount());
        host.power(m, 15);
        host.tick(420);

        assertEquals(Blocks.WHEAT, block(m.north()));
        assertEquals(Blocks.AIR, block(m.north(2)));
        // The ripe wheat already growing on farmland is left untouched at age 7.
        assertEquals(7, host.level.getBlockState(m.north(3)).getValue(CropBlock.AGE));
        // one seed: the seed's own particles (1 food) and the machine charge (0.5 nature)
        assertEquals(99.5, nature(), 1e-6);
        assertEquals(9, Qdc_Api.getParticleAmount(ParticleType.FOOD).doubleValue(), 1e-6);
    }

    @Test
    void cropPlanterSowsNothingWithoutTheSeedsOwnParticles() {
        // No food is given, so the carrot's own particles cannot be paid and nothing is sown.
        setParticles(100, 0);
        BlockPos m = new BlockPos(80, 64, 100);
        assertTrue(host.place(m, ItemInit.CROP_PLANTER.get()));
        host.setBlock(m.north().below(), Blocks.FARMLAND);
        useWith(m, new ItemStack(Items.CARROT));
        host.power(m, 15);
        host.tick(420);

        assertEquals(Blocks.AIR, block(m.north()));
        assertEquals(100, nature(), 1e-6);
    }

    // ---- M5 Tree Planter

    @Test
    void treePlanterPlantsTheSaplingChosenOnItsScreen() {
        setParticles(100, 0);
        discover(Items.OAK_SAPLING);
        BlockPos m = new BlockPos(0, 64, 200);
        assertTrue(host.place(m, ItemInit.TREE_PLANTER.get()));
        host.setBlock(m.north().below(), Blocks.DIRT);
        host.setBlock(m.north(2).below(), Blocks.GRASS_BLOCK);
        host.setBlock(m.north(3).below(), Blocks.STONE);
        // Using the planter with an empty hand opens its screen instead of choosing a seed.
        useWith(m, ItemStack.EMPTY);
        assertInstanceOf(Gui_tree_planter.class, host.screen());
        assertTrue(host.screenText().contains("No sapling selected!!"));
        // Side-bar index 5 is oak, one of the saplings listed in that screen's order.
        clickSideBar(5); // oak
        host.closeScreen();
        host.power(m, 15);
        host.tick(420);

        assertEquals(Blocks.OAK_SAPLING, block(m.north()));
        assertEquals(Blocks.OAK_SAPLING, block(m.north(2)));
        // Stone under the third row is not a soil the sapling is planted on.
        assertEquals(Blocks.AIR, block(m.north(3)));
        // Two saplings at 1.5 each: 100 - 3 = 97.
        assertEquals(100 - 2 * 1.5, nature(), 1e-6); // the sapling's 1 nature + 0.5 charge, twice
    }

    @Test
    void treePlanterScreenRefusesAnUndiscoveredSapling() {
        BlockPos m = new BlockPos(20, 64, 200);
        assertTrue(host.place(m, ItemInit.TREE_PLANTER.get()));
        useWith(m, ItemStack.EMPTY);
        // Index 0 is acacia, which this test never discovers, so the selection is refused.
        clickSideBar(0); // acacia, never discovered
        assertTrue(host.screenText().contains("No sapling selected!!"));
    }

    // ---- M6 Tree Harvester

    @Test
    void treeHarvesterCutsTheLogChosenOnItsScreenIntoTheChest() {
        setParticles(100, 0);
        discover(Items.OAK_LOG);
        BlockPos m = new BlockPos(40, 64, 200);
        assertTrue(host.place(m, ItemInit.TREE_HARVESTER.get()));
        host.setBlock(m.above(), Blocks.CHEST);
        BlockPos tree = m.north(2);
        host.setBlock(tree, Blocks.OAK_LOG);
        host.setBlock(tree.above(), Blocks.OAK_LOG);
        // The leaves stand directly above the logs and are harvested with them; the birch log next
        // to the tree is not the chosen log.
        host.setBlock(tree.above(2), Blocks.OAK_LEAVES);
        host.setBlock(tree.east(), Blocks.BIRCH_LOG);
        useWith(m, ItemStack.EMPTY);
        assertInstanceOf(Gui_tree_harvester.class, host.screen());
        clickSideBar(5); // oak
        host.closeScreen();
        host.power(m, 15);
        // 70 ticks are enough to clear all three oak blocks.
        host.tick(70);

        assertEquals(Blocks.AIR, block(tree));
        assertEquals(Blocks.AIR, block(tree.above()));
        assertEquals(Blocks.AIR, block(tree.above(2)));
        assertEquals(Blocks.BIRCH_LOG, block(tree.east()));
        assertEquals(List.of("2 oak_log", "1 oak_leaves"), chest(m.above()));
        // Three blocks cut at 0.2 nature each: 100 - 0.6 = 99.4.
        assertEquals(100 - 3 * 0.2, nature(), 1e-6);
    }

    @Test
    void coresPutInTheTreeHarvestersSlotsSizeItsAreaAndComeBackWhenItIsBroken() {
        BlockPos m = new BlockPos(60, 64, 200);
        assertTrue(host.place(m, ItemInit.TREE_HARVESTER.get()));
        host.player.getInventory().setItem(9, new ItemStack(STONE_CORE));
        useWith(m, ItemStack.EMPTY);
        // The first click picks the core up onto the cursor, and the second drops it into machine
        // slot 0.
        clickSlot(menuIndexOf(9), false); // pick the core up
        clickSlot(0, false); // put it in the work-area slot
        assertTrue(host.screenText().contains("Working Area: 7 x 12 x 7"));
        host.closeScreen();

        host.breakBlock(m);
        List<String> drops = new ArrayList<>();
        for (ItemEntity e : host.level.getEntitiesOfClass(ItemEntity.class, new AABB(m).inflate(1))) drops.add(e.getItem().toString());
        // containsAll is used so that the drops are not checked by count or order.
        assertTrue(drops.containsAll(List.of("1 tree_harvester", "1 qdc_core_quantum_core_stone")), drops.toString());
    }

    // ---- M11 Potion Machine

    static ItemStack potion(Holder<MobEffect> effect) {
        ItemStack potion = new ItemStack(Items.POTION);
        // Each potion built here holds a single effect lasting 3600 ticks.
        potion.set(DataComponents.POTION_CONTENTS, new PotionContents(List.of(new MobEffectInstance(effect, 3600))));
        return potion;
    }

    static ItemStack speedPotion() {
        return potion(MobEffects.MOVEMENT_SPEED);
    }

    @Test
    void potionMachineAppliesItsPotionForNatureParticles() {
        setParticles(30000, 0);
        host.player.getActiveEffects().clear();
        BlockPos m = new BlockPos(0, 64, 300);
        assertTrue(host.place(m, ItemInit.POTION_MACHINE.get()));
        // A potion used on the empty machine leaves the player's hand empty.
        useWith(m, potion(MobEffects.JUMP));
        assertTrue(host.player.getMainHandItem().isEmpty()); // moved into the machine
        // Using a second potion swaps it in and hands the first one back.
        useWith(m, speedPotion());
        List<MobEffectInstance> back = new ArrayList<>();
        host.player.getMainHandItem().get(DataComponents.POTION_CONTENTS).forEachEffect(back::add);
        assertEquals(MobEffects.JUMP, back.get(0).getEffect(), "the potion held before comes back to the hand");
        // A tick is run before the screen opens.
        host.tick(1);
        useWith(m, ItemStack.EMPTY);
        assertInstanceOf(Gui_potion_machine.class, host.screen());
        assertTrue(host.screenText().contains("Enough Nature Particles!!"));
        assertTrue(host.clickButton("Apply"));

        // The applied effect lasts 36000 ticks, ten times the potion's 3600.
        assertEquals(36000, host.player.getActiveEffects().get(0).getDuration());
        assertEquals(MobEffects.MOVEMENT_SPEED, host.player.getActiveEffects().get(0).getEffect());
        // Applying costs 25000 nature: 30000 - 25000 = 5000.
        assertEquals(5000, nature(), 1e-6);
        assertTrue(host.chat().contains("Potion applied to player, for the cost of 25k Nature Particles."));
    }

    @Test
    void potionMachineAppliesNothingWithoutEnoughParticlesAndOpensForOtherItems() {
        // 24999 is one short of the 25000 an application costs.
        setParticles(24999, 0);
        host.player.getActiveEffects().clear();
        BlockPos m = new BlockPos(20, 64, 300);
        assertTrue(host.place(m, ItemInit.POTION_MACHINE.get()));
        useWith(m, speedPotion());
        host.tick(1);
        // A held item that is not a potion opens the menu rather than being taken.
        useWith(m, new ItemStack(Items.STICK)); // not a potion: the menu opens, the stick stays in hand
        assertInstanceOf(Gui_potion_machine.class, host.screen());
        assertEquals(Items.STICK, host.player.getMainHandItem().getItem());
        assertTrue(host.screenText().contains("Not Enough Particles!!"));
        host.clickButton("Apply");

        assertTrue(host.player.getActiveEffects().isEmpty());
        // The Apply click charged nothing and applied no effect.
        assertEquals(24999, nature(), 1e-6);
    }

    // ---- M12 Repairer

    @Test
    void repairerMendsTheToolShiftClickedIntoItForNature() {
        setParticles(1000, 0);
        BlockPos m = new BlockPos(40, 64, 300);
        assertTrue(host.place(m, ItemInit.REPAIRER.get()));
        ItemStack pick = new ItemStack(Items.IRON_PICKAXE);
        pick.setDamageValue(20);
        host.player.getInventory().setItem(9, pick);
        useWith(m, ItemStack.EMPTY);
        assertInstanceOf(Gui_repairer.class, host.screen());
        // The shift-click moves the pickaxe from inventory slot 9 into the machine.
        clickSlot(menuIndexOf(9), true);
        assertTrue(host.player.getInventory().getItem(9).isEmpty());
        // At one point every 4 ticks, 40 ticks repair 10 of the 20 damage.
        host.tick(40); // a point every 4 ticks

        tile_entity_repairer te = (tile_entity_repairer) host.level.getBlockEntity(m);
        assertEquals(10, te.itemHandler.getStackInSlot(0).getDamageValue());
        // Each point costs 10 nature: 1000 - 10 × 10 = 900.
        assertEquals(1000 - 10 * 10, nature(), 1e-6);
        assertTrue(host.screenText().contains("239/250"), host.screenText().toString());
    }

    @Test
    void repairerRepairsNothingWithoutParticlesAndChargesNothingOnceMended() {
        // 5 nature is below the 10 that one repair point costs.
        setParticles(5, 0);
        BlockPos m = new BlockPos(60, 64, 300);
        assertTrue(host.place(m, ItemInit.REPAIRER.get()));
        tile_entity_repairer te = (tile_entity_repairer) host.level.getBlockEntity(m);
        ItemStack pick = new ItemStack(Items.IRON_PICKAXE);
        pick.setDamageValue(1);
        // The damaged pickaxe is put straight into slot 0 through the item handler, without a
        // screen.
        te.itemHandler.setStackInSlot(0, pick);
        host.tick(8);
        assertEquals(1, pick.getDamageValue());
        assertEquals("No Nature Particles!!", te.machineData._toolTip);

        setParticles(100, 0);
        // 8 ticks repair the single damaged point.
        host.tick(8);
        assertEquals(0, pick.getDamageValue());
        assertEquals("Repair Complete", te.machineData._toolTip);
        // 100 - 10 = 90: only the one point is charged, and nothing more once the pickaxe is
        // mended.
        assertEquals(90, nature(), 1e-6);

        host.breakBlock(m);
        List<String> drops = new ArrayList<>();
        for (ItemEntity e : host.level.getEntitiesOfClass(ItemEntity.class, new AABB(m).inflate(1))) drops.add(e.getItem().toString());
        // Breaking the machine drops both the repairer and the pickaxe that was still in it.
        assertTrue(drops.containsAll(List.of("1 repairer", "1 iron_pickaxe")), drops.toString());
    }
}
