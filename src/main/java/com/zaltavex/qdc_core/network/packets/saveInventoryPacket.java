/*
 * Network message that sends one slot's contents as a single UTF string. On receipt, it writes the
 * decoded stack into the sending player's inventory at that slot.
 */
package com.zaltavex.qdc_core.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.network.CustomPayloadEvent;

public class saveInventoryPacket 
{
	private final packetData packet;
	
	/**
	 * Must read exactly what write puts in: one UTF string, which packetData.decode then parses.
	 */
	public saveInventoryPacket(FriendlyByteBuf buf) {
		this.packet = new packetData();
		this.packet.decode(buf.readUtf());
	}
	public saveInventoryPacket(int slotIndex, ItemStack stack) 
	{
		this.packet = new packetData(slotIndex, stack);
	}
	
	public void write(FriendlyByteBuf buf) 
	{
		buf.writeUtf(this.packet.stringify());
	}
	
	public boolean handle(CustomPayloadEvent.Context ctx) 
	{
		// getSender gives the player who sent the message, so the decoded stack replaces whatever
		// that player's own inventory held in the slot.
		ctx.getSender().getInventory().setItem(this.packet.slotIndex, this.packet.toStack());
		ctx.setPacketHandled(true);
		return true;
	}
}
