package com.zaltavex.qdc_machines;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.core.providers.NatureParticleStoreProvider;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_redstone_energizer;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.ItemInit;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.List;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

/** qdc_machines M15 (sponge generator line) and M16 (particle accelerator ring) through the host. */
class GeneratorsTest {
    static Host host;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
    }

    /** Places a machine facing the given way (the player looks the opposite way). */
    static void place(BlockPos pos, Item item, Direction facing) {
        host.face(facing.getOpposite());
        host.place(pos, item);
    }

    static void fill(Block block, BlockPos... positions) {
        for (BlockPos p : positions) host.setBlock(p, block);
    }

    static double nature() {
        return Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE).doubleValue();
    }

    static void setNature(double amount) {
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, nature()));
        Qdc_Api.removeParticles(pc);
        pc = new ParticleCollection();
        pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, amount));
        Qdc_Api.addParticles(pc);
    }

    /** The frame of a generator facing north at g: both sides three high down from g, and two below g. */
    static BlockPos[] frame(BlockPos g) {
        return new BlockPos[] {g.east(), g.east().below(), g.east().below(2), g.west(), g.west().below(), g.west().below(2), g.below(2)};
    }

    /**
     * Builds a sponge line heading south from red: the redstone energizer, the item energizer with two oak logs
     * as fuel, and the absorber, each in its frame (the absorber's only when asked).
     */
    static void buildLine(BlockPos red, boolean absorberFrame) {
        BlockPos item = red.south(), absorber = item.south();
        fill(Blocks.REDSTONE_BLOCK, frame(red));
        fill(BlockInit.QUANTUM_GLASS.get(), frame(item));
        if (absorberFrame) fill(Blocks.QUARTZ_BLOCK, frame(absorber));
        place(red, ItemInit.GEN_REDSTONE_ENERGIZER.get(), Direction.NORTH);
        place(item, ItemInit.GEN_ITEM_ENERGIZER.get(), Direction.NORTH);
        place(absorber, ItemInit.GEN_SPONGE_ABSORBER.get(), Direction.NORTH);
        host.hold(ItemStack.EMPTY);
        assertTrue(host.use(item));
        assertTrue(host.screenText().contains("Item Energizer:"));
        AbstractContainerMenu menu = host.player.containerMenu;
        menu.setCarried(new ItemStack(Items.OAK_LOG, 2));
        menu.clicked(0, 0, ClickType.PICKUP, host.player);
        host.closeScreen();
    }

    /**
     * M15: a plain block placed under the redstone energizer doesn't start it; a quantum sponge placed there turns
     * active (200 nature), moves on under the item energizer (a log's particles and the multiplier), then under the
     * absorber, which pays it into the store.
     */
    @Test
    void spongeLine() {
        BlockPos red = new BlockPos(0, 70, 10);
        buildLine(red, true);
        double nature = nature();
        double log = Qdc_Api.getItemParticles(Items.OAK_LOG).particleList.get(0).amount;
        place(red.below(), Items.STONE, Direction.NORTH);
        assertFalse(((tile_entity_gen_redstone_energizer) host.level.getBlockEntity(red)).hasWork, "a plain block below doesn't start it");
        host.breakBlock(red.below());
        place(red.below(), ItemInit.QUANTUM_SPONGE.get(), Direction.NORTH);
        Minecraft.getInstance().player = null;                   // as on a dedicated server, which has no client player
        host.tick(4);
        assertEquals(BlockInit.ACTIVE_QUANTUM_SPONGE.get(), host.level.getBlockState(red.south().below()).getBlock());
        host.tick(8);
        Minecraft.getInstance().setPlayer(host.player);
        for (BlockPos p : List.of(red.below(), red.south().below(), red.south(2).below())) assertTrue(host.level.getBlockState(p).isAir());
        // the multiplier (1 a pass) raises the sponge's value by that many percent
        assertEquals(nature + (200 + log) * 1.01, nature(), 1e-3);
        assertEquals(nature(), host.player.getCapability(NatureParticleStoreProvider.capability).orElseThrow().getAmount().doubleValue(), 1e-3, "the credit is saved into the player");
        assertEquals(1, host.level.getBlockEntity(red.south()).getCapability(ForgeCapabilities.ITEM_HANDLER, null).orElseThrow().getStackInSlot(0).getCount(), "one log used");
    }

    /** A charged sponge broken while the way on is blocked is let go: the line goes on ticking. */
    @Test
    void aChargedSpongeBrokenWhileItWaitsIsLetGo() {
        BlockPos red = new BlockPos(40, 70, 10), item = red.south();
        buildLine(red, true);
        host.setBlock(item.south().below(), Blocks.STONE);
        place(red.below(), ItemInit.QUANTUM_SPONGE.get(), Direction.NORTH);
        host.tick(12);
        assertEquals(BlockInit.ACTIVE_QUANTUM_SPONGE.get(), host.level.getBlockState(item.below()).getBlock());
        host.breakBlock(item.below());
        host.setBlock(item.south().below(), Blocks.AIR);
        host.tick(4);
        assertTrue(host.level.getBlockState(item.south().below()).isAir());
    }

    /** Every generator checks its own frame: without the absorber's quartz the sponge waits under it, unpaid. */
    @Test
    void eachGeneratorChecksItsOwnFrame() {
        BlockPos framed = new BlockPos(20, 70, 10), unframed = new BlockPos(30, 70, 10);
        buildLine(framed, true);
        buildLine(unframed, false);
        fill(Blocks.STONE, frame(unframed));
        place(framed.below(), ItemInit.QUANTUM_SPONGE.get(), Direction.NORTH);
        host.tick(12);
        double nature = nature();
        place(unframed.below(), ItemInit.QUANTUM_SPONGE.get(), Direction.NORTH);
        host.tick(4);
        assertEquals(BlockInit.QUANTUM_SPONGE.get(), host.level.getBlockState(unframed.below()).getBlock(), "no redstone frame");
        fill(Blocks.REDSTONE_BLOCK, frame(unframed));
        host.setBlock(unframed.below(), Blocks.AIR);
        place(unframed.below(), ItemInit.QUANTUM_SPONGE.get(), Direction.NORTH);
        host.tick(12);
        assertEquals(BlockInit.ACTIVE_QUANTUM_SPONGE.get(), host.level.getBlockState(unframed.south(2).below()).getBlock(), "no quartz frame");
        assertEquals(nature, nature(), 1e-6);
    }

    /** Glass walls of a ring segment at g: a column three high down from g on each given side, and the block two below g. */
    static void walls(BlockPos g, Direction... sides) {
        for (Direction d : sides) fill(BlockInit.QUANTUM_GLASS.get(), g.relative(d), g.relative(d).below(), g.relative(d).below(2));
        fill(BlockInit.QUANTUM_GLASS.get(), g.below(2));
    }

    /**
     * M16: the controller charges from nature, sends a quantum particle round the ring (accelerators and corners
     * each add 1 to its multiplier) and pays 10 x multiplier nature each time it comes back; its screen shows the state.
     */
    @Test
    void acceleratorRing() {
        BlockPos c = new BlockPos(40, 70, 40), top = c.above();
        place(c, ItemInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(), Direction.NORTH);
        host.hold(ItemStack.EMPTY);
        host.use(c);
        assertTrue(host.screenText().contains("Frame Incomplete!"));
        host.closeScreen();
        // the controller's own frame leaves its target, one block south, open
        fill(BlockInit.QUANTUM_GLASS.get(), c.above(), c.below(), c.south().above(), c.south().below(), c.south(2).above(), c.south(2).below(), c.south(2));
        // the ring runs above the particle's path: east, south, west round the controller's frame, north, then east into the target
        Item acc = ItemInit.GEN_PARTICLE_ACCELLERATOR.get(), corner = ItemInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get();
        Object[][] ring = {
                {top.offset(1, 0, 1), acc, Direction.WEST, new Direction[] {Direction.NORTH, Direction.SOUTH}},
                {top.offset(2, 0, 1), corner, Direction.WEST, new Direction[] {Direction.EAST, Direction.NORTH}},
                {top.offset(2, 0, 2), acc, Direction.NORTH, new Direction[] {Direction.EAST, Direction.WEST}},
                {top.offset(2, 0, 3), corner, Direction.NORTH, new Direction[] {Direction.EAST, Direction.SOUTH}},
                {top.offset(1, 0, 3), acc, Direction.EAST, new Direction[] {Direction.NORTH, Direction.SOUTH}},
                {top.offset(0, 0, 3), acc, Direction.EAST, new Direction[] {Direction.NORTH, Direction.SOUTH}},
                {top.offset(-1, 0, 3), corner, Direction.EAST, new Direction[] {Direction.WEST, Direction.SOUTH}},
                {top.offset(-1, 0, 2), acc, Direction.SOUTH, new Direction[] {Direction.EAST, Direction.WEST}},
                {top.offset(-1, 0, 1), corner, Direction.SOUTH, new Direction[] {Direction.WEST, Direction.NORTH}},
        };
        for (Object[] seg : ring) {
            walls((BlockPos) seg[0], (Direction[]) seg[3]);
            place((BlockPos) seg[0], (Item) seg[1], (Direction) seg[2]);
        }
        host.hold(ItemStack.EMPTY);
        host.use(c);
        setNature(3004);
        host.tick(20);
        assertTrue(host.screenText().contains("Minimum Nature particles required: 10K"), "3000 must stay after a charge of 5");
        setNature(5000);
        host.tick(20);
        assertTrue(host.screenText().contains("Charging: 10 / 250"));
        assertEquals(4990, nature(), 1e-6);
        host.tick(481);
        assertTrue(host.screenText().contains("Particle Accellerator Active!"));
        assertEquals(4750, nature(), 1e-6);
        // five accelerators and four corners: a multiplier of 9 each lap
        assertEquals(90, nextPayout(), 1e-6);
        assertEquals(90, nextPayout(), 1e-6);
        host.closeScreen();
        host.breakBlock(c);
    }

    /** Ticks until the player's nature changes (at most 100 ticks); returns the change. */
    static double nextPayout() {
        double before = nature();
        for (int i = 0; i < 100 && nature() == before; i++) host.tick(1);
        return nature() - before;
    }
}
