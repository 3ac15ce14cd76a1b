/*
 * Draws the disassembler machine's screen from flat rectangles and text, placed by layout
 * constants from MachinesGuiFunctions. Before the superclass setup, the first override picks up
 * the disassembler block entity from the static Qdc_Machines.lastMachineOpened and centres a
 * window origin. Every draw helper passes that origin to GuiDrawFunctions, so all layout
 * coordinates are relative to it. Each background pass paints the panels, the slot backgrounds,
 * the speed meter and then a status line, reading the block entity's flags freshly every frame.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_disassembler;
import com.zaltavex.qdc_machines.common._3_containers.container_disassembler;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

public class Gui_disassembler extends AbstractContainerScreen<container_disassembler>
{

	/**
	 * Title text written into the title panel on every background pass.
	 */
	private final String machineName = "Auto Disassembler";

	// main window to draw on (as coordinate origin)
	private Point windowPos = new Point(0, 0);

	/**
	 * Status text held between generateToolTip and drawToolTip; it is rebuilt every frame, so the
	 * empty start value is never drawn.
	 */
	private String toolTip = "";

	/**
	 * Shared by the status line and the speed meter, which both read it without a null check; it
	 * is only assigned during the setup override below.
	 */
	tile_entity_disassembler blockEntity = null;

	// -----------------------------<< CONSTRUCTOR >>-----------------------------
	public Gui_disassembler(container_disassembler screenContainer, Inventory inv, Component titleIn)
	{
		super(screenContainer, inv, titleIn);
	}

	// *******************************************************************************
	// *********************************** OVERRIDE **********************************
	// *******************************************************************************

	// ========================<< Initialize GUI >>============================
	@Override
	protected void m_7856_()
	{
		// initiate disassembler block that calls the GUI.
		if (Qdc_Machines.lastMachineOpened instanceof tile_entity_disassembler)
		{
			// If the last opened machine is not a disassembler, blockEntity keeps its previous
			// value, which is null on a fresh screen.
			blockEntity = (tile_entity_disassembler) Qdc_Machines.lastMachineOpened;
		}

		// set window center of GUI
		windowPos.x = (this.f_96543_ / 2) - (MachinesGuiFunctions.MAIN_WINDOW.size.x / 2);
		// Integer division truncates: if f_96544_ were 255 and MAIN_WINDOW.size.y were 166, y =
		// 127 - 83 = 44.
		windowPos.y = (this.f_96544_ / 2) - (MachinesGuiFunctions.MAIN_WINDOW.size.y / 2);

		// The origin and block entity are set first, so they are ready before the superclass
		// finishes its own setup.
		super.m_7856_();
	}
	
	//================================<< MOUSE CLICKED >>=============================
	@Override
	public boolean m_6375_(double x, double y, int button)
	{
		return super.m_6375_(x, y, button);
	}

	// ================================<< MAIN: drawing all >>===========================
	@Override
	protected void m_7286_(GuiGraphics gg, float partialTick, int x, int y)
	{
		// Order matters: the panels go down first, so the inventory slots, the meter and the
		// status text drawn afterwards sit on top of them.
		drawMainWindow(gg);

		drawInventory(gg);

		drawSpeedCoreWindow(gg);

		handleMouseHover(x, y);

		drawToolTip(gg);
	}

	/**
	 * Paired with toolTip; red for a blocking fault, green while working, blue when idle.
	 */
	private Color toolTipColor = Color.white;

	/**
	 * Checks run in priority order and the first failing one wins: an unpowered block shows the
	 * redstone message even if the chest and particles are also missing. tickPerc is appended
	 * as-is, so with isWorking true and tickPerc 40 the text reads "Working... 40%".
	 */
	private void generateToolTip()
	{
		if (blockEntity.powered == false)
		{
			toolTip = "No redstone signal!!";
			toolTipColor = Color.red;
		}
		else if (blockEntity.hasChest == false)
		{
			toolTip = "Chest not found!!";
			toolTipColor = Color.red;
		}
		else if (blockEntity.hasCharges == false)
		{
			toolTip = "No Particles!!!!";
			toolTipColor = Color.red;
		}
		else if (blockEntity.isWorking)
		{

			toolTip = "Working... " + blockEntity.tickPerc + "%";
			toolTipColor = Color.green;
		}
		else
		{
			toolTip = "Idle... " + blockEntity.tickPerc + "%";
			toolTipColor = Color.blue;
		}
	}

	private void drawToolTip(GuiGraphics gg)
	{
		// Regenerating here, just before writing, keeps the text in step with the block entity's
		// current flags.
		generateToolTip();
		writeString(gg, toolTip, MachinesGuiFunctions.TOOL_TIP.textPos.x, MachinesGuiFunctions.TOOL_TIP.textPos.y,
					toolTipColor);
	}

	private void drawMainWindow(GuiGraphics gg)
	{
		// The main window uses drawPos and drawSize, while the centring in the setup override uses
		// MAIN_WINDOW.size.
		drawRectangleWithBorder(gg, MachinesGuiFunctions.MAIN_WINDOW.drawPos.x, MachinesGuiFunctions.MAIN_WINDOW.drawPos.y,
								MachinesGuiFunctions.MAIN_WINDOW.drawSize.x, MachinesGuiFunctions.MAIN_WINDOW.drawSize.y,
				
						MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.fill,
					MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.border);

		// title window
		drawRectangleWithBorder(gg, MachinesGuiFunctions.TITLE.pos.x, MachinesGuiFunctions.TITLE.pos.y,
								MachinesGuiFunctions.TITLE.size.x, MachinesGuiFunctions.TITLE.size.y,
								MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
					MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
		writeString(gg, machineName, MachinesGuiFunctions.TITLE.textPos.x, MachinesGuiFunctions.TITLE.textPos.y,
				MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);

		drawRectangleWithBorder(gg, MachinesGuiFunctions.SIDE_BAR.pos.x, MachinesGuiFunctions.SIDE_BAR.pos.y,
								MachinesGuiFunctions.SIDE_BAR.size.x, MachinesGuiFunctions.SIDE_BAR.size.y,
								MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
					MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

		drawRectangleWithBorder(gg, MachinesGuiFunctions.INVENTORY.pos.x, MachinesGuiFunctions.INVENTORY.pos.y,
				MachinesGuiFunctions.INVENTORY.size.x, MachinesGuiFunctions.INVENTORY.size.y,
				MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
					MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

		drawRectangleWithBorder(gg, MachinesGuiFunctions.TOOL_TIP.pos.x, MachinesGuiFunctions.TOOL_TIP.pos.y,
								MachinesGuiFunctions.TOOL_TIP.size.x, MachinesGuiFunctions.TOOL_TIP.size.y,
								MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
								MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

		// Frame for the speed core: its position comes from CORE_SPEED, but its size is the shared
		// CORE_AREA.size.
		drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.y,
				MachinesGuiFunctions.CORE_AREA.size.x, MachinesGuiFunctions.CORE_AREA.size.y,
				MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
					MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
	}

	private void drawInventory(GuiGraphics gg)
	{
		writeString(gg, "Inventory", MachinesGuiFunctions.INVENTORY.textPos.x, MachinesGuiFunctions.INVENTORY.textPos.y,
				MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);

		for (int i = 0; i < MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.size(); i++)
		{
			// Each slot background is shifted by a fixed 62 across and 17 down from its listed
			// position, with white fill and gray border at ITEM.bgSize.
			drawRectangleWithBorder(gg, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).x + 62,
									MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).y + 17,
									MachinesGuiFunctions.INVENTORY.ITEM.bgSize.x, MachinesGuiFunctions.INVENTORY.ITEM.bgSize.y,
					Color.white, Color.gray);
		}
	}

	private void drawSpeedCoreWindow(GuiGraphics gg)
	{

		// Placeholder box set one unit right and down from the core frame's origin.
		drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.x + 1, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.y + 1,
				MachinesGuiFunctions.CORE_AREA.placeholderSize.x, MachinesGuiFunctions.CORE_AREA.placeholderSize.y,
				Color.white, Color.gray);

		writeString(gg, "Speed Core", MachinesGuiFunctions.CORE_AREA.CORE_SPEED.textPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.textPos.y,
				MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);

		for (int i = 0; i < MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.size(); i++)
		{
			// Segments 0 through speed are lit. With speed 0 only the first segment is active;
			// with speed 2, three are. A negative speed lights none, and any speed at or above the
			// segment count lights all.
			if (i <= blockEntity.speed)
			{
				drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y,
						MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y,
						MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.activeColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
			}
			else
			{
				drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y,
						MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y,
						MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.inactiveColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
			}
		}
	}

	// -----------------------------<< RENDER HOVERED ITEMS TOOLTIP >>-----------------------------
	@Override
	public void m_88315_(GuiGraphics gg, int x, int y, float partialTick)
	{
		// m_280072_ runs after the full superclass pass, so whatever it draws lands above
		// everything else on the screen.
		super.m_88315_(gg, x, y, partialTick);
		this.m_280072_(gg, x, y);
	}

	// -----------------------------<< MOUSE HOVER >>-----------------------------
	private void handleMouseHover(int x, int y)
	{
	}

	/**
	 * With this body left empty, the superclass version never runs, so the only labels on screen
	 * are the ones writeString adds during the background pass.
	 */
	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY)
	{ // No text displayed
	}

	// *******************************************************************************
	// ****************************<< EXTRA FUNCTIONS >>******************************
	// *******************************************************************************
	// -----------------------------<< Draw items icon >>-----------------------------
	private void drawItemIcon(GuiGraphics gg, Item item, int xPos, int yPos)
	{
		// f_96547_ and windowPos are forwarded, so xPos and yPos are window-relative like the rest
		// of the layout.
		GuiDrawFunctions.drawItemIcon(gg, this.f_96547_, windowPos, item, xPos, yPos);
	}

	// -----------------------------<< RECTANGLE >>-----------------------------
	private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int xSize, int ySize, Color baseColor,
												Color borderColor)
	{
		// Every panel in this class goes through here, which is what makes the layout constants
		// relative to the centred windowPos.
		GuiDrawFunctions.drawRectangleWithBorder(gg, windowPos, xPos, yPos, xSize, ySize, baseColor, borderColor);
	}

	private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int xSize, int ySize, Color color)
	{
		// Same window-relative convention as drawRectangleWithBorder, but with a single fill color
		// and no border.
		GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, xSize, ySize, color);
	}

	// -----------------------------<< STRING >>-----------------------------
	private void writeString(GuiGraphics gg, String key, int xPos, int yPos, Color color)
	{
		// key is written as given; f_96547_ and windowPos are passed along so the text is placed
		// relative to the window origin.
		GuiDrawFunctions.writeString(gg, this.f_96547_, windowPos, key, xPos, yPos, color);
	}

}
