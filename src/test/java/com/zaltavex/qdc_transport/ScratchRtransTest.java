package com.zaltavex.qdc_transport;

import com.zaltavex.qdc_transport.common.item_transport_blocks.classes.BlockProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import standin.Host;
import static com.zaltavex.qdc_transport.core.init.ItemInit.*;

class ScratchRtransTest {
    static Host host;
    @BeforeAll static void start() { host = Host.start(); host.login(); }
    static void place(BlockPos pos, net.minecraft.world.item.Item item, Direction facing) { host.face(facing.getOpposite()); host.place(pos, item); }
    @Test void rotations() {
        for (var node : java.util.List.of(BLOCK_ITEM_SIDE_SPLIT.get(), BLOCK_ITEM_CORNER_SPLIT.get(), BLOCK_ITEM_EXTENDER_SPLIT.get())) {
            BlockPos s = new BlockPos(0, 64, 500 + 60 * java.util.List.of(BLOCK_ITEM_SIDE_SPLIT.get(), BLOCK_ITEM_CORNER_SPLIT.get(), BLOCK_ITEM_EXTENDER_SPLIT.get()).indexOf(node));
            place(s.north(3), BLOCK_ITEM_PLACER.get(), Direction.SOUTH);
            place(s.south(3), BLOCK_ITEM_PLACER.get(), Direction.NORTH);
            place(s.east(3), BLOCK_ITEM_PLACER.get(), Direction.WEST);
            place(s, node, Direction.EAST);
            host.hold(ItemStack.EMPTY);
            for (int i = 0; i < 5; i++) {
                System.out.println("ROT " + node + " " + host.level.getBlockState(s) + " n=" + host.level.getBlockState(s.north(1)).getBlock() + " s=" + host.level.getBlockState(s.south(1)).getBlock()+ " e=" + host.level.getBlockState(s.east(1)).getBlock());
                host.use(s);
            }
        }
    }
    @Test void relogin() {
        BlockPos p = new BlockPos(0, 63, 900);
        host.place(p, BLOCK_PLAYER_TRANSPORT_PLATFORM.get());
        host.logout(); host.login();
        try { host.breakBlock(p); System.out.println("RELOG ok"); } catch (Exception e) { System.out.println("RELOG " + e); }
    }
}
