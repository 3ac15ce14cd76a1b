/*
 * Tests for the Diggy and Lights machines, run through a Host that is started once and logged in
 * before any test. Each test places a machine at its own coordinates and right-clicks one of its
 * faces with a held item. It then ticks the world and checks the blocks, the dropped items and the
 * player's nature particle amount. setNature first sets the store to an exact value, so each cost
 * can be checked as a difference. After each test, clearWorld removes every block entity and item
 * entity so that nothing carries into the next test.
 */
package com.zaltavex.qdc_machines;

import com.zaltavex.qdc_core.API.ENUMS.ParticleType;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.ItemInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

/** M17 QDC Diggy and M18 QDC Lights: both take their orders from the face the player right-clicks. */
class DiggyLightsTest {
    static Host host;
    /**
     * Read from the API in start(), after the Host is running, so these stay null until the first
     * test class setup has finished.
     */
    static Item WOOD_CORE, STONE_CORE;

    @BeforeAll
    static void start() {
        host = Host.start();
        // Login must follow start: hold and useOn act on host.player.
        host.login();
        WOOD_CORE = Qdc_Api.QdcItems.machineCores.core_wood;
        STONE_CORE = Qdc_Api.QdcItems.machineCores.core_stone;
    }

    @AfterEach
    void clearWorld() {
        // Removing each block entity's block also removes machines a test left placed or working.
        for (BlockEntity be : host.level.getBlockEntities()) host.level.removeBlock(be.getBlockPos(), false);
        // The box spans ±10000 on every axis, which covers all the positions these tests use.
        for (ItemEntity e : items(new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4))) e.discard();
    }

    static List<ItemEntity> items(AABB box) {
        return host.level.getEntitiesOfClass(ItemEntity.class, box);
    }

    /** The player's store holds exactly this much nature (as disassembly would have credited it). */
    static void setNature(double nature) {
        // Removes exactly the amount read back, so the store drops to zero whatever earlier tests
        // left in it. Example: 3.7 held, 3.7 removed, 10 added, 10 held.
        ParticleCollection now = new ParticleCollection();
        now.add(new ParticleItem(ParticleType.NATURE, Qdc_Api.getParticleAmount(ParticleType.NATURE).doubleValue()));
        Qdc_Api.removeParticles(now);
        ParticleCollection give = new ParticleCollection();
        give.add(new ParticleItem(ParticleType.NATURE, nature));
        Qdc_Api.addParticles(give);
    }

    static double nature() {
        return Qdc_Api.getParticleAmount(ParticleType.NATURE).doubleValue();
    }

    static Block block(BlockPos pos) {
        return host.level.getBlockState(pos).getBlock();
    }

    /**
     * The item is put in hand before the click, so the machine sees it as the held stack.
     */
    static void useOn(BlockPos pos, Direction face, ItemStack held) {
        host.hold(held);
        host.useOn(pos, face);
    }

    // ---- M17 QDC Diggy

    @Test
    void diggyDigsAwayFromTheClickedFaceMovesThereAndLeavesItsBlockBehind() {
        setNature(10);
        BlockPos m = new BlockPos(0, 64, 400);
        assertTrue(host.place(m, ItemInit.QDC_DIGGY.get()));
        host.setBlock(m.south(), Blocks.STONE);
        // Clicking with dirt keeps the dirt in hand, as the next assertion checks a count of 1.
        useOn(m, Direction.NORTH, new ItemStack(Items.DIRT)); // the block it leaves behind
        assertEquals(1, host.player.getMainHandItem().getCount());
        // Cleared first so that only the stacks drawn by this render are compared.
        host.itemRenderer.getRendered().clear();
        host.renderBlockEntities(); // the chosen block floats above the diggy
        assertEquals(List.of("1 dirt"), host.itemRenderer.getRendered().stream().map(ItemStack::toString).toList());
        useOn(m, Direction.NORTH, new ItemStack(Items.STICK));
        host.tick(2);

        assertEquals(BlockInit.QDC_DIGGY.get(), block(m.south()));
        assertEquals(Blocks.DIRT, block(m));
        // The dug stone drops in the block on the clicked (north) side, not where the stone stood.
        List<ItemEntity> drops = items(new AABB(m.north()));
        assertEquals(1, drops.size());
        assertEquals("1 stone", drops.get(0).getItem().toString());
        // 10 - 0.1 - 1.0 = 8.9 left after one dig and one dirt block.
        assertEquals(10 - 0.1 - 1.0, nature(), 1e-6); // the dig, then the dirt's own particles
    }

    @Test
    void oneStickOrdersEveryDiggyInTheClickedPlane() {
        setNature(10);
        // b lies 5 blocks east at the same height, so both machines share the horizontal plane of
        // the clicked top face.
        BlockPos a = new BlockPos(20, 64, 400), b = a.east(5);
        assertTrue(host.place(a, ItemInit.QDC_DIGGY.get()));
        assertTrue(host.place(b, ItemInit.QDC_DIGGY.get()));
        host.setBlock(a.below(), Blocks.STONE);
        host.setBlock(b.below(), Blocks.STONE);
        useOn(a, Direction.UP, new ItemStack(Items.STICK)); // top face: dig down
        host.tick(2);

        assertEquals(BlockInit.QDC_DIGGY.get(), block(a.below()));
        assertEquals(BlockInit.QDC_DIGGY.get(), block(b.below()));
        assertEquals(Blocks.AIR, block(a)); // no block chosen to leave behind
        assertEquals(Blocks.AIR, block(b));
        // Each machine pays its own dig: 10 - 2 × 0.1 = 9.8.
        assertEquals(10 - 2 * 0.1, nature(), 1e-6);
    }

    @Test
    void diggyStopsAtBedrockAndWithoutParticles() {
        BlockPos m = new BlockPos(40, 64, 400);
        assertTrue(host.place(m, ItemInit.QDC_DIGGY.get()));
        host.setBlock(m.south(), Blocks.BEDROCK);
        // Set after placing, so the check of 10 shows that bedrock costs nothing.
        setNature(10);
        useOn(m, Direction.NORTH, new ItemStack(Items.STICK));
        host.tick(2);
        assertEquals(Blocks.BEDROCK, block(m.south()));
        assertEquals(BlockInit.QDC_DIGGY.get(), block(m));
        assertEquals(10, nature(), 1e-6);

        host.setBlock(m.south(), Blocks.STONE);
        // 0.05 is below the 0.1 a dig costs, so the stone stays and the machine does not move.
        setNature(0.05);
        useOn(m, Direction.NORTH, new ItemStack(Items.STICK)); // the bedrock job is over, so this one is taken
        host.tick(2);
        assertEquals(Blocks.STONE, block(m.south()));
        assertEquals(BlockInit.QDC_DIGGY.get(), block(m));
        assertTrue(host.chat().contains("Not Enough Nature Particles to dig block!!"));
    }

    @Test
    void diggyLeavesAirWhenItsBlockCannotBePaidFor() {
        setNature(0.5);
        BlockPos m = new BlockPos(60, 64, 400);
        assertTrue(host.place(m, ItemInit.QDC_DIGGY.get()));
        host.setBlock(m.south(), Blocks.STONE);
        useOn(m, Direction.NORTH, new ItemStack(Items.DIRT)); // costs 1 nature per block
        useOn(m, Direction.NORTH, new ItemStack(Items.STICK));
        host.tick(2);

        assertEquals(BlockInit.QDC_DIGGY.get(), block(m.south()));
        assertEquals(Blocks.AIR, block(m));
        // The 0.1 dig is paid from 0.5, leaving 0.4, which is short of the 1 that dirt needs, so
        // air is left.
        assertEquals(0.4, nature(), 1e-6);
        assertTrue(host.chat().contains("Not Enough Particles to create the block!!"));
    }

    // ---- M18 QDC Lights

    @Test
    void lightsPlaceALineOnTheClickedSideAndTakeItAwayWhenBroken() {
        BlockPos m = new BlockPos(0, 64, 500);
        assertTrue(host.place(m, ItemInit.QDC_LIGHTS.get()));
        // The wood core stays in hand after the click.
        useOn(m, Direction.NORTH, new ItemStack(WOOD_CORE));
        assertEquals(1, host.player.getMainHandItem().getCount());
        host.tick(1);

        Block light = BlockInit.QDC_LIGHT_BLOCK.get();
        List<Block> line = new ArrayList<>();
        for (int i = 1; i <= 7; i++) line.add(block(m.north(i)));
        // The wood core gives a 4-block line from 3 to 6 blocks out; blocks 1, 2 and 7 stay air.
        assertEquals(List.of(Blocks.AIR, Blocks.AIR, light, light, light, light, Blocks.AIR), line);

        host.breakBlock(m);
        for (int i = 3; i <= 6; i++) assertEquals(Blocks.AIR, block(m.north(i)));
    }

    @Test
    void aShorterCoreShortensTheLineAndOnlyLightBlocksAreTouched() {
        Block light = BlockInit.QDC_LIGHT_BLOCK.get();
        BlockPos m = new BlockPos(20, 64, 500);
        assertTrue(host.place(m, ItemInit.QDC_LIGHTS.get()));
        // Stone placed inside the future line checks that it is left in place.
        host.setBlock(m.north(4), Blocks.STONE);
        // The stone core runs the line from 3 to 8 blocks out.
        useOn(m, Direction.NORTH, new ItemStack(STONE_CORE)); // 6 long
        host.tick(1);
        useOn(m, Direction.UP, new ItemStack(WOOD_CORE)); // a second line, upward
        host.tick(1);
        // The first line survives after a second line is added on another face.
        assertEquals(light, block(m.north(8)));
        assertEquals(light, block(m.above(6)));
        useOn(m, Direction.NORTH, new ItemStack(Items.STICK)); // no core: nothing changes
        host.tick(1);
        assertEquals(light, block(m.north(8)));

        // A second core on the same face replaces the line, so blocks 7 and 8 go back to air.
        useOn(m, Direction.NORTH, new ItemStack(WOOD_CORE)); // 4 long
        host.tick(1);
        assertEquals(light, block(m.north(6)));
        assertEquals(Blocks.AIR, block(m.north(7)));
        assertEquals(Blocks.AIR, block(m.north(8)));
        assertEquals(Blocks.STONE, block(m.north(4)));

        host.breakBlock(m);
        // After breaking, only light blocks are removed; the stone inside the old line remains.
        assertEquals(Blocks.STONE, block(m.north(4)));
        assertEquals(Blocks.AIR, block(m.north(3)));
        assertEquals(Blocks.AIR, block(m.above(6)));
    }
}
