/*
 * Draws the block placer's screen from bordered rectangles and text, using the same
 * PlacerBreakerGuiFunctions layout as the block breaker screen; only the title and slot label
 * differ. init derives the shared origin windowPos by centering the main window on screen. The
 * private wrappers pass that origin, and the font for text, to GuiDrawFunctions on every call. Per
 * frame, the base render calls renderBg, which paints the frame, then the inventory boxes, then
 * the slot placeholder, and render finishes with the tooltip for whatever is hovered. The empty
 * renderLabels keeps the base screen from drawing its default title and inventory labels.
 */
package com.zaltavex.qdc_machines.common.gui;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_machines.common._3_containers.container_block_placer;

import static com.zaltavex.qdc_machines.common.gui.functions.PlacerBreakerGuiFunctions.*;
import com.zaltavex.qdc_machines.common.gui.functions.PlacerBreakerGuiFunctions.*;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;

public class Gui_block_placer extends AbstractContainerScreen<container_block_placer> {


    private Point windowPos = new Point(0,0); // used to correctly draw the positions as it is always the same
    private final String machineName = "Block Placer";

    public Gui_block_placer(container_block_placer screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    protected void init() {
        // Screen width and height are already set when init runs, and it runs again on resize.
        // With height 300 and a window 180 tall, y becomes 60.
        windowPos.x = (this.width / 2) - ( MAIN_WINDOW.size.x / 2);
        windowPos.y = (this.height / 2) - ( MAIN_WINDOW.size.y / 2 );
        super.init();
    }


    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTick) {

        super.render(gg, mouseX, mouseY, partialTick);
        // Drawn after super.render so it is not covered by the slots and items.
        this.renderTooltip(gg, mouseX, mouseY);

    }


    @Override
    protected void renderBg(GuiGraphics gg, float partialTick, int mouseX, int mouseY) {

        // The frame goes first; otherwise it would hide the inventory boxes and slot placeholder
        // drawn next.
        drawMainWindow(gg);
        drawInventory(gg);

        drawSlot(gg);
    }

    private void drawInventory(GuiGraphics gg){
        writeString(gg, "Inventory", INVENTORY.textPos.x, INVENTORY.textPos.y, WINDOW_PROPERTIES.COLOR.TITLE.textColor);
        for(int i = 0; i < INVENTORY.inventoryItemsPosList.size(); i++ ) {
            // Each listed position gets a white box with a gray border, offset by a fixed 62
            // across and 17 down.
            drawRectangleWithBorder(gg, INVENTORY.inventoryItemsPosList.get(i).x+62,
                    INVENTORY.inventoryItemsPosList.get(i).y+17,
                    INVENTORY.ITEM.bgSize.x,
                    INVENTORY.ITEM.bgSize.y,
                    Color.white, Color.gray);
        }
    }



    private void drawSlot(GuiGraphics gg) {

        // Offset one pixel into the result area so it lands inside the frame that drawMainWindow
        // paints for that area.
        drawRectangleWithBorder(gg,
                CORE_AREA.RESULT.pos.x + 1,
                CORE_AREA.RESULT.pos.y + 1,
                CORE_AREA.placeholderSize.x,
                CORE_AREA.placeholderSize.y,
                Color.white, Color.gray);

        writeString(gg, "To Place:", CORE_AREA.RESULT.textPos.x, CORE_AREA.RESULT.textPos.y, WINDOW_PROPERTIES.COLOR.TITLE.textColor);
    }

    /**
     * Layers the main background, then the title bar, title text, sidebar, inventory panel and
     * result area. The title is this literal rather than the constructor's title component.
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
        writeString(gg, "Block Placer",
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
     * The wrappers add windowPos, and the font for text, so the drawing code passes only layout
     * coordinates and colors.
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
