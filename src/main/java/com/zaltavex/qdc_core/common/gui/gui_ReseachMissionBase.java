/*
 * A client-only container screen that draws a 300 by 230 pausing window in the middle of the
 * screen and lists the research missions from the shared Qdc.MSBox.researchMissionBox.missionList,
 * nine to a page. renderBg re-centres windowPos on every frame, then paints the frame and the
 * current page, so a resize moves the window. The drawing helpers add windowPos, so their
 * coordinates are relative to the window's top-left corner. The page field is shared by the list
 * drawing and the Prev/Next buttons, and changePage rebuilds those buttons whenever it changes.
 */
package com.zaltavex.qdc_core.common.gui;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.researchMissionsBox.classes.ResearchMission;
import com.zaltavex.qdc_core.common.containers.container_ResearchMissionBase;
import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;

import java.awt.Color;
import java.awt.Point;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

//Research Mission Log: lists the research missions and how far each one is
@OnlyIn(value = Dist.CLIENT)
public class gui_ReseachMissionBase extends AbstractContainerScreen<container_ResearchMissionBase> {
    /**
     * Zero-based index of the page shown. Prev is added only when page > 0 and Next only before
     * the last page, so pressing a button keeps page inside the range that held when the buttons
     * were built.
     */
    private int page = 0;

    public gui_ReseachMissionBase(container_ResearchMissionBase screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }
    /**
     * The title bar height of 20, the row layout, the page label at y 211 and the buttons at y 206
     * all fit inside this height of 230.
     */
    private Point windowSize = new Point(300,230);
    private Point windowPos = new Point(0,0);

    @Override
    protected void init() {
        super.init();
        //the buttons are placed on the screen, so the window position is needed before they are made
        windowPos.x = this.width / 2 - windowSize.x / 2;
        windowPos.y = this.height / 2 - windowSize.y / 2;
        addButtons();
    }

    @Override
    public void removed() {
        super.removed();
    }

    @Override
    public boolean isPauseScreen() {
        // While this screen is open, a single-player game is paused.
        return true;
    }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
        // The parent render calls renderBg and renderLabels and draws the added buttons.
        super.render(gg, mouseX, mouseY, partialTicks);
    }
    @Override
    protected void renderLabels(GuiGraphics gg, int mouseX, int mouseY) {
        //Don`t overwrite this.
    }
    @Override
    protected void renderBg(GuiGraphics gg, float partialTicks, int x, int y) {
        //Setting the windows position according to the middle of the window size.
        windowPos.x = this.width / 2 - windowSize.x / 2;
        windowPos.y = this.height / 2 - windowSize.y / 2;
        // The window is filled first so that the list is painted on top of it.
        drawMainWindow(gg);
        drawMissionList(gg);
    }
    /*
    ===========================================================
    =================== MAIN GUI BACKGROUND ===================
    ===========================================================
     */
    public void drawMainWindow(GuiGraphics gg){
        drawRectangleWithBorder(gg,0,0,windowSize.x,windowSize.y,Color.black,Color.white);
        // The title bar is a second bordered box over the top 20 pixels of the full window.
        drawRectangleWithBorder(gg,0,0,windowSize.x,20,Color.black,Color.white);
        writeString(gg,"Research Mission Log",10,5,Color.cyan);
    }
    /*
    ===========================================================
    ==================== { Mission List } =====================
    ===========================================================
     */
    //9 missions on a page, each with its name, a progress bar and the found/total count
    private final int missionsPerPage = 9;
    private final int listStartY = 28;
    private final int rowHeight = 19;
    /**
     * Relative to each row's y. The found/total text starts at 150 + 100 + 5 = 255.
     */
    private final Point progressBarPos = new Point(150,0);
    private final Point progressBarSize = new Point(100,12);
    private void drawMissionList(GuiGraphics gg){
        // The list is read anew on every frame, so progress changes show without reopening the
        // screen.
        List<ResearchMission> missionList = Qdc.MSBox.researchMissionBox.missionList;
        for(int i = 0; i < missionsPerPage; i++){
            // For example, page 1 with i = 0 gives index 9, the first mission on the second page.
            int index = page * missionsPerPage + i;
            // Stops early on a short last page.
            if(index >= missionList.size())
                break;
            ResearchMission m = missionList.get(index);
            int y = listStartY + i * rowHeight;
            int found = m.discoveredItems.size();
            int total = m.missionItems.size();
            // A mission with no items has 0 >= 0, so it is drawn green as complete with 0/0.
            if(found >= total)
                writeString(gg,m.name,10,y + 2,Color.green);
            else
                writeString(gg,m.name,10,y + 2,Color.white);
            drawRectangleWithBorder(gg,progressBarPos.x,y + progressBarPos.y,progressBarSize.x,progressBarSize.y,Color.black,Color.white);
            // Checking total > 0 avoids dividing by zero. With found = 0 no fill is drawn.
            if(total > 0 && found > 0)
                drawRectangle(gg,progressBarPos.x + 1,y + progressBarPos.y + 1,(progressBarSize.x - 2) * found / total,progressBarSize.y - 2,Color.green);
            writeString(gg,found + "/" + total,progressBarPos.x + progressBarSize.x + 5,y + 2,Color.white);
        }
        writeStringCentred(gg,"Page " + (page + 1) + "/" + getPageCount(missionList.size()),windowSize.x / 2,211,Color.white);
    }
    private int getPageCount(int count){
        // Rounds up: 19 missions give (19 + 8) / 9 = 3 pages and 18 give 2. An empty list gives 0,
        // which max raises to 1, so the label reads "Page 1/1".
        return Math.max(1,(count + missionsPerPage - 1) / missionsPerPage);
    }
    //===============================================================================
    //===========================  <Buttons> ========================================
    //===============================================================================
    //The page buttons depend on the page shown, so they are made again on every change.
    private void addButtons(){
        if(page > 0)
            this.addRenderableWidget(Button.builder(Component.literal("Prev"), b -> changePage(-1))
                    .bounds(windowPos.x + 10,windowPos.y + 206,50,18).build());
        // Next sits 60 pixels in from the right edge, which is its 50-pixel width plus a 10-pixel
        // margin.
        if(page < getPageCount(Qdc.MSBox.researchMissionBox.missionList.size()) - 1)
            this.addRenderableWidget(Button.builder(Component.literal("Next"), b -> changePage(1))
                    .bounds(windowPos.x + windowSize.x - 60,windowPos.y + 206,50,18).build());
    }
    private void changePage(int step){
        page += step;
        // Removes every widget, old buttons included, before the new page's buttons are added;
        // without it, each press would stack another button pair. The new bounds use the windowPos
        // set by the last init or renderBg.
        this.clearWidgets();
        addButtons();
    }
    //===============================================================================
    //===========================  <Drawing Functions> ==============================
    //===============================================================================
    private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height, Color fillColor, Color borderColor){GuiDrawFunctions.drawRectangleWithBorder(gg,windowPos,xPos,yPos,width,height,fillColor,borderColor);}
    private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int width, int height, Color color){
        // Passes windowPos through, like the other helpers, so GuiDrawFunctions offsets the
        // window-relative x and y.
        GuiDrawFunctions.drawRectangle(gg,windowPos,xPos,yPos,width,height,color);
    }
    private void writeString(GuiGraphics gg, String text, int x, int y, Color color){
        // Uses the screen's own font for text measuring and drawing.
        GuiDrawFunctions.writeString(gg,font,windowPos,text,x,y,color);
    }
    private void writeStringCentred(GuiGraphics gg, String text, int x, int y, Color color){
        GuiDrawFunctions.writeStringCentred(gg,font,windowPos,text,x,y,color);
    }
}
