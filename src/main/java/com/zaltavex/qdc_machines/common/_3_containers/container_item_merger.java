package com.zaltavex.qdc_machines.common._3_containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_item_merger;
import com.zaltavex.qdc_machines.common.gui.functions.ItemMergerGuiFunctions;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions;
import com.zaltavex.qdc_machines.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

// container fopr the qdc item merger
public class container_item_merger extends AbstractContainerMenu {

    //gap between the player inventory slots
    private final Point inventorySlotGap = new Point(23, 24);

    //Tile entity
    private tile_entity_item_merger blockEntity;
    //player entity
    private Player playerEntity;
    //player inventory handler
    private IItemHandler playerInventory;

    /**
     * If the block entity at lastMachinePos is not an item merger, the cast throws. A null result
     * skips the three machine slots.
     */
    public container_item_merger(int windowID, Inventory inv, Player player) {
        //pass the containers id
        super(ContainerTypesInit.ITEM_MERGER_CONTAINER_TYPE.get(), windowID);

        //get the block entity at the last machine position
        this.blockEntity = (tile_entity_item_merger) player.getCommandSenderWorld().getBlockEntity(Qdc_Machines.lastMachinePos);

        //get the player entity
        this.playerEntity = player;

        //get the player inventory
        this.playerInventory = new InvWrapper(inv);

        // Machine slots are added first, so they become menu slots 0-2 and the player slots follow
        // at 3-38. Without the block entity, the player slots start at 0.
        if (blockEntity != null) {

            //primary slot
            this.addSlot((new SlotItemHandler(blockEntity.itemHandler1, 0, ItemMergerGuiFunctions.CORE_AREA.PRIMARY.PLACEHOLDER.placeholderPos.x, ItemMergerGuiFunctions.CORE_AREA.PRIMARY.PLACEHOLDER.placeholderPos.y)));

            //secondary slot
            this.addSlot((new SlotItemHandler(blockEntity.itemHandler2, 0, ItemMergerGuiFunctions.CORE_AREA.SECONDARY.PLACEHOLDER.placeholderPos.x, ItemMergerGuiFunctions.CORE_AREA.SECONDARY.PLACEHOLDER.placeholderPos.y)));

            //result slot
            this.addSlot((new SlotItemHandler(blockEntity.resultItemHandler3, 0, ItemMergerGuiFunctions.CORE_AREA.RESULT.PLACEHOLDER.placeholderPos.x, ItemMergerGuiFunctions.CORE_AREA.RESULT.PLACEHOLDER.placeholderPos.y)));

        }

        //player inventory
        //TODO: use arrays because i do nto understand whats happening


        //set the index of the first player inventory slot
        //check the slot indexes of the whole container
        int index = 9;

        //Need to count manualy for cords cuz im bad
        int listIndex = 0;

        //upper inventory
        for (int i = 0; i < 3; ++i) {
            // inventoryItemsPosList must hold at least 36 points. Points 0-26 are used for the
            // main rows and 27-35 for the hotbar.
            for (int l = 0; l < 9; ++l) {
                // index is the player inventory slot, 9-35 here. listIndex is only the screen
                // position, so the two advance separately.
                this.addSlot(new Slot(inv,
                        index,
                        MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).x,
                        MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).y));
                ++index;
                ++listIndex;
            }
        }

        //set the index of the first player hotbar slot
        index = 0;

        //hotbar
        for (int i = 0; i < 9; ++i) {
            // index restarts at 0 for the hotbar, while listIndex continues from 27 to 35.
            this.addSlot(new Slot(inv,
                    index,
                    MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).x,
                    MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(listIndex).y));
            ++index;
            ++listIndex;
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
        // The menu stays open only while the machine block is present and the player is in range.
        if (blockEntity == null) {
            return true;
        }
        return stillValid(ContainerLevelAccess.create(blockEntity.getLevel(), blockEntity.getBlockPos()), player, blockEntity.getBlockState().getBlock());
    }
}
