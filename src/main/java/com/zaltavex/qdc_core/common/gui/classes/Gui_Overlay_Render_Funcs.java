/*
 * Draws a heads-up overlay in the top-left corner of the screen, but only while the shared GUI
 * flag is on. Five resource rows come first, each an icon with its amount: four also show a
 * per-minute rate and the last shows its maximum. Next comes an antigravity icon with an On or Off
 * label taken from the current player's no-gravity state. A portal icon follows only while that
 * player's portal is active. Every value is read from shared static state on each call, and
 * nothing is kept between calls.
 */
package com.zaltavex.qdc_core.common.gui.classes;

import com.zaltavex.qdc_biome_portal.capabilities.box.CapabilityFunctions;
import com.zaltavex.qdc_biome_portal.core.init.ItemInit;
import com.zaltavex.qdc_core.Qdc;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;

public class Gui_Overlay_Render_Funcs extends Screen {


    protected Gui_Overlay_Render_Funcs(Component p_96550_) {
        super(p_96550_);
    }

    /**
     * The icon stacks are built once and reused on every draw, so no stacks are allocated per
     * frame.
     */
    private static final ItemStack nature_stack = new ItemStack(Items.POPPY);
    private static final ItemStack food_stack = new ItemStack(Items.APPLE);
    private static final ItemStack metal_stack = new ItemStack(Items.IRON_INGOT);
    private static final ItemStack gem_stack = new ItemStack(Items.DIAMOND);
    private static final ItemStack mana_stack = new ItemStack(Items.EXPERIENCE_BOTTLE);

    /**
     * Both mod icons look up their item once, when the class loads, so those items must be
     * available before this class is first used.
     */
    private static final ItemStack portal_icon = new ItemStack((ItemLike) ItemInit.PORTAL_TABLET.get());

    private static final ItemStack antigravity_icon = new ItemStack((ItemLike) com.zaltavex.qdc_transport.core.init.ItemInit.ITEM_ANTIGRAVITY_WAND.get());

    /**
     * The font is taken from the client instance once, at class load, and is shared by every draw
     * call.
     */
    private static final Font font = Minecraft.getInstance().font;

    /**
     * Rows are 16 pixels tall, the size of an item icon. Text starts at x 16, just right of the
     * icons, and sits about 6 pixels down each row, level with the icon.
     */
    public static void drawHUD(GuiGraphics gg) {
        if (Qdc.MSBox.guiDataBox.showGui == true) {


            gg.renderFakeItem(nature_stack, 0, 0);
            gg.renderFakeItem(food_stack, 0, 16);
            gg.renderFakeItem(metal_stack, 0, 32);
            gg.renderFakeItem(gem_stack, 0, 48);
            gg.renderFakeItem(mana_stack, 0, 64);

            gg.drawString(font, Qdc.MSBox.particleBox.NATURE.stringVal + "  [" + Qdc.MSBox.particleBox.NATURE.increment + "/min]", 16, 8, Color.WHITE.getRGB());
            gg.drawString(font, Qdc.MSBox.particleBox.FOOD.stringVal + "  [" + Qdc.MSBox.particleBox.FOOD.increment + "/min]", 16, 16 + 6, Color.WHITE.getRGB());
            gg.drawString(font, Qdc.MSBox.particleBox.METAL.stringVal + "  [" + Qdc.MSBox.particleBox.METAL.increment + "/min]", 16, 16 + 16 + 6, Color.WHITE.getRGB());
            gg.drawString(font, Qdc.MSBox.particleBox.GEM.stringVal + "  [" + Qdc.MSBox.particleBox.GEM.increment + "/min]", 16, 16 + 16 + 16 + 6, Color.WHITE.getRGB());
            // The mana row shows the current amount over the maximum instead of a rate.
            gg.drawString(font, Qdc.MSBox.particleBox.MANA.stringVal + " / " + Qdc.MSBox.particleBox.MANA_MAX.stringVal, 16, 16 + 16 + 16 + 16 + 6, Color.WHITE.getRGB());

            // Row six starts 2 pixels below the resource block, at y 82, and its label is drawn at
            // y 88.
            gg.renderFakeItem(antigravity_icon, 0, 16 + 16 + 16 + 16 + 16 + 2);
            if (Qdc.curPlayer.isNoGravity() == true) {
                gg.drawString(font, "On ", 16, 16 + 16 + 16 + 16 + 16 + 2 + 6, Color.green.getRGB());
            } else {
                gg.drawString(font, "Off ", 16, 16 + 16 + 16 + 16 + 16 + 2 + 6, Color.RED.getRGB());
            }

            if (CapabilityFunctions.isPortalActive(Qdc.curPlayer)) {
                // The portal icon is drawn at y 100 only while the portal is active; otherwise
                // that slot stays empty.
                gg.renderFakeItem(portal_icon, 0, 16 + 16 + 16 + 16 + 16 + 16+ 4);
            }
        }




    }

}
