/*
 * Client screen that lists the entries in Qdc_Biome_Portal.biomesList ten per page and teleports
 * the player to the one clicked. Every frame, renderBg recentres the origin, draws the background,
 * sets hoverIndex from the mouse, then draws the names and the Prev/Next labels. mouseClicked acts
 * on the hoverIndex left by the last frame. hoverIndex holds a row from 0 to 9, -1 for Prev, -2
 * for Next or -3 for nothing, and tab is the list index of the first row shown.
 */
package com.zaltavex.qdc_biome_portal.common.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.zaltavex.qdc_biome_portal.Qdc_Biome_Portal;
import com.zaltavex.qdc_biome_portal.capabilities.box.CapabilityFunctions;
import com.zaltavex.qdc_biome_portal.common.containers.container_item_placer;
import com.zaltavex.qdc_biome_portal.common.functions.DImensionFunctions;
import com.zaltavex.qdc_core.Qdc;

import java.awt.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;

public class gui_biome_portal extends AbstractContainerScreen<container_item_placer>{

	private static final ResourceLocation BG = ResourceLocation.fromNamespaceAndPath("qdc_biome_portal", "textures/guis/placer_bg.png");

	int relX;
	int relY;
	private int hoverIndex = 0;
	private int tab = 0;
	Player player;

	public gui_biome_portal(container_item_placer screenContainer, Inventory inv,Component titleIn)
    {
		super(screenContainer, inv, titleIn);		
		
		this.player = inv.player;
    }

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
    {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        renderTooltip(guiGraphics, mouseX, mouseY);
	}

	/**
	 * Left empty so the default title and inventory labels are not drawn.
	 */
	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
	}
	
	private void writeString(GuiGraphics guiGraphics, String text, int x, int y) {
		guiGraphics.drawString(this.font, text, x, y,Color.black.getRGB());
    }

	private void writeString(GuiGraphics guiGraphics, String text, int x, int y, Color color) {
		guiGraphics.drawString(this.font, text, x, y, color.getRGB());
    }
	
	@Override
	protected void init() {		
		super.init();  
		
		this.relX = (this.width - this.getXSize()) / 2;
		this.relY = (this.height - this.getYSize()) / 2;		
	}
	
	/**
	 * Rows are 15 px tall starting 20 px below the origin, and each test only checks that the
	 * mouse is below the list top and above row i's bottom. The first matching row is therefore
	 * the one under the cursor: with relY 0 and mouse y 40, row 0 ends at 35 and fails, while row
	 * 1 ends at 50 and is picked. Rows past the end of the list are skipped, which leaves -3.
	 */
	private void getItemHoverIndex(int xPos, int yPos) {
		hoverIndex = -3;				
		if (Qdc_Biome_Portal.biomesList != null) {			
			for(int i = 0; i < 10; i++) {				
				if(xPos > this.relX + 20 && xPos < this.relX + 20 + 75 && yPos > this.relY + 20 && yPos < this.relY + (i * 15) +20 + 15) {
					if(Qdc_Biome_Portal.biomesList.size() > (i + tab)) {
						hoverIndex = i;
						break;
					}
				}
			}
			
			// The Prev and Next boxes are 30×10 at x offsets 20 and 50, above the rows.
			if(xPos > this.relX + 20 && xPos < this.relX + 20 + 30 && yPos > this.relY + 5 && yPos < this.relY + 5 + 10) {
				hoverIndex = -1;
			}
			
			if(xPos > this.relX + 50 && xPos < this.relX + 50 + 30 && yPos > this.relY + 5 && yPos < this.relY + 5 + 10) {
				hoverIndex = -2;
			}						
		}		
	}
	
	private void drawBiomes(GuiGraphics guiGraphics) {
		if (Qdc_Biome_Portal.biomesList != null) {	
			
			for(int i = 0; i < 10; i++) {
				if(Qdc_Biome_Portal.biomesList.size() > (i + tab)) {
					Biome b = Qdc_Biome_Portal.biomesList.get(i + tab).biome;					
					
					if(hoverIndex == i) {							
						writeString(guiGraphics, fixName(Qdc_Biome_Portal.biomesList.get(i + tab).name) , this.relX + 20, this.relY + (i * 15) + 20, Color.RED);						
					}
					else {
						writeString(guiGraphics, fixName(Qdc_Biome_Portal.biomesList.get(i + tab).name), this.relX + 20, this.relY + (i * 15) + 20, Color.WHITE);
					}						
				}							
			}					
    	}	
	}
	
	/**
	 * Keeps the text after the last ':', so "minecraft:plains" becomes "plains". The length check
	 * matters because ":" splits to an empty array and is then returned unchanged.
	 */
	private String fixName(String s) {
		String[] parts = s.split(":");
		if(parts.length > 0) {
			return parts[parts.length - 1];
		}
		return s;
	}
	
	@Override
	public boolean mouseClicked(double x, double y, int button) {		
		
		// A row index plus tab gives the list entry. After the teleport, the player's data is
		// saved and the container is closed.
		if(hoverIndex > -1) {
			DImensionFunctions.teleportPlayerToDImension(Qdc.curPlayer.level(),Qdc.curPlayer,Qdc_Biome_Portal.biomesList.get(hoverIndex + tab).pos);
			
			CapabilityFunctions.saveData(Qdc.curPlayer);
			
			Qdc.curPlayer.closeContainer();			
		}
		else {
			if(hoverIndex == -1) {				
				// tab only moves in steps of 10, so it stays a multiple of 10 and never drops
				// below zero.
				if(tab > 0) {
					tab -= 10;
				}					
			}
			else {
				if(hoverIndex == -2) {					
					// Moves forward only while entries remain past this page. With 23 entries, tab
					// goes 0, 10, 20 and then stops, because 23 is not greater than 30.
					if(Qdc_Biome_Portal.biomesList.size() > (10 + tab)) {
						tab += 10;
					}
				}
			}
		}
		return super.mouseClicked(x, y, button);		
	}
	
	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int x, int y) {		
		RenderSystem.setShaderTexture(0, BG);
		
		relX = (this.width - this.getXSize()) / 2;
		relY = (this.height - this.getYSize()) / 2;		
		guiGraphics.blit(BG, relX, relY,  0.0F,0.0F, 215, 170,215,170);
		
		// x and y are the mouse coordinates, and hover is computed before drawing so the highlight
		// matches this frame.
		getItemHoverIndex(x,y);
		drawBiomes(guiGraphics);
		drawMenu(guiGraphics);
	}

	private void drawMenu(GuiGraphics guiGraphics) {
				
		if(hoverIndex == -1) {
			writeString(guiGraphics, "Prev", this.relX + 20, this.relY + 5, Color.GREEN);
		}
		else {
			writeString(guiGraphics, "Prev", this.relX + 20, this.relY + 5, Color.WHITE);
		}
		
		if(hoverIndex == -2) {
			writeString(guiGraphics, "Next", this.relX + 50, this.relY + 5, Color.RED);
		}
		else {
			writeString(guiGraphics, "Next", this.relX + 50, this.relY + 5, Color.WHITE);
		}		
	}
}
