/*
 * Client-only screen that lets the player pick one recipe window from Qdc_Core.qdc_Recipe_Box,
 * browse its result items in a grid, inspect what each one needs, and assemble one by clicking it.
 * Each frame, renderBg recentres the 400x230 panel and draws either the mod list or the item grid
 * with its requirement panels. It then runs a hit test that stores the hovered row, item or back
 * button in fields. mouseClicked acts only on those stored hover fields, not on the click
 * coordinates. Assembling edits the client inventory and sends every changed slot to the server in
 * a saveInventoryPacket.
 */
package com.zaltavex.qdc_core.common.gui;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.Qdc_Core;
import com.zaltavex.qdc_core.common.containers.container_QdcAssembler;
import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_core.network.NetworkHandler;
import com.zaltavex.qdc_core.network.packets.saveInventoryPacket;
import com.zaltavex.qdc_global.qdc_assembler.classes.ModWindow;
import com.zaltavex.qdc_global.qdc_assembler.classes.QdcRecipe;
import com.zaltavex.qdc_global.qdc_functons.QdcAssemblerFunctions;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

@OnlyIn(value = Dist.CLIENT)
public class gui_QdcAssembler extends AbstractContainerScreen<container_QdcAssembler> {
    public enum windowType{
        MODS_SELECTION,  //display the different recipe box files and click on one to select it.
        ITEM_SELECTION //display the items available in the selected recipe box.
    }
    public enum hoverType{
        ITEM,
        BTN_MOD_SELECTION,
        BTN_CRAFT,
        NONE
    }
    /**
     * renderBg reassigns this every frame from selectedModIndex, so selectedModIndex is the real
     * switch; mouseClicked reads this field to pick which click handling runs.
     */
    private windowType curWindow = windowType.MODS_SELECTION;
    private hoverType curHoverSection = hoverType.NONE;
    /**
     * Index into qdc_Recipe_Box.windowList of the chosen recipe window; -1 means the mod list is
     * shown. handleModSelectionClick sets it and the back button clears it.
     */
    private int selectedModIndex = -1;
    private Player player;
    private Inventory inv;
    private ArrayList<Integer> emptySlotIndex;
    private boolean hasEnoughInventorySpace;
    /**
     * Index of the hovered entry in curModWindow.windowItems, or -1. getMainItemHoverIndex writes
     * it near the end of each renderBg, and the next frame's drawing and mouseClicked read it.
     */
    int mainItemHoverIndex = -1;
    /**
     * Cell size handed to generateIconPosList for the four requirement lists built in init.
     */
    Point RequiredItemIconSize = new Point(20,16);


    public gui_QdcAssembler(container_QdcAssembler screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        player = inv.player;
        this.inv = inv;
    }
    /**
     * Panel size in GUI units. renderBg centres the panel with it, and the fixed layout offsets
     * assume this width; for example, the back button at x 350 with width 48 ends at 398.
     */
    private Point windowSize = new Point(400,230);
    /**
     * Top-left corner of the panel on screen. Every drawing wrapper offsets by it, so all layout
     * points in this class are panel-relative.
     */
    private Point windowPos = new Point(0,0);


    @Override
    protected void init() {
        // Each requirement panel gets its own position list, built here with the same arguments.
        // The icon and name drawers place at most as many entries as each list holds.
        itemsDiscoveredPos = QdcAssemblerFunctions.generateIconPosList(5,1,RequiredItemIconSize);
        itemsNotDiscoveredPos = QdcAssemblerFunctions.generateIconPosList(5,1,RequiredItemIconSize);
        itemsHavePos = QdcAssemblerFunctions.generateIconPosList(5,1,RequiredItemIconSize);
        itemsNeedPos = QdcAssemblerFunctions.generateIconPosList(5,1,RequiredItemIconSize);
        super.init();
    }

    @Override
    public void removed() {
        super.removed();
    }

    @Override
    public boolean isPauseScreen() {
        // Returning true pauses a single-player game while the assembler is open.
        return true;
    }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
        super.render(gg, mouseX, mouseY, partialTicks);
    }
    /**
     * Left empty so the base class does not draw its default title and inventory labels over the
     * custom panel.
     */
    @Override
    protected void renderLabels(GuiGraphics gg, int mouseX, int mouseY) {
        //Don`t overwrite this.
    }
    /**
     * Drives the whole screen: x and y here are the mouse position. The hit tests run after
     * drawing, so the hover highlights and the crafting panel shown in a frame come from the hover
     * state found in the previous frame.
     */
    @Override
    protected void renderBg(GuiGraphics gg, float partialTicks, int x, int y) {
        //Setting the windows position according to the middle of the window size.
       windowPos.x = this.width / 2 - windowSize.x / 2;
       // Centring example: on a scaled screen of 480x270 the panel lands at x 240-200=40 and y
       // 135-115=20. Both axes are recomputed every frame.
       windowPos.y = this.height / 2 - windowSize.y / 2;
       drawMainWindow(gg);

       // Row positions are built lazily on the first frame and sized to the windowList length at
       // that moment.
       if(modWindowNamePos == null){
           loadModSelectionList();     //generate the mod list window position
       }
       // While a mod is selected the item grid is drawn, and the crafting panels appear only while
       // an item is hovered.
       if(selectedModIndex > -1){
           curWindow = windowType.ITEM_SELECTION;
           drawMainItemsWindow(gg);
           if(mainItemHoverIndex > -1)
               drawCraftingWindow(gg);
           // Hover detection runs before the tooltip so that generateToolTip sees this frame's
           // item index.
           getMainItemHoverIndex(x,y);
           generateToolTip();
       }else{
           curWindow = windowType.MODS_SELECTION;
           drawModSelectionWindow(gg);
           getModSelectionItemHoverIndex(x,y);
       }
       // Refreshes the selected window's recipes on every frame, after this frame's drawing is
       // done.
       if(selectedModIndex > -1)
           Qdc_Core.qdc_Recipe_Box.windowList.get(selectedModIndex).updateAllWindowRecipes();
    }
    /*
    ===========================================================
    =================== MAIN GUI BACKGROUND ===================
    ===========================================================
     */
    boolean isHoveringOnBackButton = false;
    /**
     * Draws the full panel and a 20-high title bar over its top. Only while a mod is selected does
     * it add a back button, whose outline and text turn red while isHoveringOnBackButton is set.
     */
    public void drawMainWindow(GuiGraphics gg){
        drawRectangleWithBorder(gg,0,0,windowSize.x,windowSize.y,Color.black,Color.white);
        drawRectangleWithBorder(gg,0,0,windowSize.x,20,Color.black,Color.white);
        writeString(gg,"Qdc Mods Assembler",10,5,Color.cyan);

        if(selectedModIndex > -1){
            if(isHoveringOnBackButton){
                drawRectangleWithBorder(gg,350,22,48,18,Color.black,Color.red);
                writeString(gg,"Back",355,27,Color.red);
            }else{
                drawRectangleWithBorder(gg,350,22,48,18,Color.black,Color.white);
                writeString(gg,"Back",355,27,Color.white);
            }
        }
    }
    /*
    ===========================================================
    =================== { Mod Selection Window } ==============
    ===========================================================
     */
    public void drawModSelectionWindow(GuiGraphics gg){
        // Each windowList entry gets a 380x20 row at its precomputed position, with its name
        // centred on the panel's middle x. The row under modHoverIndex is drawn green instead of
        // white.
        writeString(gg,"Mods Selection",10,25,Color.red);
        for(int i = 0; i < modWindowNamePos.length;i++){
            if(modHoverIndex == i){
                drawRectangleWithBorder(gg,modWindowNamePos[i].x,modWindowNamePos[i].y,modWindowNameSize.x,modWindowNameSize.y,Color.black,Color.green);
                writeStringCentred(gg,Qdc_Core.qdc_Recipe_Box.windowList.get(i).windowName,windowSize.x /2,modWindowNamePos[i].y + 5,Color.green);
            }else{
                drawRectangleWithBorder(gg,modWindowNamePos[i].x,modWindowNamePos[i].y,modWindowNameSize.x,modWindowNameSize.y,Color.black,Color.white);
                writeStringCentred(gg,Qdc_Core.qdc_Recipe_Box.windowList.get(i).windowName,windowSize.x /2,modWindowNamePos[i].y + 5,Color.white);
            }
        }
    }
    /*
    ===========================================================
    ================= { Crafting Main Window } ================
    ===========================================================
     */
    Point discoveredItemsWindowPos = new Point(240,40);
    /**
     * These heights and the y values of the lower three panels are only starting values;
     * drawCraftingWindow overwrites them on every call.
     */
    Point discoveredItemsWindowSize = new Point(150,35);
    Point undiscoveredItemsWindowPos = new Point(240,80);
    Point undiscoveredItemsWindowSize = new Point(150,35);
    Point inventoryItemsHaveWindowPos = new Point(240,120);
    Point inventoryItemsHaveWindowSize = new Point(150,35);
    Point inventoryItemsNeedWindowPos = new Point(240,160);
    Point inventoryItemsNeedWindowSize = new Point(150,35);
    /**
     * Fixed panel for the five particle counts below the item grid; the particle icon positions
     * further down are derived from it.
     */
    Point requiredParticlesWindowPos = new Point(5,175);
    Point requiredParticlesWindowSize = new Point(230,50);
    List<Point> itemsDiscoveredPos;
    List<Point> itemsNotDiscoveredPos;
    List<Point> itemsHavePos;
    List<Point> itemsNeedPos;
    /**
     * Sizes each requirement panel from its item count and stacks the four so that each starts
     * where the one above ends. It then writes the headings with their counts and draws the icons
     * and the particle panel.
     */
    public void drawCraftingWindow(GuiGraphics gg){
        int yGap = 5;
        //write the headings
        discoveredItemsWindowSize.y = getHeight(curModWindow.windowItems.get(mainItemHoverIndex).displayData.discoveredItems.size());
        undiscoveredItemsWindowSize.y = getHeight(curModWindow.windowItems.get(mainItemHoverIndex).displayData.undiscoveredItems.size());
        inventoryItemsHaveWindowSize.y = getHeight(curModWindow.windowItems.get(mainItemHoverIndex).displayData.haveInvItem.size());
        inventoryItemsNeedWindowSize.y = getHeight(curModWindow.windowItems.get(mainItemHoverIndex).displayData.missingInvItem.size());
        // Stacking example: with 2 discovered items the first panel is 15+2*22=59 high, so the
        // undiscovered panel starts at 40+59=99.
        undiscoveredItemsWindowPos.y = discoveredItemsWindowPos.y + discoveredItemsWindowSize.y;
        inventoryItemsHaveWindowPos.y = undiscoveredItemsWindowPos.y + undiscoveredItemsWindowSize.y;
        inventoryItemsNeedWindowPos.y = inventoryItemsHaveWindowPos.y + inventoryItemsHaveWindowSize.y;

        writeString(gg,"Discovered Items ("+curModWindow.windowItems.get(mainItemHoverIndex).displayData.discoveredItems.size()+")",discoveredItemsWindowPos.x + 5,discoveredItemsWindowPos.y + yGap - 2,Color.cyan);
        writeString(gg,"Undiscovered Items ("+curModWindow.windowItems.get(mainItemHoverIndex).displayData.undiscoveredItems.size()+")",undiscoveredItemsWindowPos.x + 5,undiscoveredItemsWindowPos.y + yGap - 2,Color.cyan);
        writeString(gg,"Inventory Items Have ("+curModWindow.windowItems.get(mainItemHoverIndex).displayData.haveInvItem.size()+")",inventoryItemsHaveWindowPos.x + 5,inventoryItemsHaveWindowPos.y + yGap - 2,Color.cyan);
        writeString(gg,"Inventory Items Missing ("+curModWindow.windowItems.get(mainItemHoverIndex).displayData.missingInvItem.size()+")",inventoryItemsNeedWindowPos.x + 5,inventoryItemsNeedWindowPos.y + yGap - 2,Color.cyan);

        writeString(gg,"Required Particles",requiredParticlesWindowPos.x + 5,requiredParticlesWindowPos.y + yGap - 2,Color.cyan);

        //draw the icons here
        if(mainItemHoverIndex > -1)
            drawRequirementsIcons(gg);
        // The particle panel draws only once generateToolTip has set curRecipe, which happens
        // while an item is hovered.
        drawParticleWindow(gg);
    }
    /**
     * Panel height is a 15-unit heading plus 22 units per listed item. Zero items gives just the
     * heading: 15.
     */
    private int getHeight(int count){
        int headingHeight = 15;
        int gapBetweenItems = 22;
        return headingHeight + count * gapBetweenItems;
    }
    /**
     * Draws all four lists' icons first and their name boxes after. Green marks discovered and
     * held items; red marks undiscovered and missing ones.
     */
    public void drawRequirementsIcons(GuiGraphics gg){
        if(mainItemHoverIndex > -1){
            //draw icons
            drawItemIconList(gg,discoveredItemsWindowPos,itemsDiscoveredPos,curModWindow.windowItems.get(mainItemHoverIndex).displayData.discoveredItems);
            drawItemIconList(gg,undiscoveredItemsWindowPos,itemsNotDiscoveredPos,curModWindow.windowItems.get(mainItemHoverIndex).displayData.undiscoveredItems);
            drawItemIconList(gg,inventoryItemsHaveWindowPos,itemsHavePos,curModWindow.windowItems.get(mainItemHoverIndex).displayData.haveInvItem);
            drawItemIconList(gg,inventoryItemsNeedWindowPos,itemsNeedPos,curModWindow.windowItems.get(mainItemHoverIndex).displayData.missingInvItem);
            //write names
            writeItemIconNameList(gg,discoveredItemsWindowPos,itemsDiscoveredPos,curModWindow.windowItems.get(mainItemHoverIndex).displayData.discoveredItems,Color.green);
            writeItemIconNameList(gg,undiscoveredItemsWindowPos,itemsNotDiscoveredPos,curModWindow.windowItems.get(mainItemHoverIndex).displayData.undiscoveredItems,Color.red);
            writeItemIconNameList(gg,inventoryItemsHaveWindowPos,itemsHavePos,curModWindow.windowItems.get(mainItemHoverIndex).displayData.haveInvItem,Color.green);
            writeItemIconNameList(gg,inventoryItemsNeedWindowPos,itemsNeedPos,curModWindow.windowItems.get(mainItemHoverIndex).displayData.missingInvItem,Color.red);
        }
    }
    /**
     * Each icon sits at the container position plus its generated point, 12 units lower to clear
     * the heading. Items beyond the number of generated points are skipped.
     */
    public void drawItemIconList(GuiGraphics gg,Point containerPosition,List<Point> points,List<Item> items){
        int yGap = 12;
        for(int i = 0; i < items.size();i++){
            if(mainItemHoverIndex > -1)
                if(points.size() > i)
                    drawItemIcon(gg,items.get(i),containerPosition.x + points.get(i).x,containerPosition.y + points.get(i).y + yGap);
        }
    }
    /**
     * Each name gets a 150x18 box filled with the status colour, placed 2 units left of its point
     * and 10 units below it. The text starts 18 units right of the point, and getItemNameShort
     * shortens the name with a limit of 20.
     */
    public void writeItemIconNameList(GuiGraphics gg,Point containerPosition,List<Point> points,List<Item> items,Color color){
        int yGap = 17;
        int boxWidth = 150;
        int boxHeight = 18;
        for(int i = 0; i < items.size();i++){
            if(mainItemHoverIndex > -1)
                if(points.size() > i) {
                    drawRectangleWithBorder(gg,containerPosition.x + points.get(i).x - 2,containerPosition.y + points.get(i).y + yGap - 7,boxWidth,boxHeight,color,Color.white);
                    Color textColor = Color.black;
                    // This is an identity comparison against the Color.red constant: the
                    // red-filled boxes passed by drawRequirementsIcons get white text, and all
                    // others get black.
                    if(color == Color.red)
                        textColor = Color.white;
                    writeString(gg, GlobalFuncs.getItemNameShort(items.get(i), 20), containerPosition.x + points.get(i).x +  18,containerPosition.y + points.get(i).y + yGap, textColor);
                }
        }
    }
    /*
    ===========================================================
    ================ { Main Items Window } ====================
    ===========================================================
     */
    Point toolTipPos = new Point(5, 40);
    /**
     * Tooltip strip above the item grid and the grid box itself, both panel-relative; the grid
     * starts at (5,60).
     */
    Point toolTipSize = new Point(230, 17);
    Point itemContainerPos = new Point(5,60);
    Point itemContainerSize = new Point(230,110);
    Point mainItemSize = new Point(22,22);
    /**
     * Number of grid columns passed to generateIconPosList.
     */
    int itemColWidth = 9;
    List<Point> mainItemsIconPosList;
    /**
     * Count of items in the selected window, set on mod selection. It stays -1 before any
     * selection, which makes the draw loop run zero times.
     */
    int numOfWindowItems = -1;
    /**
     * Draws the tooltip strip, the grid box and one tile per recipe result, marked craftable when
     * canCraft() holds. The loop count and the position list both come from loadMainItemPositions
     * for the same window.
     */
    private void drawMainItemsWindow(GuiGraphics gg){
        drawRectangleWithBorder(gg,toolTipPos.x,toolTipPos.y,toolTipSize.x,toolTipSize.y,Color.black,Color.white);
        writeString(gg,toolTip,toolTipPos.x + 5,toolTipPos.y + 3,Color.green);
        drawRectangleWithBorder(gg,itemContainerPos.x,itemContainerPos.y,itemContainerSize.x,itemContainerSize.y,Color.black,Color.white);
        if(mainItemsIconPosList != null)
            for(int i = 0; i < numOfWindowItems; i++){
                drawMainItem(gg,mainItemsIconPosList.get(i).x,mainItemsIconPosList.get(i).y,curModWindow.windowItems.get(i).result,curModWindow.windowItems.get(i).displayData.canCraft(),isMainItemHover(i));
            }
        // The heading uses modHoverIndex, which keeps the value it had when the mod row was
        // clicked, because mod-list hover tracking only runs while that list is shown.
        writeString(gg,Qdc_Core.qdc_Recipe_Box.windowList.get(modHoverIndex).windowName,10,25,Color.white);
    }
    /**
     * Screen-space hit test: each tile spans windowPos + itemContainerPos + mainItemWindowGap +
     * its grid point, inclusive, for 22 units each way. Example: with windowPos (40,20) and grid
     * point (0,0), the first tile covers x 46..68 and y 83..105.
     */
    private void getMainItemHoverIndex(int x,int y){
        if(curWindow == windowType.ITEM_SELECTION){
            for(int i = 0; i < mainItemsIconPosList.size(); i++){
                if(x >= windowPos.x + itemContainerPos.x + mainItemWindowGap.x + mainItemsIconPosList.get(i).x && x <= windowPos.x + itemContainerPos.x + mainItemWindowGap.x + mainItemsIconPosList.get(i).x  + mainItemSize.x){
                    // x axis is good , now we look at the y axis
                    if(y >= windowPos.y + itemContainerPos.y + mainItemWindowGap.y + mainItemsIconPosList.get(i).y && y <= windowPos.y + itemContainerPos.y + mainItemWindowGap.y  + mainItemsIconPosList.get(i).y + mainItemSize.y){
                        //hit the main item icon
                        mainItemHoverIndex = i;
                        // Returning here skips both the back-button update and the reset below, so
                        // isHoveringOnBackButton keeps its earlier value while a tile is hovered.
                        return;
                    }
                }
            }
            // The back button's hit box spans x 350..400 and y 22..40 relative to the panel, both
            // ends inclusive.
            if(x >= windowPos.x + 350 && x <= windowPos.x + 400 && y >= windowPos.y + 22 && y <= windowPos.y + 22 + 18)
                isHoveringOnBackButton = true;
            else
                isHoveringOnBackButton = false;
        }
        // Reached when no tile was hit, and also in the mod-list view, so the item index is
        // cleared there too.
        mainItemHoverIndex = -1;
    }
    private boolean isMainItemHover(int index){
        if(mainItemHoverIndex == index)
            return true;
        return false;
    }
    /**
     * Offset of each tile inside its grid cell; the hit test adds the same offset so that the
     * drawn and hoverable areas line up.
     */
    private Point mainItemWindowGap = new Point(1,3);
    /**
     * Builds a tile from three nested rectangles: a 22x22 frame (blue when hovered, black
     * otherwise), a 20x20 status layer inset by 1 (green if craftable, red if not) and an 18x18
     * white face inset by 2. The icon goes on top, inset by 3, which leaves a 1-unit ring of each
     * colour.
     */
    private void drawMainItem(GuiGraphics gg,int x,int y,Item item,boolean canBeCrafted,boolean isHover){
        if(isHover)
            drawRectangle(gg,itemContainerPos.x + x + mainItemWindowGap.x,itemContainerPos.y + y + mainItemWindowGap.y,mainItemSize.x,mainItemSize.y,Color.blue);
        else
            drawRectangle(gg,itemContainerPos.x + x + mainItemWindowGap.x,itemContainerPos.y + y + mainItemWindowGap.y,mainItemSize.x,mainItemSize.y,Color.black);
        if(canBeCrafted)
            drawRectangle(gg,itemContainerPos.x + x + mainItemWindowGap.x + 1,itemContainerPos.y + y + mainItemWindowGap.y + 1,mainItemSize.x - 2,mainItemSize.y - 2,Color.green);
        else
            drawRectangle(gg,itemContainerPos.x + x + mainItemWindowGap.x + 1,itemContainerPos.y + y + mainItemWindowGap.y + 1,mainItemSize.x - 2,mainItemSize.y - 2,Color.red);
        drawRectangle(gg,itemContainerPos.x + x + mainItemWindowGap.x + 2,itemContainerPos.y + y + mainItemWindowGap.y + 2,mainItemSize.x - 4,mainItemSize.y - 4,Color.white);
        drawItemIcon(gg,item,itemContainerPos.x + x + mainItemWindowGap.x + 3,itemContainerPos.y + y + mainItemWindowGap.y + 3);

    }
    /*
    ============== { Crafting Tool Tip } =============
     */
    private String toolTip = "";
    /**
     * Recipe under the cursor, or null. Only generateToolTip sets it, and the particle panel reads
     * it.
     */
    private QdcRecipe curRecipe = null;
    /**
     * Window chosen in handleModSelectionClick. Every item-view method reads recipes through it,
     * so it must be set before selectedModIndex sends renderBg into the item view.
     */
    private ModWindow curModWindow = null;
    /**
     * Runs each frame after the hover test. A hovered item sets curRecipe and shows its localised
     * name; otherwise curRecipe is cleared and the hint text is restored.
     */
    private void generateToolTip(){
        if(mainItemHoverIndex > -1){
            curRecipe = curModWindow.windowItems.get(mainItemHoverIndex);
            toolTip = getItemName(curModWindow.windowItems.get(mainItemHoverIndex).result);
        }else{
            curRecipe = null;
            toolTip = "Hover on an item to see requirements";
        }

    }
    /**
     * Vanilla items used only as icons for the five particle types.
     */
    private final Item natureParticleIcon = Items.POPPY;
    private final Item foodParticleIcon = Items.APPLE;
    private final Item metalParticleIcon = Items.IRON_INGOT;
    private final Item gemParticleIcon = Items.DIAMOND;
    private final Item manaParticleIcon = Items.EXPERIENCE_BOTTLE;
    /**
     * Particle icon spots form two rows inside the particle panel: nature at (5+5,175+12)=(10,187)
     * and gem at (10,205). These initialisers read requiredParticlesWindowPos, so they must stay
     * below its declaration.
     */
    private Point naturePos = new Point(requiredParticlesWindowPos.x + 5, requiredParticlesWindowPos.y + 12);
    private Point foodPos = new Point(requiredParticlesWindowPos.x + 73,requiredParticlesWindowPos.y + 12);
    private Point metalPos = new Point(requiredParticlesWindowPos.x + 146,requiredParticlesWindowPos.y + 12);
    private Point gemPos = new Point(requiredParticlesWindowPos.x + 5,requiredParticlesWindowPos.y + 30);
    private Point manaPos = new Point(requiredParticlesWindowPos.x + 73,requiredParticlesWindowPos.y + 30);
    /**
     * Count text sits 17 units right of its icon and 5 units lower.
     */
    private final Point particleTextGap = new Point(17,5);
    /**
     * Calls checkForAvailableParticles before updateParticleColors, so the enough flags are read
     * after that check. Each count is then drawn next to its icon in its type's colour.
     */
    private void drawParticleWindow(GuiGraphics gg){
        if(curRecipe != null){
            curRecipe.particlesData.checkForAvailableParticles();
            updateParticleColors();
            drawItemIcon(gg,natureParticleIcon,naturePos.x,naturePos.y);
            drawItemIcon(gg,foodParticleIcon,foodPos.x,foodPos.y);
            drawItemIcon(gg,metalParticleIcon,metalPos.x,metalPos.y);
            drawItemIcon(gg,gemParticleIcon,gemPos.x,gemPos.y);
            drawItemIcon(gg,manaParticleIcon,manaPos.x,manaPos.y);
            writeString(gg,""+curRecipe.particlesData.getParticleAmount(ENUMS.ParticleType.NATURE),naturePos.x + particleTextGap.x,naturePos.y + particleTextGap.y,natureColor);
            writeString(gg,""+curRecipe.particlesData.getParticleAmount(ENUMS.ParticleType.FOOD),foodPos.x + particleTextGap.x,foodPos.y + particleTextGap.y,foodColor);
            writeString(gg,""+curRecipe.particlesData.getParticleAmount(ENUMS.ParticleType.METAL),metalPos.x + particleTextGap.x,metalPos.y + particleTextGap.y,metalColor);
            writeString(gg,""+curRecipe.particlesData.getParticleAmount(ENUMS.ParticleType.GEM),gemPos.x + particleTextGap.x,gemPos.y + particleTextGap.y,gemColor);
            writeString(gg,""+curRecipe.particlesData.getParticleAmount(ENUMS.ParticleType.MANA),manaPos.x + particleTextGap.x,manaPos.y + particleTextGap.y,manaColor);
        }
    }
    /**
     * Per-type text colours, overwritten by updateParticleColors before each particle panel draw.
     */
    Color natureColor = Color.white;
    Color foodColor = Color.white;
    Color metalColor = Color.white;
    Color gemColor = Color.white;
    Color manaColor = Color.white;
    private Color enoughParticleColor = Color.green;
    private Color notEnoughParticleColor = Color.red;
    /**
     * Maps each of the five enough flags in curRecipe.particlesData to green or red. curRecipe
     * must be non-null, which drawParticleWindow checks before calling.
     */
    private void updateParticleColors(){
        if(curRecipe.particlesData.enoughNature)
            natureColor = enoughParticleColor;
        else
            natureColor = notEnoughParticleColor;

        if(curRecipe.particlesData.enoughFood)
            foodColor = enoughParticleColor;
        else
            foodColor = notEnoughParticleColor;

        if(curRecipe.particlesData.enoughMetal)
            metalColor = enoughParticleColor;
        else
            metalColor = notEnoughParticleColor;

        if(curRecipe.particlesData.enoughGem)
            gemColor = enoughParticleColor;
        else
            gemColor = notEnoughParticleColor;

        if(curRecipe.particlesData.enoughMana)
            manaColor = enoughParticleColor;
        else
            manaColor = notEnoughParticleColor;
    }

    // Mod selection Window Code Start Here. -------------------------------------------------------------------------
    Point[]  modWindowNamePos = null;
    /**
     * Row size in the mod list: 380 wide starting at x 10 leaves a 10-unit margin on each side of
     * the 400-wide panel.
     */
    Point modWindowNameSize = new Point(380,20);
    /**
     * Stacks rows 25 apart starting at y 50, so row 0 is at y 50 and row 2 at 2*(20+5)+50=100.
     * renderBg calls it only while modWindowNamePos is still null.
     */
    private void loadModSelectionList(){
        modWindowNamePos = new Point[Qdc_Core.qdc_Recipe_Box.windowList.size()];
        for(int i = 0; i < modWindowNamePos.length;i++){
            modWindowNamePos[i] = new Point(10,i * (modWindowNameSize.y + 5) + 50);
        }
    }
    /**
     * Hovered mod row, or -1; handleModSelectionClick copies it into selectedModIndex.
     */
    private int modHoverIndex = -1;
    /**
     * Adds windowPos to each panel-relative row rectangle to compare with the screen mouse
     * position, edges inclusive. The first matching row wins, and the method returns before the
     * reset.
     */
    private void getModSelectionItemHoverIndex(int x,int y){
        if(curWindow == windowType.MODS_SELECTION){
            int wpX = windowPos.x;
            int wpY = windowPos.y;
            for(int i = 0; i < modWindowNamePos.length;i++) {
                if (x >= wpX + modWindowNamePos[i].x && x <= wpX +modWindowNamePos[i].x  + modWindowNameSize.x && y >= wpY + modWindowNamePos[i].y && y <= wpY + modWindowNamePos[i].y + modWindowNameSize.y){
                    modHoverIndex = i;
                    return;
                }
            }

        }
        modHoverIndex = -1;
    }
    //===============================================================================
    //===========================  <Drawing Functions> ==============================
    //===============================================================================
    private void drawItemIcon(GuiGraphics gg, Item item, int x, int y){ GuiDrawFunctions.drawItemIcon(gg,font,windowPos,item,x,y);}
    /**
     * These wrappers pass windowPos to GuiDrawFunctions, which is why every caller gives
     * panel-relative coordinates.
     */
    private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height, Color fillColor, Color borderColor){GuiDrawFunctions.drawRectangleWithBorder(gg,windowPos,xPos,yPos,width,height,fillColor,borderColor);}
    private void drawRectangle(GuiGraphics gg, int xPos, int yPos, int width, int height, Color color){
        GuiDrawFunctions.drawRectangle(gg,windowPos,xPos,yPos,width,height,color);
    }
    private void writeString(GuiGraphics gg, String text, int x, int y, Color color){
        GuiDrawFunctions.writeString(gg,font,windowPos,text,x,y,color);
    }
    private void writeStringCentred(GuiGraphics gg, String text, int x, int y, Color color){
        GuiDrawFunctions.writeStringCentred(gg,font,windowPos,text,x,y,color);
    }
    //===============================================================================
    //===========================  <On Click Functions> =============================
    //===============================================================================
    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Ignores the click position and button and acts on the hover state left by the last
        // renderBg. In the item view, a click on a craftable item assembles it, and a click on the
        // back button returns to the mod list.
        if(curWindow == windowType.MODS_SELECTION)
            handleModSelectionClick();
        else if (curWindow == windowType.ITEM_SELECTION){
            if(mainItemHoverIndex > -1){
                if(curModWindow.windowItems.get(mainItemHoverIndex).displayData.canCraft()){
                    assembleItem();
                }
            }else if(isHoveringOnBackButton){
                curWindow = windowType.MODS_SELECTION;
                // Clearing selectedModIndex is what keeps renderBg in the mod-list view, since
                // renderBg resets curWindow from it every frame.
                selectedModIndex = -1;
            }

        }
        // Always reports the click as not handled.
        return false;
    }

    /**
     * Spends the recipe's particles through Qdc_Api, then takes one item from the first matching
     * slot for each entry of haveInvItem. It then adds one result item and saves player data. Each
     * slot write goes to the client inventory and to the server in a saveInventoryPacket.
     */
    private void assembleItem(){
        Qdc_Api.removeParticles(curModWindow.windowItems.get(mainItemHoverIndex).particlesRequired);
        //go through each needed inventory item and remove them from the inventory.
        for(int i = 0; i < curModWindow.windowItems.get(mainItemHoverIndex).displayData.haveInvItem.size(); i++){
            int slotIndex = getSlotIndexForItemRemove(curModWindow.windowItems.get(mainItemHoverIndex).displayData.haveInvItem.get(i));
            // One unit is taken per list entry, so an item listed twice loses two. A stack of 1
            // becomes a count-0 stack, which Minecraft treats as empty.
            int newCount = inv.getItem(slotIndex).getCount() - 1;
            ItemStack curItem = new ItemStack(inv.getItem(slotIndex).getItem(),newCount);
            inv.setItem(slotIndex,curItem);
            NetworkHandler.INSTANCE.send(new saveInventoryPacket(slotIndex,curItem), PacketDistributor.SERVER.noArg());
        }
        ItemStack curItem = new ItemStack(curModWindow.windowItems.get(mainItemHoverIndex).result);
        int slotIndex = getSlotIndexForPlacement(curItem.getItem());
        int newCount;
        // Stacks onto the chosen slot when it already holds the result item, so 12 becomes 13;
        // otherwise the slot gets a new stack of 1.
        if(inv.getItem(slotIndex).getItem() == curItem.getItem() )
            newCount = inv.getItem(slotIndex).getCount() + 1;
        else
            newCount = 1;

        curItem = new ItemStack(curItem.getItem(),newCount);
        inv.setItem(slotIndex,curItem);
        NetworkHandler.INSTANCE.send(new saveInventoryPacket(slotIndex,curItem), PacketDistributor.SERVER.noArg());
        playClickSound();
        Qdc_Api.saveData(player);
    }
    /**
     * Returns the first slot holding the item, as found by findSlotMatchingItem.
     */
    private int getSlotIndexForItemRemove(Item item){
        int slot = inv.findSlotMatchingItem(new ItemStack(item));
        return slot;
    }
    private int getSlotIndexForPlacement(Item item){
        // A partly filled stack of the same item is preferred over an empty slot.
        int slot = inv.getSlotWithRemainingSpace(new ItemStack(item));
        if(slot > -1){
            return slot;
        }
        //no stack with room left, use an empty slot instead
        return inv.getFreeSlot();
    }

    /**
     * Turns the hovered row into the selection. Recipe data is built from the inventory first,
     * then the particle checks, then the grid positions from the window's item count, so
     * everything the item view reads exists before the next frame.
     */
    private void handleModSelectionClick(){
        if(modHoverIndex > -1){
            curWindow = windowType.ITEM_SELECTION;
            selectedModIndex = modHoverIndex;
            curModWindow = Qdc_Core.qdc_Recipe_Box.windowList.get(selectedModIndex);
            //generate recipe data.
            Qdc_Core.qdc_Recipe_Box.windowList.get(selectedModIndex).initWindowRecipes(inv);
            //Check for the current particles amounts and store that.
            Qdc_Core.qdc_Recipe_Box.windowList.get(selectedModIndex).initHasEnoughParticles();
            loadMainItemPositions();
        }
    }
    private void playClickSound() {
        // Half volume, normal pitch.
        player.playSound(SoundEvents.UI_BUTTON_CLICK.get(), 0.5F, 1.0F);
    }

    /**
     * Display name of the item's default stack, used for the tooltip strip.
     */
    private String getItemName(Item item){
        return item.getName(new ItemStack(item)).getString();
    }

    /**
     * Sizes the grid to the selected window's item count and lays it out in itemColWidth columns
     * of mainItemSize cells.
     */
    private void loadMainItemPositions(){
        numOfWindowItems = Qdc_Core.qdc_Recipe_Box.windowList.get(selectedModIndex).windowItems.size();
        mainItemsIconPosList = QdcAssemblerFunctions.generateIconPosList(numOfWindowItems,itemColWidth,mainItemSize);
    }


}
