/*
 * Draws the client-side screen for the item placer container. renderBg draws a 215 by 170
 * background texture centred on screen and writes two black headings on it. renderLabels is left
 * empty, so the default title and inventory labels are not drawn. render draws the base screen
 * first and then the hovered tooltip.
 */
package com.zaltavex.qdc_transport.common.gui;

import com.zaltavex.qdc_transport.common.containers.container_item_placer;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class gui_item_placer extends AbstractContainerScreen<container_item_placer> {

    private ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("qdc_transport", "textures/guis/placer_bg.png");

    public gui_item_placer(container_item_placer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        // These sizes match the texture area drawn in renderBg, so the centring maths lines up
        // with the picture.
        this.imageWidth = 215;
        this.imageHeight = 170;
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // The tooltip is drawn after the base render so it appears above the slots and the
        // background.
        renderTooltip(guiGraphics, mouseX, mouseY);
    }

    /**
     * This empty override stops the default labels from being drawn. The text is drawn in renderBg
     * instead.
     */
    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    private void writeString(GuiGraphics guiGraphics, String text, int x, int y) {
        // Color.black.getRGB() gives opaque black, and the final false turns off the drop shadow.
        guiGraphics.drawString(font, text, x, y, Color.black.getRGB(), false);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Centres the panel. For example, a screen 427 wide gives (427 - 215) / 2 = 106.
        int relX = (this.width - this.getXSize()) / 2;
        int relY = (this.height - this.getYSize()) / 2;
        // Draws the whole 215 by 170 texture from its origin (0, 0) at a 1:1 scale.
        guiGraphics.blit(this.BG, relX, relY, 0.0F, 0.0F, 215, 170, 215, 170);

        // The heading positions are offsets from the panel's top-left corner, so they move with
        // the centred background.
        this.writeString(guiGraphics, "Item Filter", relX + 10, relY + 10);
        this.writeString(guiGraphics, "Inventory:", relX + 10, relY + 55);

    }
}
