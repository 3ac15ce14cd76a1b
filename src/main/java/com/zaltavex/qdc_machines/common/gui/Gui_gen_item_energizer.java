/*
 * Renders the item energizer's container screen. Each background render recentres the panel on the
 * current screen size and draws the background texture with a cyan heading, while slots and
 * tooltips come from the inherited rendering. The empty renderLabels keeps the default title and
 * inventory labels off the panel.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_crop_planter;
import com.zaltavex.qdc_machines.common._3_containers.container_gen_item_energizer;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class Gui_gen_item_energizer extends AbstractContainerScreen<container_gen_item_energizer>{

    private ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("qdc_machines", "textures/guis/block_breaker_bg.png");
    private int relX;
    private int relY = 0;
    
    tile_entity_crop_planter blockEntity = null;
    
    public Gui_gen_item_energizer(container_gen_item_energizer container, Inventory playerInv, Component name) {
        super(container, playerInv, name);
    }


    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Recomputed on every background render rather than once, so the panel follows the current
        // window size; e.g. width 400 and panel width 176 give relX 112.
        this.relX = (this.width - this.getXSize()) / 2;
        this.relY = (this.height - this.getYSize()) / 2;
        drawInventory(guiGraphics);
    }
    
    //Inventory
    private void drawInventory(GuiGraphics guiGraphics) {
        RenderSystem.setShaderTexture(0, BG);
        // Draws the 215x170 top-left region of a texture treated as 215x255 pixels, with its
        // corner at relX, relY.
        guiGraphics.blit(BG, relX, relY, 0, 0, 215, 170, 215, 255);
        writeString(guiGraphics, "Item Energizer:", relX + 7, relY + 7, Color.cyan.getRGB());
    }
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        // The tooltip is drawn after super.render so a hovered slot's tooltip appears above the
        // panel.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
        
    }    
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int pPartialTick, int pPartialTick2) {
		
	}
    //Generic
    private void writeString(GuiGraphics guiGraphics, String text, int x, int y) {
    	guiGraphics.drawString(font, text, x, y, Color.black.getRGB(), false);
    }
    private void writeStringRed(GuiGraphics guiGraphics, String text, int x, int y) {
    	guiGraphics.drawString(font, text, x, y, Color.red.getRGB(), false);
    }
    private void writeString(GuiGraphics guiGraphics, String text, int x, int y, int color) {
    	guiGraphics.drawString(font, text, x, y, color, false);
    }
}
