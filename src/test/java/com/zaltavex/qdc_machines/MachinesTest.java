package com.zaltavex.qdc_machines;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_egg_machine;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_fisher;
import com.zaltavex.qdc_machines.common.boxes.classes.item_merger_recipe;
import com.zaltavex.qdc_machines.common.gui.functions.ItemMergerGuiFunctions;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.ItemInit;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.awt.Point;
import java.time.Duration;
import java.util.List;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

/**
 * qdc_machines M1, M2, M7-M10, M13, M14 through the host: each machine is placed, fed, powered and ticked as a
 * player would, then the world, its slots, the chest above and the player's particles are read. Each test builds
 * on its own spot and breaks or unpowers what it leaves running, so the shared particle store stays its own.
 */
class MachinesTest {
    static Host host;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
    }

    // ---- what the player does

    /** Places a machine; the player looks south, so it faces north (its front is the block to the north). */
    static void place(BlockPos pos, Item item) {
        host.face(Direction.SOUTH);
        host.place(pos, item);
    }

    static void useWith(BlockPos pos, Item held) {
        host.hold(new ItemStack(held));
        host.use(pos);
    }

    /** Empty-hand right-click; returns the menu it opened. */
    static AbstractContainerMenu open(BlockPos pos) {
        host.hold(ItemStack.EMPTY);
        assertTrue(host.use(pos));
        return host.player.containerMenu;
    }

    /** Puts the stack on the cursor down into a menu slot. */
    static void put(AbstractContainerMenu menu, int slot, ItemStack stack) {
        menu.setCarried(stack);
        menu.clicked(slot, 0, ClickType.PICKUP, host.player);
    }

    static IItemHandler inv(BlockPos pos, Direction side) {
        return host.level.getBlockEntity(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, side).orElseThrow();
    }

    static int count(IItemHandler h) {
        int n = 0;
        for (int i = 0; i < h.getSlots(); i++) n += h.getStackInSlot(i).getCount();
        return n;
    }

    static double nature() {
        return Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE).doubleValue();
    }

    static ParticleCollection natureOf(double amount) {
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, amount));
        return pc;
    }

    static void setNature(double amount) {
        Qdc_Api.removeParticles(natureOf(nature()));
        Qdc_Api.addParticles(natureOf(amount));
    }

    static boolean dropped(Item item) {
        return host.droppedItems().stream().anyMatch(s -> s.getItem() == item);
    }

    // ---- jobs

    /** M1: a redstone pulse breaks the block in front into the slot; the screen shows it; breaking drops both. */
    @Test
    void blockBreaker() {
        BlockPos pos = new BlockPos(10, 64, 0);
        place(pos, ItemInit.BLOCK_BREAKER.get());
        host.setBlock(pos.north(), Blocks.COBBLESTONE);
        host.tick(1);
        host.power(pos, 15);
        host.tick(1);
        assertTrue(host.level.getBlockState(pos.north()).isAir());
        assertEquals(Items.COBBLESTONE, inv(pos, null).getStackInSlot(0).getItem());

        open(pos);
        assertTrue(host.screenText().containsAll(List.of("Block Breaker", "Items Picked")));
        host.closeScreen();
        host.breakBlock(pos);
        assertTrue(dropped(ItemInit.BLOCK_BREAKER.get()) && dropped(Items.COBBLESTONE));
    }

    /** M2: a block item put in the screen's slot is placed in front on a redstone pulse, one at a time; other items stay. */
    @Test
    void blockPlacer() {
        BlockPos pos = new BlockPos(20, 64, 0);
        place(pos, ItemInit.BLOCK_PLACER.get());
        put(open(pos), 0, new ItemStack(Items.STONE, 2));
        assertTrue(host.screenText().containsAll(List.of("Block Placer", "To Place:")));
        host.closeScreen();
        host.tick(1);
        host.power(pos, 15);
        host.tick(1);
        assertEquals(Blocks.STONE, host.level.getBlockState(pos.north()).getBlock());
        assertEquals(1, inv(pos, null).getStackInSlot(0).getCount());

        // an item that is no block is not used up
        BlockPos sticks = new BlockPos(20, 64, 5);
        place(sticks, ItemInit.BLOCK_PLACER.get());
        put(open(sticks), 0, new ItemStack(Items.STICK, 2));
        host.closeScreen();
        host.tick(1);
        host.power(sticks, 15);
        host.tick(1);
        assertEquals(2, inv(sticks, null).getStackInSlot(0).getCount());
    }

    /** Each pulse acts once however long it lasts, and the placer only places into air. */
    @Test
    void pulsesActOnceAndOnlyOnTheirFront() {
        BlockPos breaker = new BlockPos(10, 64, 10), placer = new BlockPos(20, 64, 10);
        place(breaker, ItemInit.BLOCK_BREAKER.get());
        place(placer, ItemInit.BLOCK_PLACER.get());
        put(open(placer), 0, new ItemStack(Items.STONE, 2));
        host.closeScreen();
        host.setBlock(breaker.north(), Blocks.COBBLESTONE);
        host.setBlock(placer.north(), Blocks.DIRT);
        host.tick(1);
        host.power(breaker, 15);
        host.power(placer, 15);
        host.tick(1);
        host.setBlock(breaker.north(), Blocks.COBBLESTONE);
        host.setBlock(placer.north(), Blocks.AIR);
        host.tick(5);
        assertEquals(Blocks.COBBLESTONE, host.level.getBlockState(breaker.north()).getBlock(), "still the first pulse");
        assertTrue(host.level.getBlockState(placer.north()).isAir(), "the pulse met dirt and is used up");
        assertEquals(2, inv(placer, null).getStackInSlot(0).getCount());

        host.power(breaker, 0);
        host.power(placer, 0);
        host.tick(1);
        host.power(breaker, 15);
        host.power(placer, 15);
        host.tick(1);
        assertTrue(host.level.getBlockState(breaker.north()).isAir());
        assertEquals(2, inv(breaker, null).getStackInSlot(0).getCount());
        assertEquals(Blocks.STONE, host.level.getBlockState(placer.north()).getBlock());
    }

    /** M7: with a fish chosen, a core, redstone, water in front below and a chest above, catches land in the chest for 1 nature each. */
    @Test
    void fisher() {
        BlockPos pos = new BlockPos(30, 64, 0);
        place(pos, ItemInit.FISHER.get());
        for (int x = -2; x <= 2; x++) for (int z = 1; z <= 5; z++) host.setBlock(pos.offset(x, -1, -z), Blocks.WATER);
        host.setBlock(pos.above(), Blocks.CHEST);
        useWith(pos, Items.SALMON);
        useWith(pos, Qdc_Api.QdcItems.machineCores.core_netherite);
        host.power(pos, 15);
        setNature(1000);
        IItemHandler chest = inv(pos.above(), null);
        for (int i = 0; i < 200 && count(chest) == 0; i++) host.tick(50);
        assertTrue(count(chest) > 0);
        assertEquals(1000 - count(chest), nature(), 1e-6);
        host.breakBlock(pos);
    }

    /** The fisher stops, and says why, without redstone, with any dry block in its area, or without a chest. */
    @Test
    void fisherNeedsRedstoneWaterAndChest() {
        BlockPos pos = new BlockPos(30, 64, 20);
        place(pos, ItemInit.FISHER.get());
        for (int x = -2; x <= 2; x++) for (int z = 1; z <= 5; z++) host.setBlock(pos.offset(x, -1, -z), Blocks.WATER);
        host.setBlock(pos.offset(2, -1, -5), Blocks.DIRT);
        useWith(pos, Items.COD);
        tile_entity_fisher te = (tile_entity_fisher) host.level.getBlockEntity(pos);
        host.tick(2);
        assertEquals("No redstone signal!!", te.machineData._toolTip);
        host.power(pos, 15);
        host.tick(1);
        assertEquals("Not enough water!!", te.machineData._toolTip);
        host.setBlock(pos.offset(2, -1, -5), Blocks.WATER);
        host.tick(1);
        assertEquals("Chest not found!!", te.machineData._toolTip);
        host.setBlock(pos.above(), Blocks.CHEST);
        host.tick(1);
        assertTrue(te.machineData._toolTip.startsWith("Idle"), te.machineData._toolTip);
        host.breakBlock(pos);
    }

    /** M8: with redstone, the disassembler takes the chest's stacks that have particle values and credits them (0.5 nature a stack). */
    @Test
    void disassembler() {
        BlockPos pos = new BlockPos(40, 64, 0);
        place(pos, ItemInit.DISASSEMBLER.get());
        host.setBlock(pos.above(), Blocks.CHEST);
        IItemHandler chest = inv(pos.above(), null);
        Item noValue = ItemInit.QDC_MACHINE_SCREEN.get();
        assertNull(Qdc_Api.getItemParticles(noValue));
        chest.insertItem(0, new ItemStack(noValue), false);
        chest.insertItem(1, new ItemStack(Items.OAK_LOG, 10), false);
        double perLog = Qdc_Api.getItemParticles(Items.OAK_LOG).particleList.get(0).amount;
        setNature(10);
        host.power(pos, 15);
        host.tick(40);
        assertTrue(chest.getStackInSlot(1).isEmpty());
        assertEquals(noValue, chest.getStackInSlot(0).getItem(), "an item without particle values stays");
        assertEquals(10 + 10 * perLog - 0.5, nature(), 1e-6);
        host.breakBlock(pos);
        assertTrue(dropped(ItemInit.DISASSEMBLER.get()));
    }

    /** M9: each of the four recipes, chosen in the screen's sidebar, pulls its inputs and makes its result. */
    @Test
    void itemMerger() {
        BlockPos pos = new BlockPos(50, 64, 0);
        place(pos, ItemInit.ITEM_MERGER.get());
        host.tick(1);
        AbstractContainerMenu menu = open(pos);
        List<item_merger_recipe> recipes = Qdc_Machines.recipeBox.recipeList;
        assertEquals(4, recipes.size());
        for (int i = 0; i < recipes.size(); i++) {
            item_merger_recipe r = recipes.get(i);
            chooseRecipe(i);
            put(menu, 0, new ItemStack(r.primaryItem, r.primaryCount));
            put(menu, 1, new ItemStack(r.secondaryItem, r.secondaryCount));
            host.tick(10 * (r.primaryCount + 1));
            ItemStack out = inv(pos, Direction.DOWN).extractItem(0, 64, false);
            assertEquals(r.resultItem, out.getItem(), "recipe " + i);
            assertEquals(r.resultCount, out.getCount(), "recipe " + i);
        }
        assertEquals(1, inv(pos, Direction.DOWN).insertItem(0, new ItemStack(Items.SAND), false).getCount(), "the result side takes nothing in");
        assertTrue(host.screenText().contains("Item Merger"));
    }

    /** Clicks a recipe in the open merger screen's sidebar (the mouse hovers it on one frame, then clicks). */
    static void chooseRecipe(int i) {
        Point cell = ItemMergerGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(2 * i);
        int x = host.screen().width / 2 - ItemMergerGuiFunctions.MAIN_WINDOW.size.x / 2 + cell.x + 5;
        int y = host.screen().height / 2 - ItemMergerGuiFunctions.MAIN_WINDOW.size.y / 2 + cell.y + 5;
        host.renderScreen(x, y);
        host.click(x, y);
    }

    /** The merger ignores inputs of another recipe and holds a finished merge while the result slot holds another item. */
    @Test
    void itemMergerWaitsForTheRightInputsAndAFreeResultSlot() {
        BlockPos pos = new BlockPos(50, 64, 20);
        place(pos, ItemInit.ITEM_MERGER.get());
        host.tick(1);
        AbstractContainerMenu menu = open(pos);
        chooseRecipe(1);
        put(menu, 0, new ItemStack(Items.SAND, 4));
        put(menu, 1, new ItemStack(Qdc_Api.QdcItems.normalCore));
        host.tick(60);
        chooseRecipe(0);
        put(menu, 0, new ItemStack(Items.CHARCOAL, 8));
        put(menu, 1, new ItemStack(Items.SAND, 3));
        host.tick(100);
        assertEquals(3, inv(pos, Direction.WEST).getStackInSlot(0).getCount(), "sand is no input of the sponge recipe");
        put(menu, 1, new ItemStack(Items.WHEAT, 3));
        host.tick(100);
        IItemHandler result = inv(pos, Direction.DOWN);
        assertEquals(ItemInit.QUANTUM_SAND.get(), result.getStackInSlot(0).getItem(), "the sponge waits");
        result.extractItem(0, 64, false);
        host.tick(10);
        assertEquals(ItemInit.QUANTUM_SPONGE.get(), result.getStackInSlot(0).getItem());
        host.closeScreen();
    }

    /** M10: libraries round the table are counted; Random rolls enchantments, Enchant applies them for 2500 nature a level. */
    @Test
    void enchanter() {
        BlockPos pos = new BlockPos(60, 64, 0);
        place(pos, ItemInit.ENCHANTER.get());
        for (int d = -2; d <= 2; d++) for (int y = 0; y < 3; y++) {
            host.setBlock(pos.offset(d, y, -2), BlockInit.QUANTUM_LIBRARY.get());
            host.setBlock(pos.offset(d, y, 2), BlockInit.QUANTUM_LIBRARY.get());
        }
        put(open(pos), 0, new ItemStack(Items.DIAMOND_SWORD));
        assertTrue(host.screenText().containsAll(List.of("Quantum Enchanting Table", "Num Of Libraries: 30")));
        assertTrue(host.clickButton("enchanter_random"));
        List<String> shown = host.screenText();
        assertTrue(shown.contains("enchanter_enchant"), shown.toString());
        setNature(100000);
        assertTrue(host.clickButton("enchanter_enchant"));
        ItemStack sword = inv(pos, null).getStackInSlot(0);
        int levels = sword.getEnchantments().keySet().stream().mapToInt(e -> sword.getEnchantments().getLevel(e)).sum();
        assertTrue(levels > 0);
        assertEquals(100000 - levels * 2500, nature(), 1e-6);
        host.closeScreen();
    }

    /** Every library on the 5x5 ring counts once, corners included. */
    @Test
    void enchanterCountsEachLibraryOnce() {
        BlockPos pos = new BlockPos(60, 64, 20);
        place(pos, ItemInit.ENCHANTER.get());
        for (BlockPos p : List.of(pos.offset(2, 0, -2), pos.offset(-2, 0, -2), pos.offset(2, 1, 2))) host.setBlock(p, BlockInit.QUANTUM_LIBRARY.get());
        open(pos);
        assertTrue(host.screenText().contains("Num Of Libraries: 3"), host.screenText().toString());
        host.closeScreen();
    }

    /**
     * Without enough nature the enchant applies nothing; a quantum tool gets no enchantments rolled, nor an earlier roll;
     * shears get none.
     */
    @Test
    void enchanterRefusals() {
        BlockPos pos = new BlockPos(60, 64, 40);
        place(pos, ItemInit.ENCHANTER.get());
        AbstractContainerMenu menu = open(pos);
        put(menu, 0, new ItemStack(com.zaltavex.qdc_quantum_tool.core.init.ItemInit.QUANTUM_IRON_SWORD.get()));
        host.screenText();
        host.clickButton("enchanter_random");
        assertFalse(host.screenText().contains("enchanter_enchant"));

        menu.clicked(0, 0, ClickType.PICKUP, host.player);
        put(menu, 0, new ItemStack(Items.IRON_SWORD));
        for (int i = 0; i < 100; i++) host.screenText(); // the Random button rests for 100 frames
        assertTrue(host.clickButton("enchanter_random"));
        assertTrue(host.screenText().contains("enchanter_enchant"));
        setNature(1);
        assertTrue(host.clickButton("enchanter_enchant"));
        assertTrue(inv(pos, null).getStackInSlot(0).getEnchantments().isEmpty());
        assertEquals(1, nature(), 1e-6);

        // the iron sword's roll is not applied to a quantum tool put in after it
        menu.clicked(0, 0, ClickType.PICKUP, host.player);
        put(menu, 0, new ItemStack(com.zaltavex.qdc_quantum_tool.core.init.ItemInit.QUANTUM_GOLD_SWORD.get()));
        for (int i = 0; i < 100; i++) host.screenText();
        assertTrue(host.clickButton("enchanter_random"));
        setNature(100000);
        host.clickButton("enchanter_enchant");
        assertTrue(inv(pos, null).getStackInSlot(0).getEnchantments().isEmpty());
        assertEquals(100000, nature(), 1e-6);
        assertTrue(host.screenText().contains("Cost: 0.0K"), host.screenText().toString());

        // shears take no enchantment: the roll ends at once with nothing to apply
        menu.clicked(0, 0, ClickType.PICKUP, host.player);
        put(menu, 0, new ItemStack(Items.SHEARS));
        for (int i = 0; i < 100; i++) host.screenText();
        assertTimeoutPreemptively(Duration.ofSeconds(5), () -> host.clickButton("enchanter_random"));
        assertFalse(host.screenText().contains("enchanter_enchant"));
        host.closeScreen();
    }

    /**
     * M13: a mob stepping on the trap is killed and becomes its spawn egg, using an egg and its hearts in nature;
     * the floating panel above the trap shows the eggs.
     */
    @Test
    void mobTrap() {
        BlockPos pos = new BlockPos(70, 64, 0);
        place(pos, ItemInit.MOB_TRAP.get());
        put(open(pos), 0, new ItemStack(Items.EGG, 4));
        assertTrue(host.screenText().containsAll(List.of("Quantum Mob Trap", "Eggs:")));
        host.closeScreen();
        setNature(100);
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 70.5, 65, 0.5);
        host.tick(20);
        assertTrue(zombie.isRemoved());
        assertEquals(Items.ZOMBIE_SPAWN_EGG, inv(pos, Direction.DOWN).getStackInSlot(0).getItem());
        assertEquals(3, inv(pos, Direction.UP).getStackInSlot(0).getCount());
        assertEquals(100 - 20, nature(), 1e-6);

        host.renderBlockEntities();
        assertTrue(Minecraft.getInstance().font.getWorldText().containsAll(List.of("Mob Trap", "Eggs", "Spawn Eggs", "3")));
        assertTrue(host.itemRenderer.getRendered().stream().anyMatch(s -> s.getItem() == Items.ZOMBIE_SPAWN_EGG));
        host.breakBlock(pos);
    }

    /** The trap leaves a mob alive without eggs or without the nature its hearts cost, and lets players pass. */
    @Test
    void mobTrapNeedsEggsAndNature() {
        BlockPos pos = new BlockPos(70, 64, 20);
        place(pos, ItemInit.MOB_TRAP.get());
        setNature(100);
        Zombie zombie = host.spawn(EntityType.ZOMBIE, 70.5, 65, 20.5);
        host.player.setPos(70.5, 65, 20.5);
        host.tick(20);
        assertFalse(zombie.isRemoved(), "no eggs");
        put(open(pos), 0, new ItemStack(Items.EGG, 4));
        host.closeScreen();
        setNature(19);
        host.tick(120);
        assertFalse(zombie.isRemoved(), "19 nature for a 20-heart zombie");
        assertFalse(host.player.isRemoved());
        setNature(20);
        host.tick(120);
        assertTrue(zombie.isRemoved());
        host.player.setPos(0.5, 64, 0.5);
        host.breakBlock(pos);
    }

    /** M14: eggs and a spawn egg template become a copy of the template after charging its hearts in nature. */
    @Test
    void eggMachine() {
        BlockPos pos = new BlockPos(80, 64, 0);
        place(pos, ItemInit.EGG_MACHINE.get());
        AbstractContainerMenu menu = open(pos);
        put(menu, 0, new ItemStack(Items.EGG, 2));
        put(menu, 1, new ItemStack(Items.CHICKEN_SPAWN_EGG));
        assertTrue(host.screenText().containsAll(List.of("Mob Cloner", "0/4")));
        setNature(100);
        host.tick(4 * 3);
        assertTrue(host.screenText().contains("3/4"));
        host.tick(4);
        assertEquals(Items.CHICKEN_SPAWN_EGG, inv(pos, Direction.DOWN).getStackInSlot(0).getItem());
        assertEquals(1, inv(pos, Direction.DOWN).insertItem(0, new ItemStack(Items.EGG), false).getCount(), "the result side takes nothing in");
        assertEquals(1, inv(pos, Direction.UP).getStackInSlot(0).getCount());
        assertEquals(100 - 4, nature(), 1e-6);
        host.closeScreen();
        host.breakBlock(pos);
        assertTrue(dropped(ItemInit.EGG_MACHINE.get()) && dropped(Items.CHICKEN_SPAWN_EGG));
    }

    /** The egg machine charges nothing and uses no egg while the player has no nature. */
    @Test
    void eggMachineNeedsNature() {
        BlockPos pos = new BlockPos(80, 64, 20);
        place(pos, ItemInit.EGG_MACHINE.get());
        AbstractContainerMenu menu = open(pos);
        put(menu, 0, new ItemStack(Items.EGG, 2));
        put(menu, 1, new ItemStack(Items.CHICKEN_SPAWN_EGG));
        host.closeScreen();
        setNature(0);
        host.tick(40);
        tile_entity_egg_machine te = (tile_entity_egg_machine) host.level.getBlockEntity(pos);
        assertEquals(0, te.curCharge);
        assertEquals("Not enough particles!!", te.machineData._toolTip);
        assertTrue(inv(pos, Direction.DOWN).getStackInSlot(0).isEmpty());
        host.breakBlock(pos);
    }
}
