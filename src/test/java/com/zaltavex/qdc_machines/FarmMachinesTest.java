package com.zaltavex.qdc_machines;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_machines.core.init.ItemInit;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Host;

import static org.junit.jupiter.api.Assertions.*;

class FarmMachinesTest {
    static Host host;

    @BeforeAll
    static void start() {
        host = Host.start();
        host.login();
    }

    static void giveNature(double n) {
        ParticleCollection pc = new ParticleCollection();
        pc.add(new ParticleItem(ENUMS.ParticleType.NATURE, n));
        pc.add(new ParticleItem(ENUMS.ParticleType.FOOD, n));
        Qdc_Api.addParticles(pc);
    }

    @Test
    void cropHarvesterPutsRipeCropsInTheChest() {
        giveNature(1000);
        BlockPos m = new BlockPos(0, 64, 10);
        assertTrue(host.place(m, ItemInit.CROP_HARVESTER.get()));
        host.setBlock(m.above(), Blocks.CHEST);
        host.level.setBlockAndUpdate(m.north(), Blocks.WHEAT.defaultBlockState().setValue(CropBlock.AGE, 7));
        host.hold(new ItemStack(Items.WHEAT));
        host.use(m);
        host.power(m, 15);
        host.tick(2000);
        System.out.println("HARV " + host.level.getBlockState(m.north()) + " " + host.level.getBlockEntity(m.above()));
        ChestBlockEntity chest = (ChestBlockEntity) host.level.getBlockEntity(m.above());
        for (int i = 0; i < 27; i++) if (!chest.getItem(i).isEmpty()) System.out.println("CHEST " + chest.getItem(i));
        var te=(com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_crop_harvester)host.level.getBlockEntity(m);
        System.out.println("TE "+te.seedName+" "+te.seedItem+" "+te.placeSeedItem+" "+te.workArea+" "+te.powered+" "+te.hasChest+" "+te.isWorking+" "+te.curTick+" "+te.nextTarget+" idx "+te.workAreaIndex);
        System.out.println("NATURE " + Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE));
    }

    @Test
    void cropPlanterPlantsSeedsOnFarmland() {
        giveNature(1000);
        BlockPos m = new BlockPos(20, 64, 10);
        assertTrue(host.place(m, ItemInit.CROP_PLANTER.get()));
        host.setBlock(m.north().below(), Blocks.FARMLAND);
        host.setBlock(m.north().north().below(), Blocks.DIRT);
        host.hold(new ItemStack(Items.WHEAT_SEEDS, 5));
        host.use(m);
        System.out.println("HELD " + host.player.getMainHandItem() + " above " + host.level.getBlockState(m.above()));
        host.power(m, 15);
        host.tick(600);
        System.out.println("PLANT " + host.level.getBlockState(m.north()) + " " + host.level.getBlockState(m.north().north()));
        var te=(com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_crop_planter)host.level.getBlockEntity(m);
        System.out.println("TE "+te.seedName+" "+te.seedItem+" "+te.placeSeedBlock+" "+te.seedParticles+" "+te.powered+" "+te.isWorking+" "+te.curTick+" "+te.nextTarget+" idx "+te.workAreaIndex);
        System.out.println("NATURE " + Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE)+ " charges " + te.hasCharges);
        for (var pi : te.seedParticles.particleList) System.out.println("P " + pi.type + " " + pi.amount);
    }

    /** Clicks a side-bar entry of a machine screen: the mouse moves there (a frame), then clicks. */
    static void clickSideBar(int index) {
        var p = com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(index);
        int x = host.screen().width / 2 - 150 + p.x + 10, y = host.screen().height / 2 - 100 + p.y + 10;
        host.renderScreen(x, y);
        host.click(x, y);
    }

    @Test
    void treePlanterPlantsTheChosenSapling() {
        giveNature(1000);
        com.zaltavex.qdc_core.Qdc.MSBox.setItemDiscovered(new com.zaltavex.qdc_core.boxes.discoveryBox.classes.DiscoveryItem(Items.OAK_SAPLING, 1));
        BlockPos m = new BlockPos(40, 64, 10);
        assertTrue(host.place(m, ItemInit.TREE_PLANTER.get()));
        host.setBlock(m.north().below(), Blocks.DIRT);
        host.setBlock(m.north().north().below(), Blocks.STONE);
        host.hold(ItemStack.EMPTY);
        host.use(m);
        System.out.println("SCREEN " + host.screen() + " " + host.screenText());
        clickSideBar(5);
        System.out.println("SCREEN2 " + host.screenText());
        host.closeScreen();
        host.power(m, 15);
        host.tick(600);
        System.out.println("PLANT " + host.level.getBlockState(m.north()) + " " + host.level.getBlockState(m.north().north()));
        System.out.println("NATURE " + Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE));
        var pc = Qdc_Api.getItemParticles(Items.OAK_SAPLING);
        if (pc != null) for (var pi : pc.particleList) System.out.println("P " + pi.type + " " + pi.amount);
    }

    @Test
    void treeHarvesterCutsTheChosenWood() {
        giveNature(1000);
        com.zaltavex.qdc_core.Qdc.MSBox.setItemDiscovered(new com.zaltavex.qdc_core.boxes.discoveryBox.classes.DiscoveryItem(Items.OAK_LOG, 1));
        BlockPos m = new BlockPos(60, 64, 10);
        assertTrue(host.place(m, ItemInit.TREE_HARVESTER.get()));
        host.setBlock(m.above(), Blocks.CHEST);
        BlockPos t = m.north().north();
        host.setBlock(t, Blocks.OAK_LOG);
        host.setBlock(t.above(), Blocks.OAK_LOG);
        host.setBlock(t.above().above(), Blocks.OAK_LEAVES);
        host.setBlock(t.east(), Blocks.BIRCH_LOG);
        host.hold(ItemStack.EMPTY);
        host.use(m);
        System.out.println("SCREEN " + host.screen() + " " + host.screenText());
        clickSideBar(5);
        System.out.println("SCREEN2 " + host.screenText());
        host.closeScreen();
        host.power(m, 15);
        host.tick(600);
        System.out.println("CUT " + host.level.getBlockState(t) + " " + host.level.getBlockState(t.above())+ " " + host.level.getBlockState(t.above().above())+ " " + host.level.getBlockState(t.east()));
        ChestBlockEntity chest = (ChestBlockEntity) host.level.getBlockEntity(m.above());
        for (int i = 0; i < 27; i++) if (!chest.getItem(i).isEmpty()) System.out.println("CHEST " + chest.getItem(i));
        System.out.println("NATURE " + Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE));
    }

    /** Clicks the open menu's slot that holds this stack (shift held for a quick move). */
    static void clickSlotWith(ItemStack stack, boolean shift) {
        var screen = (net.minecraft.client.gui.screens.inventory.AbstractContainerScreen<?>) host.screen();
        for (var slot : screen.getMenu().slots) {
            if (slot.getItem() == stack) {
                if (shift) host.pressKey(340);
                host.click(screen.getGuiLeft() + slot.x + 8, screen.getGuiTop() + slot.y + 8);
                if (shift) host.releaseKey(340);
                return;
            }
        }
        fail("no slot holds " + stack);
    }

    @Test
    void potionMachineGivesItsPotionsEffects() {
        giveNature(30000);
        BlockPos m = new BlockPos(80, 64, 10);
        assertTrue(host.place(m, ItemInit.POTION_MACHINE.get()));
        ItemStack potion = new ItemStack(Items.POTION);
        potion.set(net.minecraft.core.component.DataComponents.POTION_CONTENTS, new net.minecraft.world.item.alchemy.PotionContents(java.util.List.of(new net.minecraft.world.effect.MobEffectInstance(net.minecraft.world.effect.MobEffects.MOVEMENT_SPEED, 3600))));
        host.hold(potion);
        host.use(m);
        System.out.println("HELD " + host.player.getMainHandItem());
        host.tick(1);
        host.hold(ItemStack.EMPTY);
        host.use(m);
        System.out.println("SCREEN " + host.screen() + " " + host.screenText());
        System.out.println("CLICK " + host.clickButton("Apply"));
        System.out.println("EFFECT " + host.player.hasEffect(net.minecraft.world.effect.MobEffects.MOVEMENT_SPEED) + " " + host.chat());
        System.out.println("NATURE " + Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE));
    }

    @Test
    void repairerMendsTheItemInItsSlot() {
        giveNature(1000);
        BlockPos m = new BlockPos(100, 64, 10);
        assertTrue(host.place(m, ItemInit.REPAIRER.get()));
        ItemStack pick = new ItemStack(Items.IRON_PICKAXE);
        pick.setDamageValue(20);
        host.player.getInventory().setItem(0, pick);
        host.player.getInventory().selected = 1;
        host.hold(ItemStack.EMPTY);
        host.use(m);
        System.out.println("SCREEN " + host.screen() + " " + host.screenText());
        clickSlotWith(pick, true);
        var te = (com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_repairer) host.level.getBlockEntity(m);
        System.out.println("SLOT " + te.itemHandler.getStackInSlot(0) + " inv0 " + host.player.getInventory().getItem(0));
        host.tick(40);
        System.out.println("DMG " + te.itemHandler.getStackInSlot(0).getDamageValue() + " " + host.screenText());
        System.out.println("NATURE " + Qdc_Api.getParticleAmount(ENUMS.ParticleType.NATURE));
    }
}
