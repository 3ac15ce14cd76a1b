/*
 * Exercises the transport blocks end to end in one shared world. Nodes are placed by the player,
 * and their links are read back from block-state flags, ray blocks and block entities. Item or
 * player movement is checked against chests, positions and the NATURE particle total. setNature
 * empties the NATURE store through Qdc_Api and refills it to an exact amount, so each test can
 * state which costs are paid or refused. Tests build at separate z values (0, 50, 100 and on to
 * 450) so their blocks don't meet, but the host, the particle store and the player network stay
 * shared. A placer's filter is set through its screen, by clicking slot positions.
 */
package com.zaltavex.qdc_transport;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.core.init.ItemInit;
import com.zaltavex.qdc_transport.common.blocks.classes.PlayerTransportNode;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_placer;
import com.zaltavex.qdc_transport.common.gui.gui_item_placer;
import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockProperties;
import com.zaltavex.qdc_transport.core.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import java.util.List;

import standin.Host;

import static com.zaltavex.qdc_transport.core.init.ItemInit.*;
import static org.junit.jupiter.api.Assertions.*;

/**
 * T1–T7: the item network (controller, nodes, extractor, placer and its filter screen), the player transporter and
 * its platforms, and the anti-gravity wand. Each test builds in its own part of the world.
 */
class TransportTest {
    /**
     * Shared by all tests; started and logged in once, in start.
     */
    static Host host;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
    }

    // ---- helpers

    static ParticleCollection nature(double amount) {
        // A single NATURE entry of the given amount, the form that Qdc_Api's add and remove take.
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, amount));
        return pc;
    }

    static void setNature(double amount) {
        // Removes exactly the amount now held, so the total is zero before the add. With 9.5 held,
        // setNature(12) removes 9.5 and then adds 12, leaving 12.
        Qdc_Api.removeParticles(nature(Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE).doubleValue()));
        Qdc_Api.addParticles(nature(amount));
    }

    static double nature() {
        return Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE).doubleValue();
    }

    /** The player places the block so that it faces `facing` (these blocks face the player placing them). */
    static void place(BlockPos pos, Item item, Direction facing) {
        // The player looks the other way, because these blocks face the player who places them:
        // for a block facing EAST the player looks WEST.
        host.face(facing.getOpposite());
        // host.place must report success, so a refused placement fails here rather than in a
        // later, less clear assertion.
        assertTrue(host.place(pos, item.asItem()), "placed " + item);
    }

    static BlockState at(BlockPos pos) {
        return host.level.getBlockState(pos);
    }

    static Block block(BlockPos pos) {
        return at(pos).getBlock();
    }

    /**
     * Reads one of the node's boolean output flags from its block state.
     */
    static boolean active(BlockPos pos, Property<Boolean> output) {
        return at(pos).getValue(output);
    }

    static boolean active(BlockPos pos) {
        // Output A; nodes with a single output are checked on this flag.
        return active(pos, BlockProperties.IS_ACTIVE_A);
    }

    static ChestBlockEntity chest(BlockPos pos) {
        // Puts a fresh chest at pos, replacing whatever was there, and returns its block entity.
        host.setBlock(pos, Blocks.CHEST);
        return (ChestBlockEntity) host.level.getBlockEntity(pos);
    }

    /** Right-clicks the placer and moves a stack of `filter` from the hotbar into its filter slot. */
    static void setFilter(BlockPos placer, Item filter) {
        // Selecting slot 0 makes hold put the filter into hotbar slot 0, the slot the first click
        // picks up from.
        host.player.getInventory().selected = 0;
        host.hold(new ItemStack(filter));
        // The right-click must be handled and must open the placer's screen, or the cast below
        // fails.
        assertTrue(host.use(placer));
        gui_item_placer screen = assertInstanceOf(gui_item_placer.class, host.screen());
        // The offsets are the slot's top-left corner inside the window, and adding 8 clicks the
        // middle of a 16-pixel slot: hotbar slot 0 is at (7, 148), the filter slot at (99, 28).
        host.click(screen.getGuiLeft() + 7 + 8, screen.getGuiTop() + 148 + 8);   // pick up hotbar slot 0
        host.click(screen.getGuiLeft() + 99 + 8, screen.getGuiTop() + 28 + 8);   // put it in the filter slot
        host.closeScreen();
    }

    static ItemStack filterOf(BlockPos placer) {
        // Slot 0 of the placer's item handler holds its filter.
        return ((tile_entity_placer) host.level.getBlockEntity(placer)).itemHandler.getStackInSlot(0);
    }

    static void assertCells(Block expected, BlockPos... cells) {
        // The failure message names the cell that differs.
        for (BlockPos c : cells) assertEquals(expected, block(c), c.toString());
    }

    // ---- T1 item network

    @Test
    void poweredControllerMovesItemsToTheMatchingPlacerForNature() {
        // controller -> side split (outputs north / south); north: extractor on a chest; south: a second side split
        // (outputs west / east) with a cobblestone-filter placer and a placer without filter, each on a chest.
        BlockPos c = new BlockPos(0, 64, 0), split = c.east(3), split2 = split.south(3);
        // With the controller at (0,64,0), the split is at (3,64,0). The extractor is at
        // (3,64,-3), with its source chest at (3,64,-4). The second split is at (3,64,3), with the
        // cobblestone placer west of it at (0,64,3) and the open placer east at (6,64,3). Each
        // node is three blocks from the next, leaving two cells between them.
        BlockPos ex = split.north(3), cobblePlacer = split2.west(3), openPlacer = split2.east(3);
        ChestBlockEntity source = chest(ex.north()), cobbleChest = chest(cobblePlacer.west()), openChest = chest(openPlacer.east());
        source.setItem(0, new ItemStack(Items.COBBLESTONE, 3));
        source.setItem(1, new ItemStack(Items.DIRT, 2));

        place(c, BLOCK_ITEM_CONTROLLER.get(), Direction.EAST);
        host.tick(1);
        place(split, BLOCK_ITEM_SIDE_SPLIT.get(), Direction.EAST);
        place(ex, BLOCK_ITEM_EXTRACTOR.get(), Direction.SOUTH);
        place(split2, BLOCK_ITEM_SIDE_SPLIT.get(), Direction.SOUTH);
        place(cobblePlacer, BLOCK_ITEM_PLACER.get(), Direction.EAST);
        place(openPlacer, BLOCK_ITEM_PLACER.get(), Direction.WEST);
        setFilter(cobblePlacer, Items.COBBLESTONE);
        // The controller gets the full redstone signal, 15, before any NATURE is supplied.
        host.power(c, 15);

        setNature(0);
        // After 30 ticks with zero NATURE, both source stacks must still be whole.
        host.tick(30);
        assertEquals(3, source.getItem(0).getCount(), "nothing moves without NATURE particles");
        assertEquals(2, source.getItem(1).getCount());

        setNature(10);
        host.tick(30);
        // Both source slots are empty, so all five items have left the chest.
        assertTrue(source.getItem(0).isEmpty() && source.getItem(1).isEmpty());
        assertEquals(Items.COBBLESTONE, cobbleChest.getItem(0).getItem());
        assertEquals(3, cobbleChest.getItem(0).getCount());
        assertEquals(Items.DIRT, openChest.getItem(0).getItem(), "an item no filter names goes to a placer without filter");
        assertEquals(2, openChest.getItem(0).getCount());
        // Five items moved, three cobblestone and two dirt, at 0.1 each: 10 − 0.5 leaves 9.5.
        assertEquals(10 - 5 * 0.1, nature(), 1e-6, "0.1 NATURE per item moved");

        // Every slot of the open chest is filled with 64 stone, so the next dirt has nowhere to
        // go, and the cobblestone placer's filter does not take dirt.
        for (int i = 0; i < openChest.getContainerSize(); i++) openChest.setItem(i, new ItemStack(Items.STONE, 64));
        source.setItem(0, new ItemStack(Items.DIRT));
        host.tick(30);
        assertEquals(1, source.getItem(0).getCount(), "a full destination leaves the item where it is");
        // NATURE is still 9.5, so a refused move is not charged.
        assertEquals(10 - 5 * 0.1, nature(), 1e-6, "and costs nothing");
    }

    // ---- T2 nodes link and unlink; rays can't be broken

    @Test
    void nodesLinkOnPlacementAndUnlinkWhenBroken() {
        // Controller at (0,64,50), extender at (3,64,50), corner at (6,64,50), and the placer at
        // (6,64,47), reached by the corner's north output.
        BlockPos c = new BlockPos(0, 64, 50), ext = c.east(3), corner = ext.east(3), placer = corner.north(3);
        place(c, BLOCK_ITEM_CONTROLLER.get(), Direction.EAST);
        host.tick(1);
        place(ext, BLOCK_ITEM_DIRECT_EXTENDER.get(), Direction.EAST);
        place(corner, BLOCK_ITEM_CORNER.get(), Direction.EAST);          // output A: north
        place(placer, BLOCK_ITEM_PLACER.get(), Direction.SOUTH);

        // The two cells between each pair of linked nodes hold rays: item rays along the east
        // line, and the extractor-placer kind from the corner to the placer.
        assertCells(BlockInit.BLOCK_ITEM_RAY.get(), c.east(1), c.east(2), ext.east(1), ext.east(2));
        assertCells(BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get(), corner.north(1), corner.north(2));
        assertTrue(active(c) && active(ext) && active(corner) && active(placer));

        // breakBlock returns false and the ray stays, for both ray kinds.
        assertFalse(host.breakBlock(c.east(1)), "a player can't break a ray");
        assertFalse(host.breakBlock(corner.north(1)));
        assertCells(BlockInit.BLOCK_ITEM_RAY.get(), c.east(1));

        assertTrue(host.breakBlock(corner));
        // Breaking the corner clears the ray cells on both its input side and its output side.
        assertCells(Blocks.AIR, ext.east(1), ext.east(2), corner, corner.north(1), corner.north(2));
        assertFalse(active(ext) || active(placer));
        // The placer's block entity records that it has lost its parent.
        assertFalse(((tile_entity_placer) host.level.getBlockEntity(placer)).hasParent);
        assertTrue(active(c), "the controller still feeds the extender");

        // Breaking the extender then clears the controller's own ray and leaves the controller
        // inactive.
        assertTrue(host.breakBlock(ext));
        assertCells(Blocks.AIR, c.east(1), c.east(2));
        assertFalse(active(c));
    }

    @Test
    void aPlacerUnlinkedByBreakingItsSplitGetsNoItemsUntilTheSplitIsBack() {
        // controller -> side split (north: extractor on a chest; south: a second split with a placer on its west output)
        BlockPos c = new BlockPos(0, 64, 450), split = c.east(3), split2 = split.south(3), ex = split.north(3), placer = split2.west(3);
        ChestBlockEntity source = chest(ex.north()), target = chest(placer.west());
        place(c, BLOCK_ITEM_CONTROLLER.get(), Direction.EAST);
        host.tick(1);
        place(split, BLOCK_ITEM_SIDE_SPLIT.get(), Direction.EAST);
        place(ex, BLOCK_ITEM_EXTRACTOR.get(), Direction.SOUTH);
        place(split2, BLOCK_ITEM_SIDE_SPLIT.get(), Direction.SOUTH);
        place(placer, BLOCK_ITEM_PLACER.get(), Direction.EAST);
        host.power(c, 15);
        setNature(10);

        // The second split is broken before the filter is set, so the placer is unlinked while its
        // filter changes.
        assertTrue(host.breakBlock(split2));
        setFilter(placer, Items.COBBLESTONE);
        source.setItem(0, new ItemStack(Items.COBBLESTONE, 2));
        // Even with 10 NATURE and power on, the two cobblestone stay in the source.
        host.tick(30);
        assertEquals(2, source.getItem(0).getCount(), "a filter change doesn't link an unlinked placer");
        assertTrue(target.getItem(0).isEmpty());

        // Putting the split back relinks the placer, and the next 30 ticks move both items.
        place(split2, BLOCK_ITEM_SIDE_SPLIT.get(), Direction.SOUTH);
        host.tick(30);
        assertTrue(source.getItem(0).isEmpty());
        assertEquals(2, target.getItem(0).getCount());
    }

    @Test
    void breakingASplitOrCornerNextToTheControllerSwitchesTheControllerOff() {
        BlockPos c = new BlockPos(0, 64, 100);
        place(c, BLOCK_ITEM_CONTROLLER.get(), Direction.EAST);
        host.tick(1);
        for (Item node : List.of(BLOCK_ITEM_CORNER.get(), BLOCK_ITEM_CORNER_SPLIT.get(), BLOCK_ITEM_EXTENDER_SPLIT.get(), BLOCK_ITEM_SIDE_SPLIT.get())) {
            // Each node kind is placed two blocks east of the controller, leaving one ray cell,
            // c.east(1). It is broken again before the next kind is tried at the same spot.
            place(c.east(2), node, Direction.EAST);
            assertTrue(active(c), node.toString());
            assertTrue(host.breakBlock(c.east(2)));
            assertFalse(active(c), node + " broken: the controller is unlinked");
            assertCells(Blocks.AIR, c.east(1));
        }
    }

    @Test
    void breakingACornerUnlinksOnlyTheSplitOutputItHangsFrom() {
        // side split facing east: output A north, output B south; a corner on each output.
        BlockPos split = new BlockPos(0, 64, 150), cornerA = split.north(3), cornerB = split.south(3);
        // No controller is placed here; the split's outputs still turn active once a corner sits
        // on each.
        place(split, BLOCK_ITEM_SIDE_SPLIT.get(), Direction.EAST);
        place(cornerA, BLOCK_ITEM_CORNER.get(), Direction.NORTH);
        place(cornerB, BLOCK_ITEM_CORNER.get(), Direction.SOUTH);
        assertTrue(active(split, BlockProperties.IS_ACTIVE_A) && active(split, BlockProperties.IS_ACTIVE_B));

        // Only output A loses its corner: its ray cells go while output B's rays stay.
        assertTrue(host.breakBlock(cornerA));
        assertFalse(active(split, BlockProperties.IS_ACTIVE_A));
        assertTrue(active(split, BlockProperties.IS_ACTIVE_B), "output B still feeds its corner");
        assertCells(Blocks.AIR, split.north(1), split.north(2));
        assertCells(BlockInit.BLOCK_ITEM_RAY.get(), split.south(1), split.south(2));
    }

    // ---- T3 rotation

    @Test
    void emptyHandRightClickRotatesACornersOutput() {
        // corner facing east: its output turns north -> down -> south -> up
        BlockPos corner = new BlockPos(0, 64, 200), north = corner.north(3), south = corner.south(3);
        // Placers three blocks north and south of the corner, each facing it, give both of its
        // output directions something to link to.
        place(north, BLOCK_ITEM_PLACER.get(), Direction.SOUTH);
        place(south, BLOCK_ITEM_PLACER.get(), Direction.NORTH);
        place(corner, BLOCK_ITEM_CORNER.get(), Direction.EAST);
        assertTrue(active(corner) && active(north));

        host.hold(new ItemStack(Items.STICK));
        // While a stick is held, the click leaves the output facing north.
        host.use(corner);
        assertEquals(Direction.NORTH, at(corner).getValue(BlockProperties.OUTPUT_FACING_A), "only an empty hand turns it");

        host.hold(ItemStack.EMPTY);
        host.use(corner);
        // One empty-hand click turns north to down. Nothing sits below, so the corner and the
        // north placer go inactive and the north rays are removed.
        assertEquals(Direction.DOWN, at(corner).getValue(BlockProperties.OUTPUT_FACING_A));
        assertFalse(active(corner) || active(north));
        assertCells(Blocks.AIR, corner.north(1), corner.north(2));

        host.use(corner);
        // A second click turns the output to south, where the other placer links through the
        // extractor-placer ray.
        assertEquals(Direction.SOUTH, at(corner).getValue(BlockProperties.OUTPUT_FACING_A));
        assertTrue(active(corner) && active(south));
        assertCells(BlockInit.BLOCK_ITEM_EXTRACTOR_PLACER_RAY.get(), corner.south(1), corner.south(2));
    }

    // ---- T4 placer filter screen

    @Test
    void placerFilterScreenKeepsTheFilterItem() {
        BlockPos placer = new BlockPos(0, 64, 250);
        place(placer, BLOCK_ITEM_PLACER.get(), Direction.NORTH);
        setFilter(placer, Items.COBBLESTONE);
        assertEquals(Items.COBBLESTONE, filterOf(placer).getItem());
        // The stack left hotbar slot 0 rather than being copied into the filter.
        assertTrue(host.player.getInventory().getItem(0).isEmpty(), "the item moved from the hotbar into the filter");

        host.hold(ItemStack.EMPTY);
        host.use(placer);
        // The screen draws exactly these two labels, in this order.
        assertEquals(List.of("Item Filter", "Inventory:"), host.screenText());
        assertEquals(Items.COBBLESTONE, ((gui_item_placer) host.screen()).getMenu().getSlot(0).getItem().getItem());
        host.closeScreen();

        // The drop count before linking, so any drop caused by the state change shows up.
        int dropped = host.droppedItems().size();
        // An extender three blocks north, facing south, feeds the placer and turns it active,
        // which changes its block state.
        place(placer.north(3), BLOCK_ITEM_DIRECT_EXTENDER.get(), Direction.SOUTH);   // links: the placer turns active
        assertTrue(active(placer));
        assertEquals(dropped, host.droppedItems().size(), "a state change drops nothing");
        assertEquals(Items.COBBLESTONE, filterOf(placer).getItem());

        host.breakBlock(placer);
        // Breaking the placer adds exactly one new drop.
        assertEquals(dropped + 1, host.droppedItems().size(), "breaking the placer drops its filter");
    }

    // ---- T5 player transporter, T6 platforms

    @Test
    void transporterTeleportsThePlayerToTheNextFreePlatformForNature() {
        // Transporter at (0,64,300); the platforms sit one level lower, at (0,63,298) and
        // (0,63,295).
        BlockPos t = new BlockPos(0, 64, 300), blocked = t.below().north(2), free = t.below().north(5);
        place(t, BLOCK_PLAYER_TRANSPORTER.get(), Direction.NORTH);
        place(blocked, BLOCK_PLAYER_TRANSPORT_PLATFORM.get(), Direction.NORTH);
        // Stone at (0,65,298), two above the first platform, fills the space a player would need
        // there, so that platform is skipped.
        host.setBlock(blocked.above(2), Blocks.STONE);
        place(free, BLOCK_PLAYER_TRANSPORT_PLATFORM.get(), Direction.NORTH);
        host.player.setPos(0.5, 64, 301.5);
        host.hold(ItemStack.EMPTY);

        setNature(5);
        host.use(t);
        // 5 NATURE is below the 10 a trip costs, so the player stays at z 301.5.
        assertEquals(301.5, host.player.getZ(), "no teleport without 10 NATURE");

        setNature(12);
        host.use(t);
        // The player lands centred on the free platform and standing on it: (0.5, 64, 295.5).
        assertEquals(free.getX() + 0.5, host.player.getX());
        assertEquals(free.getY() + 1, host.player.getY());
        assertEquals(free.getZ() + 0.5, host.player.getZ());
        // 12 − 10 leaves 2 NATURE.
        assertEquals(2, nature(), 1e-9);
    }

    @Test
    void platformsJoinTheNetworkByColumnAndLeaveWhenBrokenAfterARejoin() {
        // Two platforms share column (0, 350), at y 63 and y 66; a third stands apart at x 2.
        BlockPos low = new BlockPos(0, 63, 350), high = low.above(3), other = low.east(2);
        place(low, BLOCK_PLAYER_TRANSPORT_PLATFORM.get(), Direction.NORTH);
        place(high, BLOCK_PLAYER_TRANSPORT_PLATFORM.get(), Direction.NORTH);
        place(other, BLOCK_PLAYER_TRANSPORT_PLATFORM.get(), Direction.NORTH);
        // Columns are keyed by "x,z", and layers holds the column's platform positions, here low
        // then high.
        PlayerTransportNode column = Qdc_Transport.playerNetworkBox.networkNodes.get("0,350");
        assertEquals(List.of(low, high), column.layers);
        assertTrue(Qdc_Transport.playerNetworkBox.existsInNetworkNodes(other));
        // The later checks read the column object fetched before this save and rejoin, so they
        // pass only if the rejoin keeps that object in the network.
        host.save();
        host.logout();                                           // the world stays loaded
        host.login();

        int dropped = host.droppedItems().size();
        host.breakBlock(high);
        // Breaking the upper platform removes it from the column's layers.
        assertEquals(List.of(low), column.layers);
        host.breakBlock(low);
        // Breaking the last layer removes the column, while the separate platform stays.
        assertFalse(Qdc_Transport.playerNetworkBox.existsInNetworkNodes(low));
        assertTrue(Qdc_Transport.playerNetworkBox.existsInNetworkNodes(other));
        List<ItemStack> drops = host.droppedItems();
        assertEquals(dropped + 2, drops.size());
        // The two breaks give two drops, the newest being a platform item.
        assertEquals(BLOCK_PLAYER_TRANSPORT_PLATFORM.get(), drops.get(drops.size() - 1).getItem());
    }

    // ---- T7 anti-gravity

    @Test
    void antiGravityWandTogglesFlightAndKeysMoveThePlayerForNature() {
        host.hold(new ItemStack(ItemInit.GUI_SETTINGS.get()));   // main menu: "Particle HUD" on
        host.useItem();
        // After this click at (213, 180) and closing the menu, the HUD text includes "Off ", the
        // flight state before the wand is used.
        host.click(213, 48 + 125 + 7);
        host.closeScreen();
        assertTrue(host.renderHud().contains("Off "));

        host.hold(new ItemStack(ITEM_ANTIGRAVITY_WAND.get()));
        // Each use toggles no-gravity: the first turns it on, the second off, and the third leaves
        // it on for the rest of the test.
        host.useItem();
        assertTrue(host.player.isNoGravity());
        assertTrue(host.renderHud().contains("On "));
        host.useItem();
        assertFalse(host.player.isNoGravity());
        host.useItem();

        host.player.setPos(0.5, 100, 400.5);
        setNature(15);
        host.pressKey(GLFW.GLFW_KEY_SPACE);
        // Two ticks of a held space key move the player up exactly one block, from 100 to 101.
        host.tick(2);
        assertEquals(101, host.player.getY(), "one block up per press");
        host.releaseKey(GLFW.GLFW_KEY_SPACE);
        host.tick(1);
        // Stone at y 103 fills the cell that a one-block climb from 101 would move the head into.
        host.setBlock(new BlockPos(0, 103, 400), Blocks.STONE);
        host.pressKey(GLFW.GLFW_KEY_SPACE);
        host.tick(1);
        host.releaseKey(GLFW.GLFW_KEY_SPACE);
        host.tick(1);
        assertEquals(101, host.player.getY(), "no room above the head");
        host.pressKey(GLFW.GLFW_KEY_LEFT_SHIFT);
        // Shift held for a tick moves the player one block down, to 100.
        host.tick(1);
        host.releaseKey(GLFW.GLFW_KEY_LEFT_SHIFT);
        host.tick(1);
        assertEquals(100, host.player.getY());

        // Counting from the third wand use, 2 + 1 + 1 + 1 + 1 + 1 + 3 makes 10 ticks of flight.
        // One charge of 10 is taken from 15, leaving 5.
        host.tick(3);                                            // 10 ticks of flight: one charge of 10
        assertEquals(5, nature(), 1e-9);
        assertTrue(host.player.isNoGravity());
        // At tick 20 the next charge of 10 finds only 5 NATURE, so flight ends and the HUD reads
        // "Off " again.
        host.tick(10);                                           // the next charge is refused: gravity is back
        assertFalse(host.player.isNoGravity());
        assertTrue(host.renderHud().contains("Off "));
    }
}
