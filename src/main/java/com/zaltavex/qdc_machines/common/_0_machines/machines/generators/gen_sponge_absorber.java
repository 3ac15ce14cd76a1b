/*
 * Machine block paired with a tile_entity_gen_sponge_absorber block entity, which newBlockEntity
 * creates. When the block below changes, it works out frame positions from its facing. If
 * generator_functions reports the frame ready with quartz blocks, it sets the entity's hasWork
 * flag. On the server the ticker forwards each tick to the entity's tick method. Removal drops the
 * machine item together with slot 0 of the entity's inventory.
 */
package com.zaltavex.qdc_machines.common._0_machines.machines.generators;

import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._0_machines.BaseMachineBlock;
import com.zaltavex.qdc_machines.common._0_machines.classes.BlockProperties;
import com.zaltavex.qdc_machines.common._0_machines.classes.generator_functions;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_sponge_absorber;
import com.zaltavex.qdc_machines.core.init.ItemInit;
import com.zaltavex.qdc_machines.core.init.TileEntityInit;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Containers;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.ForgeCapabilities;

public class gen_sponge_absorber extends BaseMachineBlock implements EntityBlock {
    public gen_sponge_absorber(){
        super(Qdc_Machines.machineProperties);
    }
    /**
     * Frame positions from the latest check in onNeighborChange; null until that check first runs.
     */
    public List<BlockPos> frame = null;

    @Override
    public void onRemove(BlockState oldState, Level worldIn, BlockPos pos, BlockState newState, boolean isMoving) {
        // Drops happen only on the server. The list starts with one fresh machine item, then adds
        // whatever slot 0 of the entity's item handler holds if the entity exposes one.
        if(!worldIn.isClientSide){
            NonNullList<ItemStack> list = NonNullList.create();
            list.add(new ItemStack(ItemInit.GEN_SPONGE_ABSORBER.get()));
            BlockEntity be = worldIn.getBlockEntity(pos);
            be.getCapability(ForgeCapabilities.ITEM_HANDLER).ifPresent(h -> {
                list.add(h.getStackInSlot(0));
            });
            Containers.dropContents(worldIn, pos, list);
        }
        super.onRemove(oldState, worldIn, pos, newState, isMoving);
    }

    // runs the frame check when the block below changes
    @Override
    public void onNeighborChange(BlockState state, LevelReader level, BlockPos pos, BlockPos neighbor) {
        if(!level.isClientSide()){ // just a server side check
            // Only a neighbour one level lower in Y passes; x and z are not compared.
            if(neighbor.getY() == pos.getY() - 1){ // check to see if it matters
                // FACING is read from the current state at pos, so the frame follows the block's
                // present rotation.
                frame = generator_functions.getFrameLocations(pos, level.getBlockState(pos).getValue(BlockProperties.FACING)); // get the frame locations
                if(generator_functions.isFrameReady((Level) level, frame, Blocks.QUARTZ_BLOCK)){ // check if the frame is ready
                    // The cast assumes the entity at pos is this machine's type.
                    tile_entity_gen_sponge_absorber gen = (tile_entity_gen_sponge_absorber) level.getBlockEntity(pos);
                    // Nothing in this method sets hasWork back to false, so a frame that later
                    // breaks is not seen here.
                    gen.hasWork = true; // if the frame is ready then set it to get to work
                } // if not ready, do nothing
            }
        }
        super.onNeighborChange(state, level, pos, neighbor);
    }
    // ticker for the update loop of the block entity
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> blockEntity) {
        // No ticker is returned on the client, so only the server ticks this machine; the
        // instanceof check skips entities of any other type.
        if(level.isClientSide) return null;
        return (lvl, pos, blockState, t) ->{
            if(t instanceof tile_entity_gen_sponge_absorber tile){
                tile.tick();
            }
        };
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Supplies the entity type that onRemove, onNeighborChange and the ticker expect at this
        // position.
        return TileEntityInit.TILE_ENTITY_GEN_SPONGE_ABSORBER.get().create(pos, state);
    }
}
