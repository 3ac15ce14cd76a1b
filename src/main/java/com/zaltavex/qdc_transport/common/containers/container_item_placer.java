/*
 * Builds the menu for a placer block. It starts with one slot backed by the item handler of the
 * block entity at Qdc_Machines.lastMachinePos, then adds the player's 27 main inventory slots and
 * 9 hotbar slots on a 23 by 24 pixel grid. Shift-clicking moves nothing. The menu stays valid
 * while that block still matches and the player is near it, or always if no block entity or level
 * was found.
 */
package com.zaltavex.qdc_transport.common.containers;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_transport.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.SlotItemHandler;

public class container_item_placer extends AbstractContainerMenu {

    private final BlockEntity te;

    private final Point inventorySlotGap = new Point(23, 24);

    public container_item_placer(int windowID, Inventory inv, Player player) {
        super(ContainerTypesInit.PLACER_CONTAINER_TYPE.get(), windowID);

        // The position comes from a shared static field, so it must already point at the placer
        // when the menu opens. If no block entity is there, the machine slot is skipped and menu
        // slot 0 becomes the first inventory slot.
        te = player.getCommandSenderWorld().getBlockEntity(Qdc_Machines.lastMachinePos);

        if(te != null) {
            te.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
                this.addSlot(new SlotItemHandler(h, 0, 99, 28));
            });

        }
        // index starts at 9 because inventory indices 0 to 8 are the hotbar. For example, row 1,
        // col 2 is index 20 at x=2*23+7=53, y=1*24+76=100.
        int x = 0, y = 0, index = 9;

        for(int row = 0; row <3; row++) {
            for(int col = 0; col < 9; col++) {
                x = col * inventorySlotGap.x + 7;
                y = row * inventorySlotGap.y + 76;
                this.addSlot(new Slot(inv,index,x,y));

                index++;
            }
        }
        // The hotbar indices 0 to 8 go on a fourth row at y=3*24+76=148.
        index =0;
        for(int col = 0; col < 9; col++) {
            x = col * inventorySlotGap.x + 7;
            y = 3 * inventorySlotGap.y + 76;
            this.addSlot(new Slot(inv,index,x,y));
            index++;
        }
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        if(te == null || te.getLevel() == null) {
            return  true;
        }
        return stillValid(ContainerLevelAccess.create(te.getLevel(), te.getBlockPos()), player, te.getBlockState().getBlock());
    }
}
