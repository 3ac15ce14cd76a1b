/*
 * Places and removes a straight row of light blocks on one of the six sides of the machine.
 * giveWork records an axis, a sign and the item used, but only while the machine is idle. On the
 * next server tick, getDirection reads the row length from that item, remembers the old row on
 * that side for removal and plans the new row. The tick then removes old lights, fills air with
 * new lights and goes idle. lightLevels keeps the current length for each side and is the only
 * saved state. removeAll uses it to clear every row.
 */
package com.zaltavex.qdc_machines.common._1_tile_entities;

import com.zaltavex.qdc_machines.common._0_machines.classes.functions.lights.QdcLightsFunctions;
import com.zaltavex.qdc_machines.common._1_tile_entities.classes.diggyDirection;
import com.zaltavex.qdc_machines.core.init.BlockInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class tile_entity_qdc_lights extends BlockEntity{
//DATA//

	public String axis = "off";
	public boolean isPosAxis = false;
	private List<BlockPos> lightDirection = null;
	private List<BlockPos> darkDirection = null;
	/**
	 * Row length per side, indexed 0:-z, 1:+z, 2:-x, 3:+x, 4:-y, 5:+y; getDirection,
	 * getAllDirections and save/load all rely on this order.
	 */
	private int[] lightLevels = new int[] {0,0,0,0,0,0};
	/**
	 * Set by giveWork and read once by getDirection to pick the row length; it is not saved.
	 */
	private Item itemUsed;

	
	
	public tile_entity_qdc_lights(BlockPos pos, BlockState state) {
		super(TileEntityInit.TILE_ENTITY_QDC_LIGHTS.get(), pos, state);	
	}
	
	public void setRemoved() {
		super.setRemoved();
	}
    

//QDC LIGHTS METHODS//
	public void removeAll() {
		// Only blocks that are still QDC light blocks are removed, so anything that replaced a
		// light is left alone. lightLevels itself is not reset here.
		getAllDirections();
		for (BlockPos pb : darkDirection) {
			if (level.getBlockState(pb).getBlock() == BlockInit.QDC_LIGHT_BLOCK.get()) {
				level.setBlockAndUpdate(pb, Blocks.AIR.defaultBlockState());
			}
		}
	}
	
	//Get positions of all placed lights in every direction
	private void getAllDirections() {
		darkDirection = new ArrayList<BlockPos>();
		
		// Rows start three blocks out; example, lightLevels[0]=2 with the machine at z=10 covers
		// z=7 and z=6.
		for (int i=0;i<lightLevels[0];i++) {
			darkDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ()-(i+3)));
		}
		for (int i=0;i<lightLevels[1];i++) {
			darkDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ()+(i+3)));
		}
		for (int i=0;i<lightLevels[2];i++) {
			darkDirection.add(new BlockPos(getBlockPos().getX()-(i+3), getBlockPos().getY(), getBlockPos().getZ()));
		}
		for (int i=0;i<lightLevels[3];i++) {
			darkDirection.add(new BlockPos(getBlockPos().getX()+(i+3), getBlockPos().getY(), getBlockPos().getZ()));
		}
		for (int i=0;i<lightLevels[4];i++) {
			darkDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY()-(i+3), getBlockPos().getZ()));
		}
		for (int i=0;i<lightLevels[5];i++) {
			darkDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY()+(i+3), getBlockPos().getZ()));
		}
	}
	
	//Get Direction to place and remove lights
	private void getDirection() {
		lightDirection = new ArrayList<BlockPos>();
		darkDirection = new ArrayList<BlockPos>();
		
		// A level of zero or less plans nothing and leaves lightLevels unchanged, but tick still
		// returns the machine to "off".
		int lightLevel = QdcLightsFunctions.getMachineCoreLevel(itemUsed);

		
		if (lightLevel>0) {

			switch(axis) {
			
				case "z":
					if (isPosAxis) {
						// The old length is read before it is overwritten below, so darkDirection
						// holds the previous row on this side.
						for (int i=0;i<lightLevels[0];i++) {
							darkDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ()-(i+3)));
						}
						for (int i=0;i<lightLevel;i++) {
							// With isPosAxis true the row runs toward decreasing coordinates, as
							// it does in the x and y cases.
							lightDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ()-(i+3)));
						}
						lightLevels[0] = lightLevel;

					}
					else {
						for (int i=0;i<lightLevels[1];i++) {
							darkDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ()+(i+3)));
						}
						for (int i=0;i<lightLevel;i++) {
							lightDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY(), getBlockPos().getZ()+(i+3)));
						}
						lightLevels[1] = lightLevel;

					}
					break;
				case "x":
					if (isPosAxis) {
						for (int i=0;i<lightLevels[2];i++) {
							darkDirection.add(new BlockPos(getBlockPos().getX()-(i+3), getBlockPos().getY(), getBlockPos().getZ()));
						}
						for (int i=0;i<lightLevel;i++) {
							lightDirection.add(new BlockPos(getBlockPos().getX()-(i+3), getBlockPos().getY(), getBlockPos().getZ()));
						}
						lightLevels[2] = lightLevel;

					}
					else {
						for (int i=0;i<lightLevels[3];i++) {
							darkDirection.add(new BlockPos(getBlockPos().getX()+(i+3), getBlockPos().getY(), getBlockPos().getZ()));
						}
						for (int i=0;i<lightLevel;i++) {
							lightDirection.add(new BlockPos(getBlockPos().getX()+(i+3), getBlockPos().getY(), getBlockPos().getZ()));
						}
						lightLevels[3] = lightLevel;

					}
					break;
				case "y":
					if (isPosAxis) {
						for (int i=0;i<lightLevels[4];i++) {
							darkDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY()-(i+3), getBlockPos().getZ()));
						}
						for (int i=0;i<lightLevel;i++) {
							lightDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY()-(i+3), getBlockPos().getZ()));
						}
						lightLevels[4] = lightLevel;

					}
					else {
						for (int i=0;i<lightLevels[5];i++) {
							darkDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY()+(i+3), getBlockPos().getZ()));
						}
						for (int i=0;i<lightLevel;i++) {
							lightDirection.add(new BlockPos(getBlockPos().getX(), getBlockPos().getY()+(i+3), getBlockPos().getZ()));
						}
						lightLevels[5] = lightLevel;

					}
					break;		
			}

		}
	}
	

	public void giveWork(diggyDirection diggyDir, Item itemUsed) {
		// Requests made while a job is pending are dropped; the item is kept only when the work is
		// accepted.
		if (axis.equals("off")) {
			axis = diggyDir.axis;
			isPosAxis =  diggyDir.isPos;
			this.itemUsed = itemUsed;
		}
	}
	
	
	public void tick() {
		if (level.isClientSide == false && axis !=null) {
			if (!axis.equals("off") && !axis.isBlank() && !axis.isEmpty()) {
				if (lightDirection==null) {
					getDirection();
					
					// Removal runs before placement, so a shorter new row does not leave stale
					// lights beyond its end. Overlapping positions are cleared and then lit again.
					for (BlockPos pb : darkDirection) {
						if (level.getBlockState(pb).getBlock() == BlockInit.QDC_LIGHT_BLOCK.get()) {
							level.setBlockAndUpdate(pb, Blocks.AIR.defaultBlockState());
						}
					}
					
					for (BlockPos pb : lightDirection) {
						// Lights are placed only into air, so existing blocks in the row are never
						// overwritten.
						if (level.getBlockState(pb).isAir()) {
							level.setBlockAndUpdate(pb, BlockInit.QDC_LIGHT_BLOCK.get().defaultBlockState());
						}
					}
					
					axis = "off";
					lightDirection = null;
					darkDirection = null;
				}
			}
		}
	}
	
	
	
	
	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider provider) {
		// Only the per-side lengths persist, so a job pending at save time is lost, but removeAll
		// still knows every placed row.
		tag.putIntArray("light_level", lightLevels);
		super.saveAdditional(tag, provider);
	}
	
	
	@Override
	protected void loadAdditional(CompoundTag nbt, HolderLookup.Provider provider) {
		lightLevels = nbt.getIntArray("light_level");
		super.loadAdditional(nbt, provider);
	}
	
}
