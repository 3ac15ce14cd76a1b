/*
 * Draws the enchanter machine's screen and wires two buttons to the machine object whose fields it
 * displays. init lays out the buttons relative to the centred panel. Each background render then
 * advances the random button's cooldown, fetches the machine on first use from
 * Qdc_Machines.lastMachineOpened, shows or hides the enchant button, and draws the panel, the
 * preview list and the cost. te stays null until that first background render assigns it, and both
 * button callbacks call through it.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_enchanter;
import com.zaltavex.qdc_machines.common._3_containers.container_enchanter;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

public class Gui_enchanter extends AbstractContainerScreen<container_enchanter>{
	
    private ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("qdc_machines", "textures/guis/enchanter_bg.png");
    private int numOfLibrary = -1;
    private int relX;
    private int relY = 0;
    
    private tile_entity_enchanter te = null;
    
	private Button btnRandom;
	private Button btnEnchant;
	
	private int tickCount = 0;
	private int maxTickCount = 100;
    
    public Gui_enchanter(container_enchanter container, Inventory playerInv, Component name) {
        super(container, playerInv, name);
    }
    
    @Override
    protected void init() {
        super.init();
        // Centres the panel on the screen, e.g. a 400-wide screen with a 176-wide panel gives relX
        // = (400 - 176) / 2 = 112; buttons and text are placed as offsets from this corner.
        this.relX = (this.width - this.getXSize()) / 2;
        this.relY = (this.height - this.getYSize()) / 2;
        // A click generates a new enchantment set and disables the button until handleTickCount
        // turns it back on.
        btnRandom = (Button)this.addRenderableWidget(
        		Button.builder(Component.translatable("enchanter_random"), btn -> {
        			te.generateEnchantments();
        			btnRandom.active = false;
        		}).bounds(this.relX + 3, this.relY + 30, 50, 20).build());
       	btnEnchant = (Button)this.addRenderableWidget(
        		Button.builder(Component.translatable("enchanter_enchant"), btn -> te.enchantItem()).bounds(this.relX + 3, this.relY + 50, 50, 20).build());
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
    	// The cooldown is advanced here, so it counts background renders (frames) rather than game
    	// ticks.
    	handleTickCount();
    	if(te == null) {
    		setTileEntity();
    	}
    	// The enchant button is shown only while there is both an enchantable item and a generated
    	// enchantment list.
    	if(te.hasEnchantableItem() && te.hasEnchantments()) {
    		btnEnchant.visible = true;
    	}
    	else {
    		btnEnchant.visible = false;
    	}
        drawInventory(guiGraphics);
        displayEnchantments(guiGraphics);
        displayCost(guiGraphics);
    }
    
    // Re-enables the random button once the cooldown has elapsed
    private void handleTickCount() {
		// Counts only while the button is disabled; with maxTickCount 100, the 100th render after
		// a click resets the counter to 0 and re-enables the button.
		if(!btnRandom.active) {
			tickCount += 1;
			if(tickCount >= maxTickCount) {
				tickCount = 0;
				btnRandom.active = true;
			}
		}
    }
    
    private void setTileEntity() {
    	this.te = (tile_entity_enchanter)Qdc_Machines.lastMachineOpened;
    }
    
    private void displayEnchantments(GuiGraphics guiGraphics) {
    	writeString(guiGraphics, "Preview", relX + 157, relY + 4, Color.white.getRGB());
    	//draw enchantments
    	for(int i = 0; i < te.enchantmentLevel.size(); i++) {
    		writeString(guiGraphics, String.valueOf(te.enchantmentLevel.get(i)) + " " + te.enchantmentName.get(i), this.relX + 157, this.relY + (20 + i * 10 ), Color.red.getRGB());
    	}
    }
    
    private void displayCost(GuiGraphics guiGraphics) {
    	writeString(guiGraphics, "Cost: " + te.cost + "K", this.relX + 68, this.relY + 58, Color.red.getRGB());
    }
    
    //Inventory
    private void drawInventory(GuiGraphics guiGraphics) {
        RenderSystem.setShaderTexture(0, BG);
        guiGraphics.blit(BG, relX, relY, 0, 0, 215, 170, 215, 255);
        writeString(guiGraphics, "Quantum Enchanting Table", relX + 7, relY + 3, Color.cyan.getRGB());
        writeString(guiGraphics, "Num Of Libraries: " + te.numOfQuantumLibrary, relX + 7, relY + 18, Color.white.getRGB());
    }
    
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
        
    }
    
	/**
	 * Left empty so the default title and inventory labels are not drawn; the text drawn in
	 * renderBg takes their place.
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
