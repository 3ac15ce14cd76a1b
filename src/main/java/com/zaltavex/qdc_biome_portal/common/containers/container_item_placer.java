/*
 * Menu behind the placer screen. The constructor registers it under the placer container type with
 * the given window id, keeps the player, and takes the block entity at pos from the player's own
 * world. No slots are added, so shift-clicking returns an empty stack, and stillValid keeps the
 * menu open wherever the player stands.
 */
package com.zaltavex.qdc_biome_portal.common.containers;

import com.zaltavex.qdc_biome_portal.core.init.ContainerTypesInit;

import java.awt.Point;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public class container_item_placer extends AbstractContainerMenu{
	
	private final BlockEntity te;
	private final Point inventorySlotGap = new Point(23,24);
	private Player player;

	public container_item_placer(int windowID,BlockPos pos, Inventory inv, Player player)
	{
		super(ContainerTypesInit.PLACER_CONTAINER_TYPE.get(), windowID);	
		this.player = player;	
		this.te = player.getCommandSenderWorld().getBlockEntity(pos);
	}
	
	@Override
	public ItemStack quickMoveStack(Player playerIn, int index)
	{
		ItemStack itemstack = ItemStack.EMPTY;

		return itemstack;		
	}
			
	@Override
	public boolean stillValid(Player playerIn)
	{
		return true;
	}
}
