/*
 * Defines the block breaker machine block, backed by a tile_entity_block_breaker created through
 * the registered block entity type. On the server, removing the block drops the machine item plus
 * the stack in handler slot 0. A click with an empty hand records the position and block entity in
 * static fields on Qdc_Machines, then opens a container_block_breaker menu. A ticker forwards each
 * server tick to the tile's tick method, and the client side gets no ticker.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_block_breaker;
import com.zaltavex.qdc_machines.common._3_containers.container_block_breaker;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class block_breaker extends BaseMachineBlock implements EntityBlock {
	public block_breaker() {
		super(Qdc_Machines.machineProperties);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onRemove(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
		// Drops are built only on the server, so the items spawn once rather than once per side.
		if (!worldIn.isClientSide) {
			// Adding Items to a Drop Array
			NonNullList<ItemStack> list = NonNullList.create();

			// Add the Machine
			list.add(new ItemStack(ItemInit.BLOCK_BREAKER.get()));

			// Adding the Contents of the Machine
			BlockEntity be = worldIn.getBlockEntity(pos);
			// Only slot 0 of the item handler is read. An empty slot adds an empty stack, for
			// which dropContents spawns nothing.
			be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent((handler) -> list.add(handler.getStackInSlot(0)));

			// Dropping the Items of the List
			Containers.dropContents(worldIn, pos, list);
		}
		// The contents are read before super.onRemove runs, so the block entity is still looked up
		// at this position.
		super.onRemove(oldState, worldIn, pos, newState, isMoving);
	}

		@SuppressWarnings({ "deprecation", "unchecked" })
		@Override
		public InteractionResult useWithoutItem(BlockState state, Level worldIn, BlockPos pos, Player player,
				BlockHitResult hit) {
			if (!worldIn.isClientSide()) {
				BlockEntity be = worldIn.getBlockEntity(pos);


				// Opening the GUI
				Qdc_Machines.lastMachinePos = pos;
				Qdc_Machines.lastMachineOpened = be;

				if (be instanceof tile_entity_block_breaker) {
					MenuProvider containerProvider = new MenuProvider(){
						@Override
						public AbstractContainerMenu createMenu(int windowID, Inventory inv, Player player) {
							return new container_block_breaker(windowID, inv, player);
						}

						@Override
						public Component getDisplayName() {
							// Literal name, not localized
							return (Component) Component.literal("Block Breaker");
						}
					};

					player.openMenu(containerProvider);
				}

			}

			// Returned on both sides, so the click counts as handled on the client as well as the
			// server.
			return InteractionResult.SUCCESS;
		}

		// Ticks the tile entity on the server side only
		@Override
		public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state,
				BlockEntityType<T> blockEntity) {
			// Returning null on the client means tile logic runs only on the server.
			if (level.isClientSide) {
				return null;
			}

			return (lvl, pos, blockState, entity) -> {
				// The same ticker is returned for whatever BlockEntityType is passed in. The
				// instanceof check keeps it from calling tick on any other kind of block entity.
				if (entity instanceof tile_entity_block_breaker tile) {
					tile.tick();
				}
			};
		}

		@Override
		public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
			// Return the Corresponding Tile Entity
			return TileEntityInit.TILE_ENTITY_BLOCK_BREAKER.get().create(pos, state);
		}

}
