package com.zaltavex.qdc_transport.common.item_transport_blocks.classes;

import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_controller;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_corner;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extender_node;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_extractor;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_placer;
import com.zaltavex.qdc_transport.common.entities.tile_entities.tile_entity_split;
import com.zaltavex.qdc_transport.core.init.BlockInit;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;

// class to ask the next object in front and be able to parse that next object.
// finds transport platforms, adjacent storage blocks and transport tile entities relative to a facing direction.
public class NextFrontBlockFinder {
/**
 * Both finders step at most 20 blocks from the start position.
 */
public static final int searchDistance = 20;
public static final int transportPlatformsearchDistance = 15;
/**
 * The private helpers read the position from this shared field rather than from a parameter, so
 * each search sets it before calling them.
 */
private static BlockLocationObject locObj;
public NextFrontBlockFinder() {

}

/**
 * grabs the next available transport platform for controller placement
 */
public static BlockPos findNextTransportPlatformInFront(Level world, Direction dir, BlockPos curPos) {
    // depending on what the original direction is, we are going to wherever that original direction's next block should be.
    locObj = new BlockLocationObject(curPos);
    // Horizontal searches first drop one level, then walk along the floor. For example, facing
    // north from (10,64,5) checks (10,63,4) through (10,63,-15). A hit must be a transport
    // platform with two air blocks above it. Returns null when nothing is found within range, or
    // when dir is null.
    if(dir == Direction.NORTH) {
        /* north means we are facing -Z direction (into the screen).
        This means searching along -Z, one block below the start.
         */
         locObj.moveDown(); // subtract 1.
    
         for(int i = 0; i < searchDistance; i++) {
            locObj.moveNorth();
            if(isTransportPlatform(world)) {
                if(isValidTransportPlatform(world)) {
                    return locObj.curPos;
                }
            }
         }
        return null;
    } else if(dir == Direction.SOUTH) {
        /* south means we are facing towards +Z direction (goes away from the screen behind it)
        This means searching along +Z, one block below the start.
         */
         locObj.moveDown(); // subtract 1.
        
         for(int i = 0; i < searchDistance; i++) {
            locObj.moveSouth();
            if(isTransportPlatform(world)) {
                if(isValidTransportPlatform(world)) {
                    return locObj.curPos;
                }
            }
         }
        return null;
    } else if(dir == Direction.WEST) {
        /* west means we are looking in the -X direction (left)
        This means searching along -X, one block below the start.
         */
         locObj.moveDown(); // subtract 1.
         for(int i = 0; i < searchDistance; i++) {
            locObj.moveWest();
            if(isTransportPlatform(world)) {
                if(isValidTransportPlatform(world)) {
                    return locObj.curPos;
                }
            }
         }
        return null;
    } else if(dir == Direction.EAST) {
        /* east means we are looking in the +X direction (right)
        This means searching along +X, one block below the start.
         */
         locObj.moveDown(); // subtract 1.
         for(int i = 0; i < searchDistance; i++) {
            locObj.moveEast();
            if(isTransportPlatform(world)) {
                if(isValidTransportPlatform(world)) {
                    return locObj.curPos;
                }
            }
         }
        return null;
    } else if(dir == Direction.UP) {
        /* up means we are looking in the +Y direction (above us)
        This means searching along +Y.
         */
          for(int i = 0; i < searchDistance; i++) {
            // Vertical searches do not drop a level. They walk straight along the column, starting
            // one block past curPos.
            locObj.moveUp();
            if(isTransportPlatform(world)) {
                if(isValidTransportPlatform(world)) {
                    return locObj.curPos;
                }
            }
         }
        return null;
    } else if(dir == Direction.DOWN) {
        /* down means we are looking in the -Y direction (below us)
        This means searching along -Y.
         */
          for(int i = 0; i < searchDistance; i++) {
            locObj.moveDown();
            if(isTransportPlatform(world)) {
                if(isValidTransportPlatform(world)) {
                    return locObj.curPos;
                }
            }
         }
        return null;
    }
return null;
}
/**
 * requires the platform to just have 2 spots of open air above.
 * @param world
 * @return boolean
 */
private static boolean isValidTransportPlatform(Level world) {
    // we require 2 air blocks above the block we are looking at.
    BlockPos p1 = new BlockPos(locObj.curPos.getX(), locObj.curPos.getY() + 1, locObj.curPos.getZ());
    BlockPos p2 = new BlockPos(locObj.curPos.getX(), locObj.curPos.getY() + 2, locObj.curPos.getZ());
    // For a platform at y=63, both y=64 and y=65 must be air, of any kind.
    if(world.getBlockState(p1).isAir()) {
        if(world.getBlockState(p2).isAir()) {
            return true;
        }
    } 
    return false;
}
/**
 * true if the block at the current position is a player transport platform
 * @param world
 * @return boolean
 */
private static boolean isTransportPlatform(Level world) {
   // Compares against the registered block, so the registry entry must already be filled when this
   // runs.
   if(world.getBlockState(locObj.curPos).getBlock() == BlockInit.BLOCK_PLAYER_TRANSPORT_PLATFORM.get()) {
    return true;
   }
   return false;
}

/**
 * Given the facing direction of a block, we know where to search for a storage block next to it, then being able to return the proper blockpos we need.
 */
public static BlockPos findStorageBlockNextTo(Level world, Direction dir, BlockPos curPos) {
    
    // Returns the block directly behind the facing. For example, facing north from (0,64,0) gives
    // (0,64,1). Nothing here checks that an inventory is there, so callers test getBlockEntity for
    // null. Returns null when dir is null.
    locObj = new BlockLocationObject(curPos);
    if(dir == Direction.NORTH) {
       locObj.moveSouth(); // now we are at the opposite direction of the original direction, making it behind us relative to the original direction
       return locObj.curPos; // this should always be an inventory block that we can just return
    } else if(dir == Direction.SOUTH) {
        locObj.moveNorth(); 
        return locObj.curPos;
     } else if(dir == Direction.WEST) {
        locObj.moveEast(); 
        return locObj.curPos;
     } else if(dir == Direction.EAST) {
        locObj.moveWest(); 
        return locObj.curPos;
     } else if(dir == Direction.DOWN) {
        locObj.moveUp(); 
        return locObj.curPos;
     } else if(dir == Direction.UP) {
        locObj.moveDown(); 
        return locObj.curPos;
     }
    
    return null;
}


/**
 * will only respond to nonair blocks; returns the first one if it is a transport tile entity, else null
 */
public static BlockPos findNextBlockInFront(Level world, Direction dir, BlockPos curPos) {
    // depending on what the original direction is, we are going to wherever that original direction's next block should be.
    locObj = new BlockLocationObject(curPos);
    // Only the first non-air block counts. If that block is not a transport tile entity, the
    // result is null, even when a valid one lies further on. curPos itself is never checked. For
    // example, facing east from (0,64,0) checks x=1 through x=20.
    if(dir == Direction.NORTH) {
        /* north means we are facing -Z direction (into the screen).
        This means searching along -Z.
         */
         
         for(int i = 0; i < searchDistance; i++) {
            locObj.moveNorth();
            if(!isAir(world)) {
                if(isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
         }
        return null;
    } else if(dir == Direction.SOUTH) {
        /* south means we are facing towards +Z direction (goes away from the screen behind it)
        This means searching along +Z.
         */
        
         for(int i = 0; i < searchDistance; i++) {
            locObj.moveSouth();
            if(!isAir(world)) {
                if(isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
         }
        return null;
    } else if(dir == Direction.WEST) {
        /* west means we are looking in the -X direction (left)
        This means searching along -X.
         */
        
         for(int i = 0; i < searchDistance; i++) {
            locObj.moveWest();
            if(!isAir(world)) {
                if(isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
         }
        return null;
    } else if(dir == Direction.EAST) {
        /* east means we are looking in the +X direction (right)
        This means searching along +X.
         */
        
         for(int i = 0; i < searchDistance; i++) {
            locObj.moveEast();
            if(!isAir(world)) {
                if(isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
         }
        return null;
    }  else if(dir == Direction.DOWN) {
        /* down means we are looking in the -Y direction (below us)
        This means searching along -Y.
         */
          for(int i = 0; i < searchDistance; i++) {
            locObj.moveDown();
            if(!isAir(world)) {
                if(isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
         }
        return null;
    } else if(dir == Direction.UP) {
        /* up means we are looking in the +Y direction (above us)
        This means searching along +Y.
         */
          for(int i = 0; i < searchDistance; i++) {
            locObj.moveUp();
            if(!isAir(world)) {
                if(isValidTileEntity(world)) {
                    return locObj.curPos;
                } else {
                    return null;
                }
            }
         }
        return null;
    }

return null;
}
/**
 * Air of any kind is treated as empty; any other block ends the scan in findNextBlockInFront.
 */
private static boolean isAir(Level world) {
    return world.getBlockState(locObj.curPos).isAir();
}

private static boolean isValidTileEntity(Level world) {
    
// The block state is checked first, so a block entity is looked up only when the state has one.
// Six transport types are accepted.
if(world.getBlockState(locObj.curPos).hasBlockEntity()) {
    if(world.getBlockEntity(locObj.curPos) instanceof tile_entity_controller) {
        return true;
    } else if(world.getBlockEntity(locObj.curPos) instanceof tile_entity_placer) {
        return true;
    } else if(world.getBlockEntity(locObj.curPos) instanceof tile_entity_extractor) {
        return true;
    } else if(world.getBlockEntity(locObj.curPos) instanceof tile_entity_extender_node) {
        return true;
    } else if(world.getBlockEntity(locObj.curPos) instanceof tile_entity_corner) {
        return true;
    } else if(world.getBlockEntity(locObj.curPos) instanceof tile_entity_split) {
        return true;
    } else {
        return false;
    }
} else {
    return false; // not valid
}





}

}
