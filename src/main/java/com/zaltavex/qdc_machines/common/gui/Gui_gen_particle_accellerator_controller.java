/*
 * Shows the particle accelerator controller's status as a single line of text over a 75-pixel-high
 * panel. Each background render recentres the panel, resolves the controller from
 * Qdc_Machines.lastMachineOpened the first time it is needed, and then picks one message. It
 * checks frameReady, then canBeCharged, then finishedCharging, so an incomplete frame hides every
 * later state.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_gen_particle_accellerator_controller;
import com.zaltavex.qdc_machines.common._3_containers.container_gen_particle_accellerator_controller;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class Gui_gen_particle_accellerator_controller extends AbstractContainerScreen<container_gen_particle_accellerator_controller>{

    private ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("qdc_machines", "textures/guis/particle_accellerator_controller_bg.png");
    private int relX;
    private int relY = 0;
    
    tile_entity_gen_particle_accellerator_controller blockEntity = null;
    
    public Gui_gen_particle_accellerator_controller(container_gen_particle_accellerator_controller container, Inventory playerInv, Component name) {
        super(container, playerInv, name);
    }


    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        // Recentred on each render so the panel follows the current screen size.
        this.relX = (this.width - this.getXSize()) / 2;
        this.relY = (this.height - this.getYSize()) / 2;
        drawInventory(guiGraphics);
    }
    
    //Inventory
    private void drawInventory(GuiGraphics guiGraphics) {
    	// Cached after the first render; the controller is whatever machine was recorded as last
    	// opened when this screen first draws, and later frames read its fields directly.
    	if(blockEntity == null) {
    		blockEntity = (tile_entity_gen_particle_accellerator_controller)Qdc_Machines.lastMachineOpened;
    	}
        RenderSystem.setShaderTexture(0, BG);
        // Only the top 75 rows of the 215-wide texture are drawn, enough room for the one status
        // line.
        guiGraphics.blit(BG, relX, relY, 0, 0, 215, 75, 215, 255);
    	if (!blockEntity.frameReady) {
        	//not ready
        	writeString(guiGraphics, "Frame Incomplete!", relX +7, relY + 5, Color.red.getRGB());
    	}
    	else {
        	//is ready
        	if(!blockEntity.canBeCharged) {
        		writeString(guiGraphics, "Minimum Nature particles required: 10K", relX +7, relY + 5, Color.red.getRGB());
        	}
        	else {
        		
        		// While charging, the line shows the stored energy against
        		// Qdc_Machines.particle_accellerator_max_energy; once finishedCharging is set, the
        		// active message replaces it.
        		if (!blockEntity.finishedCharging) {
        			writeString(guiGraphics, "Charging: " + blockEntity.energy + " / " + Qdc_Machines.particle_accellerator_max_energy, relX +7, relY + 5, Color.green.getRGB());
        		}
        		else {
        			//fully charged
        			writeString(guiGraphics, "Particle Accellerator Active!", relX +7, relY + 5, Color.green.getRGB());
        		}
        	}
    	}
	}
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
        
    }    
	/**
	 * The empty override keeps the default title and inventory labels off this panel.
	 */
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
