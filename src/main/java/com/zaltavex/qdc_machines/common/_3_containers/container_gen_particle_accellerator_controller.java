package com.zaltavex.qdc_machines.common._3_containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

/**
 * This menu adds no slots. It only keeps the block entity at lastMachinePos, the player and a
 * wrapped inventory.
 */
public class container_gen_particle_accellerator_controller extends AbstractContainerMenu {

    //gap between the player inventory slots
    private final Point inventorySlotGap = new Point(23, 24);

    //Tile entity
    private BlockEntity blockEntity;
    //player entity
    private Player playerEntity;
    //player inventory handler
    private IItemHandler playerInventory;

    /**
     * There is no cast here, so any block entity type is accepted, and blockEntity may be null.
     */
    public container_gen_particle_accellerator_controller(int windowID, Inventory inv, Player player) {
        //pass the containers id
        super(ContainerTypesInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER_CONTAINER_TYPE.get(), windowID);

        //get the block entity at the last machine position
        this.blockEntity = player.getCommandSenderWorld().getBlockEntity(Qdc_Machines.lastMachinePos);

        //get the player entity
        this.playerEntity = player;

        //get the player inventory
        this.playerInventory = new InvWrapper(inv);

    }

    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        // With no slots there is nothing to move, so shift-click always yields EMPTY.
        return ItemStack.EMPTY;
    }

    //called to allow the player to be able to access the inventory
    @Override
    public boolean stillValid(Player player) {
        // The menu stays open only while the player is close and the machine block is still there.
        if (blockEntity == null) {
            return true;
        }
        return stillValid(ContainerLevelAccess.create(blockEntity.getLevel(), blockEntity.getBlockPos()), player, blockEntity.getBlockState().getBlock());
    }
}
