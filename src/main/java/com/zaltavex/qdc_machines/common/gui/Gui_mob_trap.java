/*
 * Draws the mob trap screen as one background texture with two cyan text labels, centred in the
 * game window. Each frame, renderBg recomputes the centring offset, then drawInventory blits the
 * texture and writes the labels at fixed offsets from that corner. render adds tooltips on top,
 * and the empty renderLabels keeps the default title and inventory labels from being drawn.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_mob_trap;
import com.zaltavex.qdc_machines.common._3_containers.container_mob_trap;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class Gui_mob_trap extends AbstractContainerScreen<container_mob_trap> {

    private ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("qdc_machines", "textures/guis/mob_trap_bg.png");

    private int relX;
    private int relY = 0;

    tile_entity_mob_trap blockEntity = null;


    public Gui_mob_trap(container_mob_trap screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);

    }


    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Recomputed every frame, so the screen stays centred after a resize, e.g. width 400 and
        // an image width of 176 give relX = (400 - 176) / 2 = 112.
        this.relX = (this.width - this.getXSize()) / 2;
        this.relY = (this.height - this.getYSize()) / 2;


        drawInventory(guiGraphics);


    }


    private void drawInventory(GuiGraphics guiGraphics) {


        RenderSystem.setShaderTexture(0, BG);
        // Copies a 215×170 region from the top-left of a 215×255 texture to the centred corner.
        guiGraphics.blit(BG, relX, relY, 0.0F, 0.0F, 215, 170, 215, 255); //relX, relY, UV.x, UV.y, size.x, size.y, texture width, texture height

        // Label positions are offsets from the texture's top-left corner, so they move with it
        // when the screen recentres.
        writeString(guiGraphics, "Quantum Mob Trap", this.relX + 7, this.relY + 7, Color.cyan.getRGB());
        writeString(guiGraphics, "Eggs:", this.relX + 46, this.relY + 22, Color.cyan.getRGB());


    }


    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);

        renderTooltip(guiGraphics, mouseX, mouseY);

    }


    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {

    }


    // FUNCTIONS
    private void writeString(GuiGraphics guiGraphics, String text, int x, int y) {

        guiGraphics.drawString(this.font, text, x, y, Color.black.getRGB(), false);

    }

    private void writeStringRed(GuiGraphics guiGraphics, String text, int x, int y) {

        guiGraphics.drawString(this.font, text, x, y, Color.red.getRGB(), false);

    }

    /**
     * The overload used by drawInventory takes the colour as a packed RGB int and draws without a
     * shadow.
     */
    private void writeString(GuiGraphics guiGraphics, String text, int x, int y, int color) {

        guiGraphics.drawString(this.font, text, x, y, color, false);

    }


}
