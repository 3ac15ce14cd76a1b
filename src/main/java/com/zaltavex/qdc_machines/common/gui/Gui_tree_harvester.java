/*
 * Draws a custom screen for a tree harvester block entity and lets the player pick which of seven
 * log items it works on. On setup it takes the block entity from Qdc_Machines.lastMachineOpened,
 * centres windowPos, builds the item list and marks the entry matching the block entity's logItem.
 * Each background pass draws the panels, the side bar, the inventory slots and the two core meters
 * from block entity fields. It then updates hoverIndex from the mouse and writes either the
 * hovered entry's tooltip or a status line. A click on a hovered, discovered entry passes that
 * item to the block entity through updateSeed. All layout positions come from the statically
 * imported constants and are offset by windowPos inside the drawing helpers.
 */
package com.zaltavex.qdc_machines.common.gui;

import static com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions.*;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions.*;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_tree_harvester;
import com.zaltavex.qdc_machines.common._3_containers.container_tree_harvester;
import com.zaltavex.qdc_machines.common.boxes.MachineAreaBox;
import com.zaltavex.qdc_machines.common.gui.classes.MachineItem;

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

public class Gui_tree_harvester extends AbstractContainerScreen<container_tree_harvester>
{
	//region Init
	private final String machineName = "Tree Harvester";

	/**
	 * Side bar entries in display order; the index into this list is also the index into
	 * SIDE_BAR.sideBarItemsPosList.
	 */
	public List<MachineItem> machineItems = new ArrayList<MachineItem>();
	public int selectionIndex = -1;
	/**
	 * Mirrors the item of blockEntity.logItem as read by updateActiveItem; null means no log is
	 * selected.
	 */
	public Item curItem = null;

	/**
	 * Top-left corner of the main window on screen, added to every layout coordinate by the
	 * drawing helpers and the hover test.
	 */
	private Point windowPos = new Point(0, 0);
	/**
	 * Index of the side bar entry under the mouse, or -1 when none is; written only by
	 * handleMouseHover.
	 */
	private int hoverIndex = -1;
	/**
	 * Text shared by drawToolTip and generateToolTip, overwritten on every background pass.
	 */
	private String toolTip = "";

	private String workAreaInfo = "";


	/**
	 * Stays null unless the last opened machine is a tree harvester; updateActiveItem and the draw
	 * methods read it without a null check.
	 */
	tile_entity_tree_harvester blockEntity = null;
	//endregion


	//region Constructor
	public Gui_tree_harvester(container_tree_harvester screenContainer, Inventory inv, Component titleIn)
	{
		super(screenContainer, inv, titleIn);
	}
	//endregion


	//region m_7856_
	@Override
	protected void m_7856_()
	{
		// Every later step reads blockEntity, so this method relies on this check finding a tree
		// harvester.
		if (Qdc_Machines.lastMachineOpened instanceof tile_entity_tree_harvester) {
			blockEntity = (tile_entity_tree_harvester)Qdc_Machines.lastMachineOpened;
		}

		// Half of f_96543_ minus half the main window width, e.g. 400 and 200 give x = 200 - 100 =
		// 100; y is derived the same way from f_96544_.
		windowPos.x = (f_96543_ / 2) - (MAIN_WINDOW.size.x / 2);
		windowPos.y = (f_96544_ / 2) - (MAIN_WINDOW.size.y / 2);

		// The list must be built before updateActiveItem, which sets the isActive flag on its
		// entries.
		initMachineItems();
		updateActiveItem();

		super.m_7856_();
	}

	/**
	 * Re-reads the selection from the block entity rather than trusting curItem, then flags only
	 * entries whose item is the same object as curItem; with no log item every entry ends up
	 * inactive.
	 */
	private void updateActiveItem()
	{
		if (blockEntity.logItem != null) {
			curItem = blockEntity.logItem.m_41720_();
		}
		else {
			curItem = null;
		}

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
	 * Replaces the list with fresh entries each time, so discovery and active flags start from the
	 * MachineItem defaults.
	 */
	private void initMachineItems()
	{
		machineItems = new ArrayList<MachineItem>();
		machineItems.add(new MachineItem(Items.f_41841_));
		machineItems.add(new MachineItem(Items.f_41839_));
		machineItems.add(new MachineItem(Items.f_271090_));
		machineItems.add(new MachineItem(Items.f_41842_));
		machineItems.add(new MachineItem(Items.f_41840_));
		machineItems.add(new MachineItem(Items.f_41837_));
		machineItems.add(new MachineItem(Items.f_41838_));
	}
	//endregion


	//region m_6375_
	@Override
	public boolean m_6375_(double x, double y, int button)
	{
		// hoverIndex was last set during the background pass, so a click acts on the entry under
		// the mouse at that draw.
		if (hoverIndex > -1) {
			MachineItem curMachItem = machineItems.get(hoverIndex);

			if (curItem != null) {
				// Clicking the entry that is already selected changes nothing; undiscovered
				// entries are ignored whether or not a log is selected.
				if (curMachItem.item != curItem) {
					if (curMachItem.isDiscovered) {
						curItem = curMachItem.item;
						blockEntity.updateSeed(curItem);
						// curItem is recomputed from blockEntity.logItem here, so the marked entry
						// follows what the block entity holds after updateSeed.
						updateActiveItem();
					}
				}
			}
			else {
				if (curMachItem.isDiscovered) {
					curItem = curMachItem.item;
					blockEntity.updateSeed(curItem);
					updateActiveItem();
				}
			}
		}

		// The click is passed to the parent in every case, whether or not it changed the
		// selection.
		return super.m_6375_(x, y, button);
	}
	//endregion


	//region m_7286_
	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int x, int y)
	{
		drawMainWindow(guiGraphics);
		// The side bar is drawn before handleMouseHover runs, so its blue highlight uses the hover
		// index from the previous pass.
		drawSideBar(guiGraphics);
		drawInventory(guiGraphics);

		drawSizeCoreWindow(guiGraphics);
		drawSpeedCoreWindow(guiGraphics);

		// Hover must be updated before drawToolTip, which picks between the entry tooltip and the
		// status line by hoverIndex.
		handleMouseHover(x, y);
		drawToolTip(guiGraphics);

		drawWorkAreaInfo(guiGraphics);
	}

	private Color toolTipColor = Color.white;
	/**
	 * Checks conditions in a fixed priority, so only the first failing one is shown; e.g. powered,
	 * chest present, charges present, not full, not working and tickPerc 40 gives "Idle... 40%" in
	 * blue.
	 */
	private void generateToolTip()
	{
		if (curItem != null) {
			if (!blockEntity.powered) {
				this.toolTip = "No redstone signal!!";
				toolTipColor = Color.red;
			}
			else if (!blockEntity.hasChest) {
				this.toolTip = "Chest not found!!";
				toolTipColor = Color.red;
			}
			else if (!blockEntity.hasCharges) {
				this.toolTip = "No Particles!!!!";
				toolTipColor = Color.red;
			}
			else if (blockEntity.isFull) {
				this.toolTip = "Chest is full!!";
				toolTipColor = Color.red;
			}
			else if (blockEntity.isWorking) {
				this.toolTip = "Working... " + blockEntity.tickPerc + "%";
				toolTipColor = Color.green;
			}
			else {
				this.toolTip = "Idle... " + blockEntity.tickPerc + "%";
				toolTipColor = Color.blue;
			}
		}
		else {
			this.toolTip = "No log selected!!";
			toolTipColor = Color.red;
		}
	}

	/**
	 * A hovered entry's own tooltip replaces the machine status, green if that entry is discovered
	 * and red otherwise.
	 */
	private void drawToolTip(GuiGraphics gg)
	{
		if (hoverIndex > -1) {
			this.toolTip = machineItems.get(hoverIndex).toolTip;
			if (machineItems.get(hoverIndex).isDiscovered) {
				toolTipColor = Color.green;
			}
			else {
				toolTipColor = Color.red;
			}
		}
		else {
			generateToolTip();
		}
		writeString(gg, toolTip, TOOL_TIP.textPos.x, TOOL_TIP.textPos.y, toolTipColor);
	}
	//endregion


	//region Draw Main Window
	private void drawMainWindow(GuiGraphics gg)
	{
		// Draws every panel background first so the text and meters drawn later in the pass appear
		// over them.
		drawRectangleWithBorder(
			gg,
			MAIN_WINDOW.drawPos.x,
			MAIN_WINDOW.drawPos.y,
			MAIN_WINDOW.drawSize.x,
			MAIN_WINDOW.drawSize.y,
			WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.fill,
			WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.border
		);

		drawRectangleWithBorder(
			gg,
			TITLE.pos.x,
			TITLE.pos.y,
			TITLE.size.x,
			TITLE.size.y,
			WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
			WINDOW_PROPERTIES.COLOR.GLOBAL.border
		);
		writeString(gg, machineName, TITLE.textPos.x, TITLE.textPos.y, WINDOW_PROPERTIES.COLOR.TITLE.textColor);

		drawRectangleWithBorder(
			gg,
			SIDE_BAR.pos.x,
			SIDE_BAR.pos.y,
			SIDE_BAR.size.x,
			SIDE_BAR.size.y,
			WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
			WINDOW_PROPERTIES.COLOR.GLOBAL.border
		);

		drawRectangleWithBorder(
			gg,
			INVENTORY.pos.x,
			INVENTORY.pos.y,
			INVENTORY.size.x,
			INVENTORY.size.y,
			WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
			WINDOW_PROPERTIES.COLOR.GLOBAL.border
		);

		drawRectangleWithBorder(
			gg,
			TOOL_TIP.pos.x,
			TOOL_TIP.pos.y,
			TOOL_TIP.size.x,
			TOOL_TIP.size.y,
			WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
			WINDOW_PROPERTIES.COLOR.GLOBAL.border
		);

		// Both core panels share CORE_AREA.size and differ only in position.
		drawRectangleWithBorder(
			gg,
			CORE_AREA.CORE_SIZE.pos.x,
			CORE_AREA.CORE_SIZE.pos.y,
			CORE_AREA.size.x,
			CORE_AREA.size.y,
			WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
			WINDOW_PROPERTIES.COLOR.GLOBAL.border
		);

		drawRectangleWithBorder(
			gg,
			CORE_AREA.CORE_SPEED.pos.x,
			CORE_AREA.CORE_SPEED.pos.y,
			CORE_AREA.size.x,
			CORE_AREA.size.y,
			WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
			WINDOW_PROPERTIES.COLOR.GLOBAL.border
		);

		drawRectangleWithBorder(
			gg,
			WORK_AREA_INFO.pos.x,
			WORK_AREA_INFO.pos.y,
			WORK_AREA_INFO.size.x,
			WORK_AREA_INFO.size.y,
			WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
			WINDOW_PROPERTIES.COLOR.GLOBAL.border
		);
	}
	//endregion


	//region Draw Side Bar
	private void drawSideBar(GuiGraphics gg)
	{
		// Positions are taken by entry index, so sideBarItemsPosList needs at least as many points
		// as machineItems has entries.
		for (int i = 0; i < machineItems.size(); i++) {
			drawSideBarItem(
				gg,
				SIDE_BAR.sideBarItemsPosList.get(i),
				i
			);
		}
	}

	/**
	 * Draws a full-size frame, blue when hovered and white otherwise, then an inner box inset 2
	 * pixels on each side whose colour gives the state: green for discovered and active, white for
	 * discovered only, red for undiscovered.
	 */
	private void drawSideBarItem(GuiGraphics gg, Point pos, int index)
	{
		if (hoverIndex == index) {
			drawRectangle(
				gg,
				pos.x,
				pos.y,
				SIDE_BAR.ITEM.size.x,
				SIDE_BAR.ITEM.size.y,
				Color.blue
			);
		}
		else {
			drawRectangle(
				gg,
				pos.x,
				pos.y,
				SIDE_BAR.ITEM.size.x,
				SIDE_BAR.ITEM.size.y,
				Color.white
			);
		}

		if (machineItems.get(index).isDiscovered) {
			if (machineItems.get(index).isActive) {
				drawRectangle(
					gg,
					pos.x + 2,
					pos.y + 2,
					SIDE_BAR.ITEM.size.x - 4,
					SIDE_BAR.ITEM.size.y - 4,
					Color.green
				);
			}
			else {
				drawRectangle(
					gg,
					pos.x + 2,
					pos.y + 2,
					SIDE_BAR.ITEM.size.x - 4,
					SIDE_BAR.ITEM.size.y - 4,
					Color.white
				);
			}
		}
		else {
			drawRectangle(
				gg,
				pos.x + 2,
				pos.y + 2,
				SIDE_BAR.ITEM.size.x - 4,
				SIDE_BAR.ITEM.size.y - 4,
				Color.red
			);
		}

		// The icon sits 5 pixels in from the entry's corner, inside the 2-pixel coloured inset.
		drawItemIcon(gg, machineItems.get(index).item, pos.x + 5, pos.y + 5);
	}
	//endregion


	//region Draw Inventory
	private void drawInventory(GuiGraphics gg)
	{
		writeString(gg, "Inventory", INVENTORY.textPos.x, INVENTORY.textPos.y, WINDOW_PROPERTIES.COLOR.TITLE.textColor);

		for (int i = 0; i < INVENTORY.inventoryItemsPosList.size(); i++) {
			// Each slot background is drawn 62 pixels right and 17 pixels down from its listed
			// position.
			drawRectangleWithBorder(
				gg,
				INVENTORY.inventoryItemsPosList.get(i).x + 62,
				INVENTORY.inventoryItemsPosList.get(i).y + 17,
				INVENTORY.ITEM.bgSize.x,
				INVENTORY.ITEM.bgSize.y,
				Color.white,
				Color.gray
			);
		}
	}
	//endregion


	//region Draw Core Areas
	private void drawSizeCoreWindow(GuiGraphics gg)
	{
		drawRectangleWithBorder(
			gg,
			CORE_AREA.CORE_SIZE.pos.x + 1,
			CORE_AREA.CORE_SIZE.pos.y + 1,
			CORE_AREA.placeholderSize.x,
			CORE_AREA.placeholderSize.y,
			Color.white,
			Color.gray
		);
		writeString(gg, "Work Area Core", CORE_AREA.CORE_SIZE.textPos.x, CORE_AREA.CORE_SIZE.textPos.y, WINDOW_PROPERTIES.COLOR.TITLE.textColor);

		for (int i = 0; i < CORE_AREA.CORE_SIZE.METER.segPosList.size(); i++) {
			// Segment i lights when i <= size, so size 0 lights the first segment and size 2
			// lights segments 0 to 2; a negative size lights none.
			if (i <= blockEntity.size) {
				drawRectangleWithBorder(
					gg,
					CORE_AREA.CORE_SIZE.METER.segPosList.get(i).x,
					CORE_AREA.CORE_SIZE.METER.segPosList.get(i).y,
					CORE_AREA.METER_PROPERTIES.segSize.x,
					CORE_AREA.METER_PROPERTIES.segSize.y,
					CORE_AREA.METER_PROPERTIES.activeColor,
					CORE_AREA.METER_PROPERTIES.borderColor
				);
			}
			else {
				drawRectangleWithBorder(
					gg,
					CORE_AREA.CORE_SIZE.METER.segPosList.get(i).x,
					CORE_AREA.CORE_SIZE.METER.segPosList.get(i).y,
					CORE_AREA.METER_PROPERTIES.segSize.x,
					CORE_AREA.METER_PROPERTIES.segSize.y,
					CORE_AREA.METER_PROPERTIES.inactiveColor,
					CORE_AREA.METER_PROPERTIES.borderColor
				);
			}
		}
	}

	private void drawSpeedCoreWindow(GuiGraphics gg)
	{
		drawRectangleWithBorder(
			gg,
			CORE_AREA.CORE_SPEED.pos.x + 1,
			CORE_AREA.CORE_SPEED.pos.y + 1,
			CORE_AREA.placeholderSize.x,
			CORE_AREA.placeholderSize.y,
			Color.white,
			Color.gray
		);
		writeString(gg, "Speed Core", CORE_AREA.CORE_SPEED.textPos.x, CORE_AREA.CORE_SPEED.textPos.y, WINDOW_PROPERTIES.COLOR.TITLE.textColor);

		for (int i = 0; i < CORE_AREA.CORE_SPEED.METER.segPosList.size(); i++) {
			// Uses the same inclusive rule as the size meter: speed 1 lights segments 0 and 1.
			if (i <= blockEntity.speed) {
				drawRectangleWithBorder(
					gg,
					CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x,
					CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y,
					CORE_AREA.METER_PROPERTIES.segSize.x,
					CORE_AREA.METER_PROPERTIES.segSize.y,
					CORE_AREA.METER_PROPERTIES.activeColor,
					CORE_AREA.METER_PROPERTIES.borderColor
				);
			}
			else {
				drawRectangleWithBorder(
					gg,
					CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x,
					CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y,
					CORE_AREA.METER_PROPERTIES.segSize.x,
					CORE_AREA.METER_PROPERTIES.segSize.y,
					CORE_AREA.METER_PROPERTIES.inactiveColor,
					CORE_AREA.METER_PROPERTIES.borderColor
				);
			}
		}
	}

	private void drawWorkAreaInfo(GuiGraphics gg)
	{
		// Without a known work area size the default 5 x 5 footprint is shown
		if (blockEntity.workAreaSize == null) {
			this.workAreaInfo = "Working Area: 5 x " + MachineAreaBox.box_tree_harvester.height + " x 5";
		}
		else {
			// Width and depth come from the block entity and height from the fixed box, e.g. width
			// 7 and depth 9 give "Working Area: 7 x H x 9" with H that box's height.
			this.workAreaInfo = "Working Area: " + blockEntity.workAreaSize.width + " x " + MachineAreaBox.box_tree_harvester.height + " x " + blockEntity.workAreaSize.depth;
		}
		writeString(gg, workAreaInfo, WORK_AREA_INFO.textPos.x, WORK_AREA_INFO.textPos.y, WINDOW_PROPERTIES.COLOR.WORK_AREA.textColor);

	}
	//endregion


	//region m_88315_
	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick)
	{
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
		// Runs after the inherited rendering with the same mouse coordinates.
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}
	//endregion


	//region Mouse Hover
	private void handleMouseHover(int x, int y)
	{
		// Entry bounds are inclusive on all four edges and the first matching index wins; e.g.
		// windowPos.x 100, entry x 10 and width 20 accept mouse x from 110 to 130.
		for (int i = 0; i < machineItems.size(); i++) {
			if (x >= windowPos.x + SIDE_BAR.sideBarItemsPosList.get(i).x &&
				x <= windowPos.x + SIDE_BAR.sideBarItemsPosList.get(i).x + SIDE_BAR.ITEM.size.x &&
				y >= windowPos.y + SIDE_BAR.sideBarItemsPosList.get(i).y &&
				y <= windowPos.y + SIDE_BAR.sideBarItemsPosList.get(i).y + SIDE_BAR.ITEM.size.y) {
				hoverIndex = i;
				return;
			}
		}
		// Reached only when no entry contains the mouse, clearing any hover from the previous
		// pass.
		hoverIndex = -1;
	}
	//endregion


	//region Draw Labels
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY)
	{
	}
	//endregion


	//region Draw Helpers
	private void drawItemIcon(GuiGraphics gg, Item item, int x, int y)
	{
		GuiDrawFunctions.drawItemIcon(gg, this.f_96547_, windowPos, item, x, y);
	}

	private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height, Color fillColor, Color borderColor)
	{
		GuiDrawFunctions.drawRectangleWithBorder(gg, windowPos, xPos, yPos, width, height, fillColor, borderColor);
	}

	private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int width, int height, Color color)
	{
		GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, width, height, color);
	}

	private void writeString(GuiGraphics gg, String text, int x, int y, Color color)
	{
		GuiDrawFunctions.writeString(gg, this.f_96547_, windowPos, text, x, y, color);
	}
//endregion

}
