/*
 * Supplies a HUD overlay that draws the antigravity wand icon, then green "On" or red "Off" text
 * beside it, depending on a boolean check made each render.
 */
package com.zaltavex.qdc_transport.common.gui.classes;

import com.zaltavex.qdc_transport.core.init.ItemInit;

import java.awt.Color;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;

public class Gui_Overlay_Render_Funcs extends Screen {

    protected Gui_Overlay_Render_Funcs(Component titleIn) {
        super(titleIn);
    }

    /**
     * Built once when the class loads, so the wand item must already be registered by then.
     */
    private static final ItemStack icon = new ItemStack((ItemLike) ItemInit.ITEM_ANTIGRAVITY_WAND.get());

    // Shows whether the player currently has gravity disabled
    public static final IGuiOverlay PARTICLE_HUD = ((gui, poseStack, partialTick, width, height) -> {

        // The icon sits at x 0, y 82; the status text starts 16 pixels right of it and 6 pixels
        // lower.
        poseStack.m_280203_(icon, 0,82);
        if(gui.getMinecraft().f_91074_.m_20068_())
            poseStack.m_280488_(gui.m_93082_(), "On ",16,88, Color.green.getRGB());
        else
            poseStack.m_280488_(gui.m_93082_(), "Off ", 16, 88, Color.RED.getRGB());

    });
}
