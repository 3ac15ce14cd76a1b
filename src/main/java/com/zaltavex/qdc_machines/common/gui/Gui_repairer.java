/*
 * Draws the screen for a repairer machine's container. On setup it computes an origin that centers
 * the main window and takes the machine's block entity from Qdc_Machines.lastMachineOpened. On
 * each background pass it paints the framed layout, the inventory cells, the repair slot and a
 * durability readout. Layout positions and colors come from the shared PlacerBreakerGuiFunctions
 * and MachinesGuiFunctions constants. Every drawing call goes through private wrappers that add
 * windowPos, so the coordinates here are relative to that origin. The readout reads the block
 * entity, so m_7856_ must run before any drawing.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_repairer;
import com.zaltavex.qdc_machines.common._3_containers.container_repairer;
import com.zaltavex.qdc_machines.common.gui.functions.MachinesGuiFunctions;
import com.zaltavex.qdc_machines.common.gui.functions.PlacerBreakerGuiFunctions;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

public class Gui_repairer extends AbstractContainerScreen<container_repairer> {
    
    // Decl ===================================================================
    
    private Point windowPos = new Point(0, 0);
    
    /**
     * Title text written into the title bar by drawMainWindow.
     */
    private final String machineName = "Item Repairer";
    
    /**
     * Stays null until m_7856_ fills it; drawToolTip dereferences it with no null check.
     */
    tile_entity_repairer blockEntity = null;
    
    public Gui_repairer(container_repairer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }
    
    @Override
    protected void m_7856_() {
        // Halves f_96543_ and subtracts half the main window width, e.g. 400/2 - 176/2 = 112;
        // integer division rounds odd halves down.
        windowPos.x = (this.f_96543_ / 2) - ( PlacerBreakerGuiFunctions.MAIN_WINDOW.size.x / 2);
        windowPos.y = (this.f_96544_ / 2) - ( PlacerBreakerGuiFunctions.MAIN_WINDOW.size.y / 2);
        // Update blockEntity
        if ( blockEntity == null ) blockEntity = (tile_entity_repairer) Qdc_Machines.lastMachineOpened;
        super.m_7856_();
    }
    
    @Override
    public void m_88315_(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(gg, mouseX, mouseY, partialTick);
        // m_280072_ gets the same mouse position once the superclass pass has finished.
        m_280072_(gg, mouseX, mouseY);
    }
    
    @Override
    protected void m_7286_(GuiGraphics gg, float partialTick, int mouseX, int mouseY) {
        // Order matters because each call paints over the previous ones: the frames go first so
        // the cells, slot and text stay visible on top.
        drawMainWindow(gg);
        drawInventory(gg);
        drawSlot(gg);
        drawToolTip(gg);
    }
    
    /**
     * Writes the label, then one white cell with a gray border per entry in inventoryItemsPosList;
     * with an empty list only the label appears.
     */
    private void drawInventory(GuiGraphics gg) {
        writeString(gg, "Inventory", PlacerBreakerGuiFunctions.INVENTORY.textPos.x, PlacerBreakerGuiFunctions.INVENTORY.textPos.y, PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
        for ( int i = 0; i < PlacerBreakerGuiFunctions.INVENTORY.inventoryItemsPosList.size(); i++ ) {
            // Each listed position is shifted by 62 and 17 before being offset again by windowPos
            // inside the wrapper.
            drawRectangleWithBorder(gg, PlacerBreakerGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).x + 62, PlacerBreakerGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).y + 17, PlacerBreakerGuiFunctions.INVENTORY.ITEM.bgSize.x, PlacerBreakerGuiFunctions.INVENTORY.ITEM.bgSize.y, Color.white, Color.gray);
        }
    }
    
    private void drawSlot(GuiGraphics gg) {
        // Inset by 1 from RESULT.pos, so the placeholder sits just inside the CORE_AREA frame that
        // drawMainWindow draws at that same position.
        drawRectangleWithBorder(gg, PlacerBreakerGuiFunctions.CORE_AREA.RESULT.pos.x + 1, PlacerBreakerGuiFunctions.CORE_AREA.RESULT.pos.y + 1, PlacerBreakerGuiFunctions.CORE_AREA.placeholderSize.x, PlacerBreakerGuiFunctions.CORE_AREA.placeholderSize.y, Color.white, Color.gray);
        writeString(gg, "Repair Item:", PlacerBreakerGuiFunctions.CORE_AREA.RESULT.textPos.x, PlacerBreakerGuiFunctions.CORE_AREA.RESULT.textPos.y, PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
    }
    
    private void drawMainWindow(GuiGraphics gg) {
        // Main window
        drawRectangleWithBorder(gg, PlacerBreakerGuiFunctions.MAIN_WINDOW.drawPos.x, PlacerBreakerGuiFunctions.MAIN_WINDOW.drawPos.y, PlacerBreakerGuiFunctions.MAIN_WINDOW.drawSize.x, PlacerBreakerGuiFunctions.MAIN_WINDOW.drawSize.y,
                PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.fill, PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.border
        );
        // Title
        drawRectangleWithBorder(gg, PlacerBreakerGuiFunctions.TITLE.pos.x, PlacerBreakerGuiFunctions.TITLE.pos.y, PlacerBreakerGuiFunctions.TITLE.size.x, PlacerBreakerGuiFunctions.TITLE.size.y,
                PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border
        );
        writeString(gg, machineName, PlacerBreakerGuiFunctions.TITLE.textPos.x, PlacerBreakerGuiFunctions.TITLE.textPos.y, PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);
        // Side bar
        drawRectangleWithBorder(gg, PlacerBreakerGuiFunctions.SIDE_BAR.pos.x, PlacerBreakerGuiFunctions.SIDE_BAR.pos.y, PlacerBreakerGuiFunctions.SIDE_BAR.size.x, PlacerBreakerGuiFunctions.SIDE_BAR.size.y,
                PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border
        );
        // Inventory
        drawRectangleWithBorder(gg, PlacerBreakerGuiFunctions.INVENTORY.pos.x, PlacerBreakerGuiFunctions.INVENTORY.pos.y, PlacerBreakerGuiFunctions.INVENTORY.size.x, PlacerBreakerGuiFunctions.INVENTORY.size.y,
                PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border
        );
        // Framed with CORE_AREA.size but placed at RESULT.pos, which is also the anchor drawSlot
        // uses.
        drawRectangleWithBorder(gg, PlacerBreakerGuiFunctions.CORE_AREA.RESULT.pos.x, PlacerBreakerGuiFunctions.CORE_AREA.RESULT.pos.y, PlacerBreakerGuiFunctions.CORE_AREA.size.x, PlacerBreakerGuiFunctions.CORE_AREA.size.y,
                PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, PlacerBreakerGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border
        );
        // workArea
        drawRectangleWithBorder(gg, MachinesGuiFunctions.WORK_AREA_INFO.pos.x, MachinesGuiFunctions.WORK_AREA_INFO.pos.y, MachinesGuiFunctions.WORK_AREA_INFO.size.x, MachinesGuiFunctions.WORK_AREA_INFO.size.y,
                MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border
        );
    }
    
    /**
     * Color of the durability readout; kept separately from the layout constants.
     */
    private Color toolTipColor = Color.white;
    
    
    private void drawToolTip(GuiGraphics gg) {
        // Shows remaining over maximum: with maxLevel 100 and curDamage 30 it prints "70/100"; the
        // leading empty string turns the sum into text.
        writeString(gg, "" + (blockEntity.maxLevel - blockEntity.curDamage) + "/" + blockEntity.maxLevel, MachinesGuiFunctions.WORK_AREA_INFO.textPos.x, MachinesGuiFunctions.WORK_AREA_INFO.textPos.y, toolTipColor);
    }
    
    /**
     * The empty body replaces the superclass method, so it draws nothing here; every label is
     * drawn in the background pass.
     */
    @Override
    protected void m_280003_(GuiGraphics gg, int mouseX, int mouseY) {
    }
    
    private void drawItemIcon(GuiGraphics gg, Item item, int x, int y) {
        // Passes f_96547_ and windowPos, so x and y are offsets from the window origin.
        GuiDrawFunctions.drawItemIcon(gg, this.f_96547_, windowPos, item, x, y);
    }
    
    private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height, Color fillColor, Color borderColor){
        // Like the other wrappers, adds windowPos so callers can give coordinates relative to the
        // window.
        GuiDrawFunctions.drawRectangleWithBorder(gg, windowPos, xPos, yPos, width, height, fillColor, borderColor);
    }
    
    private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int width, int height, Color color){
        GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, width, height, color);
    }
    
    /**
     * Text is placed relative to windowPos in the same way as the rectangles, so labels move with
     * the window when it is re-centered.
     */
    private void writeString(GuiGraphics gg, String text, int x, int y, Color color) {
        GuiDrawFunctions.writeString(gg, this.f_96547_, windowPos, text, x, y, color);
    }
    
    
}
