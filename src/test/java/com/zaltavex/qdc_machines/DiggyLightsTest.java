package com.zaltavex.qdc_machines;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

class DiggyLightsTest {
    static Host host;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
    }

    static void giveNature(double n) {
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, n));
        Qdc_Api.addParticles(pc);
    }

    @Test
    void diggyDigsAwayFromTheClickedFace() {
        giveNature(100);
        BlockPos m = new BlockPos(0, 64, 10);
        assertTrue(host.place(m, ItemInit.QDC_DIGGY.get()));
        host.setBlock(m.south(), Blocks.STONE);
        host.hold(new ItemStack(Items.DIRT));
        host.useOn(m, Direction.NORTH);
        System.out.println("HELD " + host.player.getMainHandItem());
        host.hold(new ItemStack(Items.STICK));
        host.useOn(m, Direction.NORTH);
        host.tick(3);
        System.out.println("DIG " + host.level.getBlockState(m) + " " + host.level.getBlockState(m.south()) + " drops " + host.droppedItems() + " chat " + host.chat());
        System.out.println("NATURE " + Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE));
        var pc = Qdc_Api.getItemParticles(Items.DIRT);
        if (pc != null) for (var pi : pc.particleList) System.out.println("P " + pi.type + " " + pi.amount);
    }

    @Test
    void lightsPlaceALineAndTakeItAway() {
        BlockPos m = new BlockPos(40, 64, 10);
        assertTrue(host.place(m, ItemInit.QDC_LIGHTS.get()));
        host.hold(new ItemStack(com.zaltavex.qdc_core.core.init.ItemInit.QUANTUM_CORE_WOOD.get()));
        host.useOn(m, Direction.NORTH);
        host.tick(1);
        for (int z = 1; z <= 8; z++) System.out.println("L z-" + z + " " + host.level.getBlockState(m.north(z)));
        System.out.println("HELD " + host.player.getMainHandItem());
        host.breakBlock(m);
        for (int z = 1; z <= 8; z++) System.out.println("B z-" + z + " " + host.level.getBlockState(m.north(z)));
        System.out.println("drops " + host.droppedItems());
    }
}
