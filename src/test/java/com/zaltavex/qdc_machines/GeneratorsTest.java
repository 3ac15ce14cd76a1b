package com.zaltavex.qdc_machines;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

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

    static double amount(ENUMS.ParticleType type) {
        return Qdc_Api.getParticleAmount(type).doubleValue();
    }

    static void giveNature(double amount) {
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, amount));
        Qdc_Api.addParticles(pc);
    }

    /** The frame of a generator facing north at g: both sides three high down from g, and two below g. */
    static BlockPos[] frame(BlockPos g) {
        return new BlockPos[] {g.east(), g.east().below(), g.east().below(2), g.west(), g.west().below(), g.west().below(2), g.below(2)};
    }

    /**
     * M15: a quantum sponge under the redstone energizer becomes active (+200 nature), steps down to the item
     * energizer (fuel particles and the multiplier), then to the absorber, which pays it into the player's store.
     */
    @Test
    void spongeLine() {
        BlockPos red = new BlockPos(0, 70, 10), item = red.south(), absorber = item.south();
        fill(Blocks.REDSTONE_BLOCK, frame(red));
        fill(BlockInit.QUANTUM_GLASS.get(), frame(item));
        fill(Blocks.QUARTZ_BLOCK, frame(absorber));
        place(red, ItemInit.GEN_REDSTONE_ENERGIZER.get(), Direction.NORTH);
        place(item, ItemInit.GEN_ITEM_ENERGIZER.get(), Direction.NORTH);
        place(absorber, ItemInit.GEN_SPONGE_ABSORBER.get(), Direction.NORTH);

        host.hold(ItemStack.EMPTY);
        assertTrue(host.use(item));
        AbstractContainerMenu menu = host.player.containerMenu;
        assertTrue(host.screenText().contains("Item Energizer:"));
        menu.setCarried(new ItemStack(Items.OAK_LOG, 2));
        menu.clicked(0, 0, ClickType.PICKUP, host.player);
        host.closeScreen();
        System.out.println("log " + Qdc_Api.getItemParticles(Items.OAK_LOG).particleList.stream().map(p -> p.type + "=" + p.amount).toList());

        double nature = amount(ENUMS.ParticleType.NATURE);
        place(red.below(), ItemInit.QUANTUM_SPONGE.get(), Direction.NORTH);
        for (int i = 0; i < 20; i++) {
            host.tick(1);
            var re = (com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_redstone_energizer) host.level.getBlockEntity(red);
            System.out.println(re.hasWork + " " + re.isCharged + " " + re.counter + " " + host.level.getBlockState(red).getValue(com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties.FACING));
            System.out.println(i + " " + host.level.getBlockState(red.below()).getBlock() + " " + host.level.getBlockState(item.below()).getBlock() + " " + host.level.getBlockState(absorber.below()).getBlock() + " " + amount(ENUMS.ParticleType.NATURE));
        }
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
        host.face(Direction.SOUTH);
        place(c, ItemInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get(), Direction.NORTH);
        host.hold(ItemStack.EMPTY);
        host.use(c);
        System.out.println(host.screenText());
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
        giveNature(5000);
        host.tick(20);
        host.use(c);
        System.out.println(host.screenText() + " " + amount(ENUMS.ParticleType.NATURE));
        host.tick(500);
        System.out.println(host.screenText() + " " + amount(ENUMS.ParticleType.NATURE));
        for (int i = 0; i < 100; i++) {
            double n = amount(ENUMS.ParticleType.NATURE);
            host.tick(1);
            if (amount(ENUMS.ParticleType.NATURE) != n) System.out.println(i + " " + n + " -> " + amount(ENUMS.ParticleType.NATURE));
        }
    }
}
