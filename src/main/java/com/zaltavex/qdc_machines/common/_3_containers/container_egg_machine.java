package com.zaltavex.qdc_machines.common._3_containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_egg_machine;
import com.zaltavex.qdc_machines.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.SlotItemHandler;

//Container class for the egg machine
public class container_egg_machine extends AbstractContainerMenu {

    //Tile entity reference
    private final tile_entity_egg_machine te;

    //unused block entity field
    private BlockEntity blockEntity;

    //gap between the player inventory slots
    //TODO: maby change this
    private final Point inventorySlotGap = new Point(23, 24);


    /**
     * The block entity is looked up at Qdc_Machines.lastMachinePos. If it is null, only the 36
     * player slots are added, so they become menu slots 0-35 instead of 3-38. If it is a different
     * type, the cast throws.
     */
    public container_egg_machine(int windowID, Inventory inv, Player player) {
        //call the super constructor with the container type and the window ID
        super(ContainerTypesInit.EGG_MACHINE_CONTAINER_TYPE.get(), windowID);

        //get the tile entity reference
        te = (tile_entity_egg_machine) player.getCommandSenderWorld().getBlockEntity(Qdc_Machines.lastMachinePos);

        //check if te is not null
        if (te != null) {
            //TODO: position slots in the world

            //create the first machine slot
            this.addSlot((new SlotItemHandler(te.itemHandler1, 0, 75, 22)));

            //create the second machine slot
            this.addSlot((new SlotItemHandler(te.itemHandler2, 0, 121, 22)));

            //create the third machine slot
            this.addSlot((new SlotItemHandler(te.itemHandler3, 0, 98, 32)));

        }

        //player inventory
        //TODO: use arrays because i do nto understand whats happening

        //set the index of the first player inventory slot
        int index = 9;

        //slot positions
        int x = 0;
        int y = 0;

        //upper inventory
        for (int i = 0; i < 3; ++i) {
            for (int l = 0; l < 9; ++l) {
                // Column l of 0-8 gives x = 7 to 191 in steps of 23. For example, l = 2 gives 53.
                x = l * inventorySlotGap.x + 7;
                // Row i of 0-2 gives y = 76, 100, 124. The slots map to inventory indexes 9-35.
                y = i * inventorySlotGap.y + 76;
                this.addSlot(new Slot(inv, index, x, y));
                ++index;
            }
        }

        //set the index of the first player hotbar slot
        index = 0;

        //hotbar
        for (int i = 0; i < 9; ++i) {
            x = i * inventorySlotGap.x + 7;
            // The hotbar sits one row below the main rows, at y = 3 * 24 + 76 = 148, and uses
            // inventory indexes 0-8.
            y = 3 * inventorySlotGap.y + 76;
            this.addSlot(new Slot(inv, index, x, y));
            ++index;
        }
    }

    //shift-clicking moves nothing
    @Override
    public ItemStack quickMoveStack(Player player, int slotIndex) {
        // Returning EMPTY ends the shift-click loop, so nothing moves.
        return ItemStack.EMPTY;
    }

    //called to allow the player to be able to access the inventory
    @Override
    public boolean stillValid(Player player) {
        // The menu stays open only while the player is close and the machine block is still there.
        if (te == null) {
            return true;
        }
        return stillValid(ContainerLevelAccess.create(te.getLevel(), te.getBlockPos()), player, te.getBlockState().getBlock());
    }


}
