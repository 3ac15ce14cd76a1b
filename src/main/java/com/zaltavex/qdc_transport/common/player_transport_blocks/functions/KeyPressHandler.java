/*
 * Tracks whether left shift and space are held by setting two shared static flags from each key
 * event passed to handleKeyPress.
 */
package com.zaltavex.qdc_transport.common.player_transport_blocks.functions;

import net.minecraftforge.client.event.InputEvent;

import org.lwjgl.glfw.GLFW;

public class KeyPressHandler
{
    public static boolean isShiftKeyDown = false;
    /**
     * Both flags start false and keep their last value until another event for their key arrives.
     */
    public static boolean isSpaceKeyDown = false;

    public static void handleKeyPress(InputEvent.Key input)
    {
        // Only left shift counts; right shift and every other key leave both flags unchanged.
        if (input.getKey() == GLFW.GLFW_KEY_LEFT_SHIFT)
        {
            // Press and repeat actions set the flag; a release action clears it.
            if (input.getAction() != GLFW.GLFW_RELEASE)
            {
                isShiftKeyDown = true;
            }
            else
            {
                isShiftKeyDown = false;
            }
        }
        else if (input.getKey() == GLFW.GLFW_KEY_SPACE)
        {
            if (input.getAction() != GLFW.GLFW_RELEASE)
            {
                isSpaceKeyDown = true;
            }
            else
            {
                isSpaceKeyDown = false;
            }
        }
    }
}
