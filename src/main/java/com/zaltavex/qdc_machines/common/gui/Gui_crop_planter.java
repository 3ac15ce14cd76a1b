/*
 * Draws a crop-planter machine screen out of plain rectangles and text, lets the player pick a
 * seed from a sidebar of three items, and shows status, two core meters and the work-area size
 * read from the block entity. m_7856_ takes the block entity from Qdc_Machines.lastMachineOpened,
 * centres windowPos, builds the sidebar and marks the active seed. Each m_7286_ pass draws the
 * panels and recomputes hoverIndex from the mouse, then fills in the tooltip and work-area lines.
 * m_6375_ reads that hoverIndex to send a new seed through updateSeed. All drawing goes through
 * four helpers that add windowPos, so layout constants are relative to the window.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_crop_planter;
import com.zaltavex.qdc_machines.common._3_containers.container_crop_planter;
import com.zaltavex.qdc_machines.common.gui.classes.MachineItem;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class Gui_crop_planter extends AbstractContainerScreen<container_crop_planter> {
	/**
	 * Title text written into the title bar by drawMainWindow.
	 */
	private final String machineName = "Crop Planter";
	
	/**
	 * Sidebar entries, rebuilt by initMachineItems. Entry i is drawn and hit-tested at
	 * SIDE_BAR.sideBarItemsPosList.get(i), so that position list needs at least as many entries as
	 * this list.
	 */
	public List<MachineItem> machineItems = new ArrayList<MachineItem>();
	
	public int selectionIndex = -1;
	/**
	 * Client-side copy of the block entity's seed item. Null means no seed is set, which selects
	 * the "No seed selected!!" status.
	 */
	public Item curItem = null;
	
	/**
	 * Top-left corner of the main window on screen, set in m_7856_. The drawing helpers add it to
	 * every window-relative coordinate.
	 */
	private Point windowPos = new Point(0, 0);

	/**
	 * Index into machineItems under the mouse, or -1 for none. handleMouseHover writes it during
	 * each draw pass, and the next mouse event and the next sidebar draw read it.
	 */
	private int hoverIndex = -1;
	private String toolTip = "";
	private String workAreaInfo = "";
	
	/**
	 * Stays null unless lastMachineOpened is a crop planter. Later methods dereference it
	 * directly, so m_7856_ must have bound it before any drawing or mouse handling.
	 */
	tile_entity_crop_planter blockEntity = null;
	
	public Gui_crop_planter(container_crop_planter screenContainer, Inventory inv, Component titleIn) {
		super(screenContainer, inv, titleIn);
	}
	
	@Override
	protected void m_7856_() {
		// The machine comes from a shared static field rather than from the container, so the
		// screen shows whichever machine was last stored there.
		if (Qdc_Machines.lastMachineOpened instanceof tile_entity_crop_planter) {
			blockEntity = (tile_entity_crop_planter)Qdc_Machines.lastMachineOpened;
		}
		
		// Centres the window: half of f_96543_ minus half the window width. For example, 400/2 -
		// 176/2 = 112. Integer division drops odd halves.
		windowPos.x = (this.f_96543_ / 2) - (MachinesGuiFunctions.MAIN_WINDOW.size.x / 2);
		windowPos.y = (this.f_96544_ / 2) - (MachinesGuiFunctions.MAIN_WINDOW.size.y / 2);
		
		// The list is rebuilt before updateActiveItem runs, so active flags are always synced
		// fresh from the block entity's current seed.
		initMachineItems();
		updateActiveItem();
		super.m_7856_();
	}

	/**
	 * Derives curItem from blockEntity.seedItem, then recomputes every sidebar entry's isActive
	 * flag from it.
	 */
	private void updateActiveItem() {
		if (blockEntity.seedItem != null) {
			curItem = blockEntity.seedItem.m_41720_();
		}
		else {
			curItem = null;
		}
		
		// An entry is active only when a seed is set and its item is the very same object as
		// curItem. With no seed, every entry is cleared.
		for (int i = 0; i < machineItems.size(); i++) {
			if (curItem != null) {
				if (machineItems.get(i).item == curItem) {
					machineItems.get(i).isActive = true;
				}
				else {
					machineItems.get(i).isActive = false;
				}
			}
			else {
				machineItems.get(i).isActive = false;
			}
		}
	}

	/**
	 * A fresh list on each call, so each entry's flags start from whatever new MachineItem gives.
	 */
	private void initMachineItems() {
		this.machineItems = new ArrayList<MachineItem>();
		this.machineItems.add(new MachineItem(Items.f_42404_));
		this.machineItems.add(new MachineItem(Items.f_42619_));
		this.machineItems.add(new MachineItem(Items.f_42620_));
	}
	
	@Override
	public boolean m_6375_(double mouseX, double mouseY, int button) {
		// Uses the hoverIndex left by the last draw pass instead of testing mouseX and mouseY
		// here.
		if (this.hoverIndex > -1) {
			
			MachineItem curMachItem = machineItems.get(hoverIndex);
			if (this.curItem != null) {
				// Clicking the current seed or an undiscovered entry does nothing. Otherwise the
				// block entity is told first, and updateActiveItem then re-reads
				// blockEntity.seedItem, so curItem ends as whatever updateSeed stored.
				if ((curMachItem.item != this.curItem) && (curMachItem.isDiscovered == true)) {
					//set machine to new config;
					this.curItem = curMachItem.item;
					this.blockEntity.updateSeed(this.curItem);
					updateActiveItem();
				}
			}
			else {
				// With no seed set yet, any discovered entry is accepted.
				if (curMachItem.isDiscovered == true) {
					this.curItem = curMachItem.item;
					this.blockEntity.updateSeed(this.curItem);
					updateActiveItem();
				}
			}
		}
		
		// Always passes the event on to the superclass, whether or not the selection changed.
		return super.m_6375_(mouseX, mouseY, button);
	}
	
	@Override
	protected void m_280003_(GuiGraphics gg, int mouseX, int mouseY) {
		//you need to override this, or it will draw a string where you don't want it.
	}
	
	@Override
	protected void m_7286_(GuiGraphics gg, float partialTick, int x, int y) {
		// handleMouseHover runs after drawSideBar, so the sidebar highlight shows the hover from
		// the previous pass, while the tooltip below uses this pass's value.
		drawMainWindow(gg);
	    drawSideBar(gg);
	    drawInventory(gg);
	    drawSizeCoreWindow(gg);
	    drawSpeedCoreWindow(gg);
	    handleMouseHover(x, y);
	    drawToolTip(gg);
	    drawWorkAreaInfo(gg);
	}
	
	private Color toolTipColor = Color.WHITE;
	/**
	 * Status checks run in a fixed order: no seed, then no redstone power, then no charges, then
	 * working versus idle; the first match wins. Example: seed set, powered, hasCharges true,
	 * isWorking false and tickPerc 40 gives "Idle... 40%" in blue.
	 */
	private void generateToolTip() {
		if (this.curItem != null) {
			if (this.blockEntity.powered == false) {
		    	this.toolTip = "No redstone signal!!";
		    	this.toolTipColor = Color.RED;
		    }
		    else if (this.blockEntity.hasCharges == false) {
		    	this.toolTip = "No Particles!!!!";
		    	this.toolTipColor = Color.RED;
		    }
		    else if (this.blockEntity.isWorking == true) {
		    	this.toolTip = "Working... " + this.blockEntity.tickPerc + "%";
		    	this.toolTipColor = Color.GREEN;
		    }
		    else {
		    	this.toolTip = "Idle... " + this.blockEntity.tickPerc + "%";
		    	this.toolTipColor = Color.BLUE;
		    }
		}
		else {
			this.toolTip = "No seed selected!!";
			this.toolTipColor = Color.RED;
		}
	}
	
	/**
	 * Hovering a sidebar entry replaces the status line with that entry's own tooltip, green if
	 * discovered and red if not. Otherwise the status is regenerated on every pass.
	 */
	private void drawToolTip(GuiGraphics gg) {
		if (this.hoverIndex > -1) {
			this.toolTip =  this.machineItems.get(this.hoverIndex).toolTip;
			
			if (this.machineItems.get(this.hoverIndex).isDiscovered == true) {
				this.toolTipColor = Color.GREEN;
			}
			else {
				this.toolTipColor = Color.RED;
			}
		}
		else {
		    this.generateToolTip();
		}
		
	    this.writeString(gg, this.toolTip, MachinesGuiFunctions.TOOL_TIP.textPos.x, MachinesGuiFunctions.TOOL_TIP.textPos.y, this.toolTipColor);
	}
	
	/**
	 * Panels are drawn in sequence and later rectangles paint over earlier ones, so the main
	 * window goes first as the backdrop.
	 */
	private void drawMainWindow(GuiGraphics gg) {
	    this.drawRectangleWithBorder(gg, MachinesGuiFunctions.MAIN_WINDOW.drawPos.x, MachinesGuiFunctions.MAIN_WINDOW.drawPos.y, MachinesGuiFunctions.MAIN_WINDOW.drawSize.x, MachinesGuiFunctions.MAIN_WINDOW.drawSize.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.border);
	    this.drawRectangleWithBorder(gg, MachinesGuiFunctions.TITLE.pos.x, MachinesGuiFunctions.TITLE.pos.y, MachinesGuiFunctions.TITLE.size.x, MachinesGuiFunctions.TITLE.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
	    this.writeString(gg, machineName, MachinesGuiFunctions.TITLE.textPos.x, MachinesGuiFunctions.TITLE.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
	    this.drawRectangleWithBorder(gg, MachinesGuiFunctions.SIDE_BAR.pos.x, MachinesGuiFunctions.SIDE_BAR.pos.y, MachinesGuiFunctions.SIDE_BAR.size.x, MachinesGuiFunctions.SIDE_BAR.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
	    this.drawRectangleWithBorder(gg, MachinesGuiFunctions.INVENTORY.pos.x, MachinesGuiFunctions.INVENTORY.pos.y, MachinesGuiFunctions.INVENTORY.size.x, MachinesGuiFunctions.INVENTORY.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
	    this.drawRectangleWithBorder(gg, MachinesGuiFunctions.TOOL_TIP.pos.x, MachinesGuiFunctions.TOOL_TIP.pos.y, MachinesGuiFunctions.TOOL_TIP.size.x, MachinesGuiFunctions.TOOL_TIP.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
	    this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.x, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.y, MachinesGuiFunctions.CORE_AREA.size.x, MachinesGuiFunctions.CORE_AREA.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
	    this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.y, MachinesGuiFunctions.CORE_AREA.size.x, MachinesGuiFunctions.CORE_AREA.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
	    
	    this.drawRectangleWithBorder(gg, MachinesGuiFunctions.WORK_AREA_INFO.pos.x, MachinesGuiFunctions.WORK_AREA_INFO.pos.y, MachinesGuiFunctions.WORK_AREA_INFO.size.x, MachinesGuiFunctions.WORK_AREA_INFO.size.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
	}
	
	private void drawSideBar(GuiGraphics gg) {  
	    for (int i = 0; i < machineItems.size(); i++) {
	    	drawSideBarItem(gg, MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i), i);
	    }
	}

	private void drawSideBarItem(GuiGraphics gg, Point pos, int index) {
	    // The outer square is blue when hovered and white otherwise.
	    if (hoverIndex == index) {
	        drawRectangle(gg, pos.x, pos.y, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y, Color.BLUE);
	    }
	    else {
	        drawRectangle(gg, pos.x, pos.y, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y, Color.WHITE);
	    }
	    
	    // The inner square is inset 2 pixels on each side (size minus 4) and shows state: green
	    // for active, white for discovered but inactive, red for undiscovered. The icon is drawn
	    // last, at +5, on top.
	    if (machineItems.get(index).isDiscovered == true) {
	    	if (machineItems.get(index).isActive == true) {
		    	drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x - 4, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y - 4, Color.GREEN);
		    }
		    else {
		    	drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x - 4, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y - 4, Color.WHITE);
		    }
	    }
	    else {
	    	drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x - 4, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y - 4, Color.RED);
	    }

	    drawItemIcon(gg, machineItems.get(index).item, pos.x + 5, pos.y + 5);
	}

	
	private void drawInventory(GuiGraphics gg) {
		this.writeString(gg, "Inventory", MachinesGuiFunctions.INVENTORY.textPos.x, MachinesGuiFunctions.INVENTORY.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
		for (int i = 0; i < MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.size(); i++) {
			// Draws one bordered background per listed inventory position, shifted by fixed
			// offsets of 62 and 17 from the listed point.
			this.drawRectangleWithBorder(gg, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).x + 62, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).y + 17, MachinesGuiFunctions.INVENTORY.ITEM.bgSize.x, MachinesGuiFunctions.INVENTORY.ITEM.bgSize.y, Color.WHITE, Color.GRAY);
		}
	}
	
	private void drawSizeCoreWindow(GuiGraphics gg) {
		//draw blank placeholder
		this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.x + 1, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.pos.y + 1, MachinesGuiFunctions.CORE_AREA.placeholderSize.x, MachinesGuiFunctions.CORE_AREA.placeholderSize.y, Color.WHITE, Color.GRAY);
		
		//draw title
		this.writeString(gg, "Work Area Core", MachinesGuiFunctions.CORE_AREA.CORE_SIZE.textPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
		
		// draw meter segments
		for (int i = 0; i < MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.size(); i++) {
			// Segment i is lit when i <= size. So size 0 lights segment 0, size 2 lights segments
			// 0 to 2, and a negative size lights none.
			if (i <= this.blockEntity.size) {
				this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.activeColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
			}
			else {
				this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SIZE.METER.segPosList.get(i).y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.inactiveColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
			}
		}
	}

	private void drawSpeedCoreWindow(GuiGraphics gg) {
		//draw blank placeholder
		this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.x + 1, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.y + 1, MachinesGuiFunctions.CORE_AREA.placeholderSize.x, MachinesGuiFunctions.CORE_AREA.placeholderSize.y, Color.WHITE, Color.GRAY);

		//draw title
		this.writeString(gg, "Speed Core", MachinesGuiFunctions.CORE_AREA.CORE_SPEED.textPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
		
		// draw meter segments
		for (int i = 0; i < MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.size(); i++) {
			// Same lighting rule as the size meter, driven by blockEntity.speed.
			if (i <= this.blockEntity.speed) {
				this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.activeColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
			}
			else {
				this.drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.inactiveColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
			}
		}
	}

	private void drawWorkAreaInfo(GuiGraphics gg) {
		// Falls back to showing 5 x 5 when no work-area size is set. Otherwise it shows its width
		// and depth.
		if (this.blockEntity.workAreaSize == null) {
			this.workAreaInfo = "Working Area: " + 5 + " x " + 5;
		}
		else {
			this.workAreaInfo = "Working Area: " + this.blockEntity.workAreaSize.width + " x " + this.blockEntity.workAreaSize.depth;
		}
		
		this.writeString(gg, this.workAreaInfo, MachinesGuiFunctions.WORK_AREA_INFO.textPos.x, MachinesGuiFunctions.WORK_AREA_INFO.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.WORK_AREA.textColor);
	}
	
	@Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(gg, mouseX, mouseY, partialTick);  // Handles the background rendering
        this.m_280072_(gg, mouseX, mouseY);  // Render tooltips for items or components
        
    }

	private void handleMouseHover(int x, int y) {
	    for (int i = 0; i < machineItems.size(); i++) {
	        // Mouse coordinates are on screen, so windowPos is added to each window-relative slot
	        // position. The bounds are inclusive on every edge, and the first matching entry wins.
	        if (x >= windowPos.x + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).x && x <= windowPos.x + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).x + MachinesGuiFunctions.SIDE_BAR.ITEM.size.x && y >= windowPos.y + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).y && y <= windowPos.y + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).y + MachinesGuiFunctions.SIDE_BAR.ITEM.size.y) {
	            hoverIndex = i;
	            return; // exit early since we've found the hovered item
	        }
	    }
	    hoverIndex = -1; // reset if no item is hovered
	}

	private void drawItemIcon(GuiGraphics gg, Item item, int x, int y) {
		// Passes windowPos and f_96547_ through, so callers give positions relative to the window.
		GuiDrawFunctions.drawItemIcon(gg, this.f_96547_, windowPos, item, x, y);
	}
	
	private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height, Color fillColor, Color borderColor) {
	    // Same window-relative convention as the other helpers: windowPos is applied inside
	    // GuiDrawFunctions, not here.
	    GuiDrawFunctions.drawRectangleWithBorder(gg, windowPos, xPos, yPos, width, height, fillColor, borderColor);
	}
	
	private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int width, int height, Color color) {
	    GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, width, height, color);
	}
	
	private void writeString(GuiGraphics gg, String text, int x, int y, Color color) {
		GuiDrawFunctions.writeString(gg, this.f_96547_, windowPos, text, x, y, color);
	}

}
