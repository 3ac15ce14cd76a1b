/*
 * Draws the block breaker's screen entirely from bordered rectangles and text rather than a
 * texture. init centers a shared origin, windowPos, from the main window size. Every drawing call
 * goes through private wrappers that hand that origin to GuiDrawFunctions along with layout
 * coordinates from the static PlacerBreakerGuiFunctions constants. Each frame, render lets the
 * base screen call renderBg, which paints the window frame first and the inventory and result
 * placeholders over it, and then draws the hovered-item tooltip last. renderLabels is overridden
 * empty, so the base screen's default title and inventory labels are not drawn.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_machines.common._3_containers.container_block_breaker;

import static com.zaltavex.qdc_machines.common.gui.functions.PlacerBreakerGuiFunctions.*;
import com.zaltavex.qdc_machines.common.gui.functions.PlacerBreakerGuiFunctions.*;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

public class Gui_block_breaker extends AbstractContainerScreen<container_block_breaker> {


    private Point windowPos = new Point(0,0); // used to correctly draw the positions as it is always the same
    private final String machineName = "Block Breaker";

    public Gui_block_breaker(container_block_breaker screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    protected void init() {
        // Runs after the screen's width and height are set, so the origin follows each resize. For
        // example, a 400-wide screen with a 200-wide window puts x at 100.
        windowPos.x = (this.width / 2) - ( MAIN_WINDOW.size.x / 2);
        windowPos.y = (this.height / 2) - ( MAIN_WINDOW.size.y / 2 );
        super.init();
    }


    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {

        super.render(gg, mouseX, mouseY, partialTick);
        // Called after super.render so the tooltip sits above the slots and items.
        this.renderTooltip(gg, mouseX, mouseY);

    }


    @Override
    protected void renderBg(GuiGraphics gg, float partialTick, int mouseX, int mouseY) {

        // Order matters: the frame must be painted before the placeholders, or it would cover
        // them.
        drawMainWindow(gg);
        drawInventory(gg);

        drawSlot(gg);
    }

    private void drawInventory(GuiGraphics gg){
        writeString(gg, "Inventory", INVENTORY.textPos.x, INVENTORY.textPos.y, WINDOW_PROPERTIES.COLOR.TITLE.textColor);
        for(int i = 0; i < INVENTORY.inventoryItemsPosList.size(); i++ ) {
            // Draws one white, gray-bordered box per listed inventory position, moved by a fixed
            // 62, 17 from that position.
            drawRectangleWithBorder(gg, INVENTORY.inventoryItemsPosList.get(i).x+62,
                    INVENTORY.inventoryItemsPosList.get(i).y+17,
                    INVENTORY.ITEM.bgSize.x,
                    INVENTORY.ITEM.bgSize.y,
                    Color.white, Color.gray);
        }
    }



    private void drawSlot(GuiGraphics gg) {

        // Shifted one pixel from the result area's corner so the placeholder sits inside the frame
        // drawn for that area in drawMainWindow.
        drawRectangleWithBorder(gg,
                CORE_AREA.RESULT.pos.x + 1,
                CORE_AREA.RESULT.pos.y + 1,
                CORE_AREA.placeholderSize.x,
                CORE_AREA.placeholderSize.y,
                Color.white, Color.gray);

        writeString(gg, "Items Picked", CORE_AREA.RESULT.textPos.x, CORE_AREA.RESULT.textPos.y, WINDOW_PROPERTIES.COLOR.TITLE.textColor);
    }

    /**
     * Paints the title bar, sidebar, inventory panel and result area over the main background,
     * each in the shared global colors. The title text is this literal, not the title component
     * passed to the constructor.
     */
    private void drawMainWindow(GuiGraphics gg) {
        //Draw Window BG
        drawRectangleWithBorder(gg,
                MAIN_WINDOW.drawPos.x,
                MAIN_WINDOW.drawPos.y,
                MAIN_WINDOW.drawSize.x,
                MAIN_WINDOW.drawSize.y,
                WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.fill,
                WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.border);
        //Draw Window Title bg
        drawRectangleWithBorder(gg,
                TITLE.pos.x, TITLE.pos.y,
                TITLE.size.x,
                TITLE.size.y,
                WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                WINDOW_PROPERTIES.COLOR.GLOBAL.border);
        //Draw Window Title
        writeString(gg, "Block Breaker",
                TITLE.textPos.x,
                TITLE.textPos.y,
                WINDOW_PROPERTIES.COLOR.TITLE.textColor);

        //SIDEBAR
        drawRectangleWithBorder(gg,
                SIDE_BAR.pos.x,
                SIDE_BAR.pos.y,
                SIDE_BAR.size.x,
                SIDE_BAR.size.y,
                WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                WINDOW_PROPERTIES.COLOR.GLOBAL.border);

        //Inventory
        drawRectangleWithBorder(gg,
                INVENTORY.pos.x,
                INVENTORY.pos.y,
                INVENTORY.size.x,
                INVENTORY.size.y,
                WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                WINDOW_PROPERTIES.COLOR.GLOBAL.border);

        //Output Slot
        drawRectangleWithBorder(gg,
                CORE_AREA.RESULT.pos.x,
                CORE_AREA.RESULT.pos.y,
                CORE_AREA.size.x,
                CORE_AREA.size.y,
                WINDOW_PROPERTIES.COLOR.GLOBAL.fill,
                WINDOW_PROPERTIES.COLOR.GLOBAL.border);
    }


    @Override
    protected void renderLabels(GuiGraphics gg, int mouseX, int mouseY) {
    }

    private void drawItemIcon(GuiGraphics gg, Item item, int x, int y){
        GuiDrawFunctions.drawItemIcon(gg, font, windowPos, item, x, y);
    }

    /**
     * Every wrapper passes windowPos, and the text ones also pass the screen font, so callers give
     * only layout coordinates and colors.
     */
    private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height,
                                         Color fillColor, Color borderColor){
        GuiDrawFunctions.drawRectangleWithBorder(gg, windowPos, xPos, yPos, width, height, fillColor, borderColor);
    }

    private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int width, int height, Color color){
        GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, width, height, color);
    }

    private void writeString(GuiGraphics gg, String text, int x, int y, Color color){
        GuiDrawFunctions.writeString(gg, font, windowPos, text, x, y, color);
    }
}
