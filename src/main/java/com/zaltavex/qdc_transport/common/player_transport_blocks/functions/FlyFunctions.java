/*
 * Drives player flight while the no-gravity flag is set. playerTick turns a fresh press of shift
 * or space into a single one-block step down or up through flyDown and flyUp, which move only into
 * air. Every tenth tick it draws the fly charge and turns gravity back on if the draw fails. Every
 * hundredth tick it saves the player's data. The counter and press flags are static, so every
 * player passed to playerTick shares them.
 */
package com.zaltavex.qdc_transport.common.player_transport_blocks.functions;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_transport.Qdc_Transport;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

public class FlyFunctions {

    private static final int maxTicks = 10;
    private static final int maxSaveTicks = 100;
    /**
     * Counts from 0 up to 100 and is reset at 100. It keeps its value when flight ends.
     */
    private static int ticks = 0;

    private static final double move = 0.1;
    /**
     * Set after a step so that a held key moves the player only once. Cleared when that key is
     * released.
     */
    private static boolean upActive = false;
    private static boolean downActive = false;


    private static Vector3d original = null;




    public static void playerTick(Player curPlayer) {
        if (curPlayer.isNoGravity())
        {
            // True unless both keys are held, so holding shift and space together moves the player
            // in neither direction.
            if (!KeyPressHandler.isShiftKeyDown || !KeyPressHandler.isSpaceKeyDown) {

                if (KeyPressHandler.isShiftKeyDown) {
                    if (!downActive) {
                        FlyFunctions.flyDown(curPlayer);
                        downActive = true;
                    }
                    // Fly down
                }
                else if (KeyPressHandler.isSpaceKeyDown) {
                    // fly up
                    if (!upActive) {
                        FlyFunctions.flyUp(curPlayer);
                        upActive = true;
                    }
                }


            }

            if (upActive && !KeyPressHandler.isSpaceKeyDown) {
                upActive = false;
            }
            if (downActive && !KeyPressHandler.isShiftKeyDown) {
                downActive = false;
            }

            ticks++;

            // With ticks running 1 to 100, charges are drawn at 10, 20, and so on up to 100: ten
            // draws per save.
            if (ticks %10 == 0)
            {
                if (!requestCharges())
                {
                    // Restoring gravity also keeps later ticks out of this block until the flag is
                    // set again.
                    curPlayer.setNoGravity(false);
                }
            }

            if (ticks == 100)
            {

                ticks = 0;

                Qdc_Api.saveData(curPlayer);
            }
        }
    }

    private static boolean requestCharges()
    {
        if (Qdc_Api.requestParticleRemove(Qdc_Transport.flyParticleCollection)) {
            Qdc_Api.removeParticles(Qdc_Transport.flyParticleCollection);
            return true;
        }
        return false;
    }



    public static void flyUp(Player curPlayer) {

        Vec3 vec = curPlayer.position();
        BlockPos playerPos = curPlayer.blockPosition();
        BlockPos newPlayerPos = new BlockPos(playerPos.getX(), playerPos.getY() + 1, playerPos.getZ());
        BlockPos newPlayerPos1 = new BlockPos(playerPos.getX(), playerPos.getY() + 2, playerPos.getZ());

        // Both blocks above the feet must be air of any kind so a two-block-tall player fits
        // after the one-block move. Any other block stops the move.
        if (curPlayer.getCommandSenderWorld().getBlockState(newPlayerPos).isAir() && curPlayer.getCommandSenderWorld().getBlockState(newPlayerPos1).isAir()) {
            // The fractional offset is kept: feet at y 64.3 check blocks 65 and 66 and end at
            // 65.3.
            curPlayer.moveTo(vec.x, vec.y + 1, vec.z);
        }

    }

    public static void flyDown(Player curPlayer) {
        Vec3 vec = curPlayer.position();
        BlockPos playerPos = curPlayer.blockPosition();
        BlockPos newPlayerPos = new BlockPos(playerPos.getX(), playerPos.getY() - 1, playerPos.getZ());
        // Only the block directly below the feet is checked. It must be air of any kind.
        if (curPlayer.getCommandSenderWorld().getBlockState(newPlayerPos).isAir()) {
            // Feet at y 64.3 move to 63.3 when block 63 below is air.
            curPlayer.moveTo(vec.x, vec.y - 1, vec.z);
        }
    }

}
