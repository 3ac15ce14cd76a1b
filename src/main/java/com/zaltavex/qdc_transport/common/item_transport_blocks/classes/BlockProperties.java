/*
 * Declares block state properties for the transport blocks: a whole-cube shape, two boolean flags,
 * the vanilla six-way facing, and two direction-valued properties. Each custom property turns its
 * values into the lowercase names stored in the block state with getName, turns them back with
 * getValue, and lists its allowed values with getPossibleValues. The two boolean properties differ
 * only in their names, and so do the two direction properties.
 */
package com.zaltavex.qdc_transport.common.item_transport_blocks.classes;

import java.util.Arrays;
import java.util.Collection;
import java.util.Optional;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockProperties {
/** basic full-block box for when a voxel shape is required */
public static VoxelShape VOXEL_SHAPE = Shapes.box(0,0,0,1,1,1);



    /**
     * Stored under the name is_active_a, with true and false written as the strings "true" and
     * "false".
     */
    public static final Property<Boolean> IS_ACTIVE_A = new Property<Boolean>("is_active_a", Boolean.class) {
    @Override
    public String getName(Boolean value) {
        if(value == true) {
            return "true";
        } else {
            return "false";
        }
    }
    @Override
    public Collection<Boolean> getPossibleValues() {
       // Both values are listed, so this property gives the block state two variants.
       return Arrays.asList(new Boolean[] {true, false});
    }
    @Override
    public Optional<Boolean> getValue(String value) {
        // Only the exact string "true" gives true; any other text, such as "TRUE" or "yes", gives
        // false rather than an empty Optional.
        if(value.equals("true")) {
            return Optional.of(true);
        } else {
            return Optional.of(false);
        }
    }
};

/**
 * Same mapping as IS_ACTIVE_A but under is_active_b, so the two flags are stored separately in one
 * block state.
 */
public static final Property<Boolean> IS_ACTIVE_B = new Property<Boolean>("is_active_b", Boolean.class) {
    @Override
    public Optional<Boolean> getValue(String value) {
        if(value.equals("true")) {
            return Optional.of(true);
        } else {
            return Optional.of(false);
        }
    }
    @Override
    public String getName(Boolean value) {
        if(value == true) {
            return "true";
        } else {
            return "false";
        }
    }
    @Override
    public Collection<Boolean> getPossibleValues() {
       return Arrays.asList(new Boolean[] {true, false});
    }
};
    


/**
 * Reuses the vanilla facing property; BlockInventoryManager reads it and passes it to
 * NextFrontBlockFinder, which returns the neighbour on the opposite side, so a block facing north
 * uses the inventory at z+1.
 */
public static final DirectionProperty FACING = BlockStateProperties.FACING;

// "output_facing" block state property, stored with the block state.
public static final Property<Direction> OUTPUT_FACING_A = new Property<Direction>("output_facing_a", Direction.class) {
    @Override
    public Optional<Direction> getValue(String value) {
      // Matching is exact and lowercase; an unrecognised string such as "Up" or "northeast" falls
      // through to UP.
      if(value.equals("north")) {
        return Optional.of(Direction.NORTH);
      } else if(value.equals("south")) {
        return Optional.of(Direction.SOUTH);
      } else if(value.equals("west")) {
        return Optional.of(Direction.WEST);
      } else if(value.equals("east")) {
        return Optional.of(Direction.EAST);
      } else if(value.equals("down")) {
        return Optional.of(Direction.DOWN);
      } else {
        return Optional.of(Direction.UP);
      } 
     
    }
    @Override
    public String getName(Direction value) {
      // Compares by identity with the enum constants, and anything not matched earlier, null
      // included, gets the name "up".
      if(value == Direction.NORTH) {
        return "north";
      } else if(value == Direction.SOUTH) {
        return "south";
      } else if(value == Direction.WEST) {
        return "west";
      } else if(value == Direction.EAST) {
        return "east";   
      } else if(value == Direction.DOWN) {
        return "down";
      } else {
        return "up";
      } 
    }
    @Override
    public Collection<Direction> getPossibleValues() {
      // Lists all six directions, so this property gives the block state six variants.
      return Arrays.asList(new Direction[] {Direction.NORTH,Direction.SOUTH,Direction.WEST,Direction.EAST,Direction.DOWN,Direction.UP});
    }
};


// "output_facing" block state property, stored with the block state.
public static final Property<Direction> OUTPUT_FACING_B = new Property<Direction>("output_facing_b", Direction.class) {
    // Parses and names values exactly like OUTPUT_FACING_A, but is stored under output_facing_b,
    // so a block can hold two output directions.
    @Override
    public Optional<Direction> getValue(String value) {
      if(value.equals("north")) {
        return Optional.of(Direction.NORTH);
      } else if(value.equals("south")) {
        return Optional.of(Direction.SOUTH);
      } else if(value.equals("west")) {
        return Optional.of(Direction.WEST);
      } else if(value.equals("east")) {
        return Optional.of(Direction.EAST);
      } else if(value.equals("down")) {
        return Optional.of(Direction.DOWN);
      } else {
        return Optional.of(Direction.UP);
      } 
     
    }
    @Override
    public String getName(Direction value) {
      if(value == Direction.NORTH) {
        return "north";
      } else if(value == Direction.SOUTH) {
        return "south";
      } else if(value == Direction.WEST) {
        return "west";
      } else if(value == Direction.EAST) {
        return "east"; 
      } else if(value == Direction.DOWN) {
          return "down";
        } else {
          return "up";
        }  
    }
    @Override
    public Collection<Direction> getPossibleValues() {
        // Same six directions in the same order as OUTPUT_FACING_A.
        return Arrays.asList(new Direction[] {Direction.NORTH,Direction.SOUTH,Direction.WEST,Direction.EAST,Direction.DOWN,Direction.UP});
      }
};



}
