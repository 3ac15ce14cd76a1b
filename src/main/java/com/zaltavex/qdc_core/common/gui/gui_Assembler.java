/*
 * Client screen for browsing the catalogue windows page by page, picking a discovered item and
 * turning stored particles into one copy of it. curWindow holds which of two views shows: the
 * window list or one window's items. Each view switch or page change clears every widget and
 * builds the buttons for the new state. renderBg redraws the matching text and icons each frame.
 * Making an item checks inventory room and the particle stock, takes the particles, and writes the
 * stack into the local inventory. It then sends that stack to the server and saves the player's
 * data.
 */
package com.zaltavex.qdc_core.common.gui;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.itemBox.classes.ModItem;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleItem;
import com.zaltavex.qdc_core.boxes.windowBox.classes.window;
import com.zaltavex.qdc_core.common.containers.container_Assembler;
import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_core.network.NetworkHandler;
import com.zaltavex.qdc_core.network.packets.saveInventoryPacket;

import java.awt.Color;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.PacketDistributor;

//Item Assembler: browse the catalogue windows and make a discovered item for its particles
@OnlyIn(value = Dist.CLIENT)
public class gui_Assembler extends AbstractContainerScreen<container_Assembler> {
    public enum windowType{
        WINDOW_SELECTION,  //display the catalogue windows and click on one to select it.
        ITEM_SELECTION //display the items of the selected window.
    }
    /**
     * Starts on the window list. Only selectWindow and backToWindows change the view.
     */
    private windowType curWindow = windowType.WINDOW_SELECTION;
    private window selectedWindow = null;
    /**
     * All pages of the selected window in one list, so one itemPage index covers the whole window.
     */
    private List<ModItem> windowItems = new ArrayList<ModItem>();
    private ModItem selectedItem = null;
    /**
     * Zero-based. windowPage stays when the player goes back to the window list, while itemPage
     * resets on each window selection.
     */
    private int windowPage = 0;
    private int itemPage = 0;
    private Player player;
    private Inventory inv;

    public gui_Assembler(container_Assembler screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
        player = inv.player;
        this.inv = inv;
    }
    /**
     * Panel size in pixels. Draw offsets below are relative to windowPos, the panel's top-left
     * corner.
     */
    private Point windowSize = new Point(400,230);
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
        // True asks the game to pause while this screen is open in single player.
        return true;
    }

    @Override
    public void render(GuiGraphics gg, int mouseX, int mouseY, float partialTicks) {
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
        // Later draws cover earlier ones, so the panel background goes first.
        drawMainWindow(gg);
        drawParticleBar(gg);
        // The selected-item panel is drawn only in the item view.
        if(curWindow == windowType.ITEM_SELECTION){
            drawItemSelectionWindow(gg);
            drawSelectedItemWindow(gg);
        }else{
            drawWindowSelectionWindow(gg);
        }
    }
    /*
    ===========================================================
    =================== MAIN GUI BACKGROUND ===================
    ===========================================================
     */
    public void drawMainWindow(GuiGraphics gg){
        drawRectangleWithBorder(gg,0,0,windowSize.x,windowSize.y,Color.black,Color.white);
        drawRectangleWithBorder(gg,0,0,windowSize.x,20,Color.black,Color.white);
        writeString(gg,"Item Assembler",10,5,Color.cyan);
    }
    private final Item natureParticleIcon = Items.POPPY;
    private final Item foodParticleIcon = Items.APPLE;
    private final Item metalParticleIcon = Items.IRON_INGOT;
    private final Item gemParticleIcon = Items.DIAMOND;
    private final Item manaParticleIcon = Items.EXPERIENCE_BOTTLE;
    private final int particleBarY = 22;
    private final int particleIconGap = 75;
    private final Point particleTextGap = new Point(18,5);
    /**
     * Five icons 75 pixels apart from x 10, so the gem icon sits at 10 + 75*3 = 235. Each amount
     * is written 18 right and 5 down of its icon, and mana also shows its maximum.
     */
    private void drawParticleBar(GuiGraphics gg){
        drawItemIcon(gg,natureParticleIcon,10,particleBarY);
        drawItemIcon(gg,foodParticleIcon,10 + particleIconGap,particleBarY);
        drawItemIcon(gg,metalParticleIcon,10 + particleIconGap * 2,particleBarY);
        drawItemIcon(gg,gemParticleIcon,10 + particleIconGap * 3,particleBarY);
        drawItemIcon(gg,manaParticleIcon,10 + particleIconGap * 4,particleBarY);
        writeString(gg,Qdc.MSBox.particleBox.NATURE.stringVal,10 + particleTextGap.x,particleBarY + particleTextGap.y,Color.white);
        writeString(gg,Qdc.MSBox.particleBox.FOOD.stringVal,10 + particleIconGap + particleTextGap.x,particleBarY + particleTextGap.y,Color.white);
        writeString(gg,Qdc.MSBox.particleBox.METAL.stringVal,10 + particleIconGap * 2 + particleTextGap.x,particleBarY + particleTextGap.y,Color.white);
        writeString(gg,Qdc.MSBox.particleBox.GEM.stringVal,10 + particleIconGap * 3 + particleTextGap.x,particleBarY + particleTextGap.y,Color.white);
        writeString(gg,Qdc.MSBox.particleBox.MANA.stringVal + "/" + Qdc.MSBox.particleBox.MANA_MAX.stringVal,10 + particleIconGap * 4 + particleTextGap.x,particleBarY + particleTextGap.y,Color.white);
    }
    /*
    ===========================================================
    ================ { Window Selection Window } ==============
    ===========================================================
     */
    //3 columns of 8 windows on a page
    private final int windowColumns = 3;
    private final int windowRows = 8;
    private final int windowColWidth = 130;
    private final int rowHeight = 18;
    private final int listStartY = 58;
    private final Point windowButtonSize = new Point(84,16);
    private void drawWindowSelectionWindow(GuiGraphics gg){
        writeString(gg,"Windows",10,45,Color.red);
        List<window> windowList = Qdc.MSBox.windowBox.windowList;
        int perPage = windowColumns * windowRows;
        // perPage is 24, so on the second page slot i shows window 24 + i. The break stops early
        // on a last page that is not full.
        for(int i = 0; i < perPage; i++){
            int index = windowPage * perPage + i;
            if(index >= windowList.size())
                break;
            Point pos = getListPos(i,windowColumns,windowColWidth);
            window w = windowList.get(index);
            drawItemIcon(gg,w.WindowIconItem.getItem(),pos.x,pos.y);
            // The count goes right of the name button: icon at pos.x, button from pos.x + 18, text
            // at pos.x + 20 + 84.
            writeString(gg,w.discovered + "/" + w.total,pos.x + 20 + windowButtonSize.x,pos.y + 4,Color.white);
        }
        // getPageCount is at least 1, so an empty list still reads Page 1/1.
        writeStringCentred(gg,"Page " + (windowPage + 1) + "/" + getPageCount(windowList.size(),perPage),windowSize.x / 2,211,Color.white);
    }
    /*
    ===========================================================
    ================= { Item Selection Window } ===============
    ===========================================================
     */
    //2 columns of 8 items on a page
    private final int itemColumns = 2;
    private final int itemRows = 8;
    private final int itemColWidth = 120;
    private final Point itemButtonSize = new Point(100,16);
    private void drawItemSelectionWindow(GuiGraphics gg){
        // selectedWindow is set whenever this view shows, since only selectWindow enters it.
        writeString(gg,selectedWindow.name + " (" + selectedWindow.discovered + "/" + selectedWindow.total + ")",10,45,Color.white);
        int perPage = itemColumns * itemRows;
        for(int i = 0; i < perPage; i++){
            int index = itemPage * perPage + i;
            if(index >= windowItems.size())
                break;
            Point pos = getListPos(i,itemColumns,itemColWidth);
            drawItemIcon(gg,windowItems.get(index).item,pos.x,pos.y);
        }
        // Centred at x 122, under the two item columns rather than the whole panel.
        writeStringCentred(gg,"Page " + (itemPage + 1) + "/" + getPageCount(windowItems.size(),perPage),122,211,Color.white);
    }
    /*
    ===========================================================
    ================= { Selected Item Window } ================
    ===========================================================
     */
    private Point selectedItemWindowPos = new Point(245,42);
    private Point selectedItemWindowSize = new Point(150,160);
    private final int particleRowHeight = 16;
    /**
     * Drawn in stages with early returns: no item chosen, then an item without a particle value,
     * then the full cost list.
     */
    private void drawSelectedItemWindow(GuiGraphics gg){
        int x = selectedItemWindowPos.x + 5;
        int y = selectedItemWindowPos.y;
        drawRectangleWithBorder(gg,selectedItemWindowPos.x,selectedItemWindowPos.y,selectedItemWindowSize.x,selectedItemWindowSize.y,Color.black,Color.white);
        writeString(gg,"Selected Item",x,y + 4,Color.cyan);
        if(selectedItem == null){
            writeString(gg,"Click on a discovered item",x,y + 20,Color.white);
            return;
        }
        drawItemIcon(gg,selectedItem.item,x,y + 16);
        writeString(gg,GlobalFuncs.getItemNameShort(selectedItem.item,20),x + 20,y + 20,Color.white);
        writeString(gg,"Particles Required",x,y + 38,Color.cyan);
        if(selectedItem.particles == null){
            writeString(gg,"No particle value",x,y + 54,Color.red);
            return;
        }
        ParticleCollection available = getAvailableParticles();
        for(int i = 0; i < selectedItem.particles.particleList.size(); i++){
            ParticleItem pi = selectedItem.particles.particleList.get(i);
            Color color = Color.red;
            // A row turns green when the stock of that type covers this one entry. Two entries of
            // the same type are each compared alone.
            if(Qdc.MSBox.getParticleAmount(pi.type).doubleValue() >= pi.amount)
                color = Color.green;
            drawItemIcon(gg,getParticleIcon(pi.type),x,y + 50 + i * particleRowHeight);
            writeString(gg,pi.stringVal,x + particleTextGap.x,y + 50 + i * particleRowHeight + 4,color);
        }
        // The number of copies the current stock pays for, measured against a snapshot of all five
        // stocks.
        int canMake = Qdc.MSBox.countItemsThatCanBeCreated(selectedItem.particles,available,0);
        if(canMake > 0)
            writeString(gg,"Can Make: " + canMake,x,y + 134,Color.green);
        else
            writeString(gg,"Can Make: " + canMake,x,y + 134,Color.red);
        // Same slot search as assembleItem, so while this warning shows, Assemble makes nothing.
        if(getSlotIndexForPlacement(selectedItem.item) < 0)
            writeString(gg,"Not Enough Inventory Space!",x,y + 146,Color.red);
    }
    /**
     * A type outside the five gets a skeleton skull icon instead of failing.
     */
    private Item getParticleIcon(ENUMS.ParticleType type){
        switch(type){
            case NATURE:
                return natureParticleIcon;
            case FOOD:
                return foodParticleIcon;
            case METAL:
                return metalParticleIcon;
            case GEM:
                return gemParticleIcon;
            case MANA:
                return manaParticleIcon;
            default:
                return Items.SKELETON_SKULL;
        }
    }
    //the particles the player has, as a collection to compare with an item's particles
    private ParticleCollection getAvailableParticles(){
        // A fresh collection with one entry per type, built each frame from the stored amounts
        // converted to double.
        ParticleCollection res = new ParticleCollection();
        res.add(new ParticleItem(ENUMS.ParticleType.NATURE,Qdc.MSBox.particleBox.NATURE.amount.doubleValue()));
        res.add(new ParticleItem(ENUMS.ParticleType.FOOD,Qdc.MSBox.particleBox.FOOD.amount.doubleValue()));
        res.add(new ParticleItem(ENUMS.ParticleType.METAL,Qdc.MSBox.particleBox.METAL.amount.doubleValue()));
        res.add(new ParticleItem(ENUMS.ParticleType.GEM,Qdc.MSBox.particleBox.GEM.amount.doubleValue()));
        res.add(new ParticleItem(ENUMS.ParticleType.MANA,Qdc.MSBox.particleBox.MANA.amount.doubleValue()));
        return res;
    }
    //===============================================================================
    //===========================  <Buttons> ========================================
    //===============================================================================
    //The buttons depend on the window shown and its page, so they are made again on every change.
    private void addButtons(){
        // Buttons take absolute screen coordinates, so windowPos is added here. The draw helpers
        // instead receive windowPos as an argument.
        int perPage;
        if(curWindow == windowType.WINDOW_SELECTION){
            List<window> windowList = Qdc.MSBox.windowBox.windowList;
            perPage = windowColumns * windowRows;
            for(int i = 0; i < perPage; i++){
                int index = windowPage * perPage + i;
                if(index >= windowList.size())
                    break;
                Point pos = getListPos(i,windowColumns,windowColWidth);
                final window w = windowList.get(index);
                // The lambda captures the final w, so each button opens its own window, not the
                // last one in the loop.
                this.addRenderableWidget(Button.builder(Component.literal(w.name), b -> selectWindow(w))
                        .bounds(windowPos.x + pos.x + 18,windowPos.y + pos.y,windowButtonSize.x,windowButtonSize.y).build());
            }
            // Next sits at x 340 here but at 185 in the item view, so it stays under the item
            // columns.
            addPageButtons(10,340,windowPage,getPageCount(windowList.size(),perPage));
        }else{
            perPage = itemColumns * itemRows;
            for(int i = 0; i < perPage; i++){
                int index = itemPage * perPage + i;
                if(index >= windowItems.size())
                    break;
                Point pos = getListPos(i,itemColumns,itemColWidth);
                final ModItem mi = windowItems.get(index);
                Button btn = this.addRenderableWidget(Button.builder(Component.literal(GlobalFuncs.getItemName(mi.item)), b -> selectItem(mi))
                        .bounds(windowPos.x + pos.x + 18,windowPos.y + pos.y,itemButtonSize.x,itemButtonSize.y).build());
                //only discovered items can be made
                btn.active = Qdc.MSBox.isItemDiscovered(mi.item);
            }
            addPageButtons(10,185,itemPage,getPageCount(windowItems.size(),perPage));
            // Back and Assemble exist only in the item view. Assemble is as wide as the
            // selected-item panel.
            this.addRenderableWidget(Button.builder(Component.literal("Back"), b -> backToWindows())
                    .bounds(windowPos.x + 350,windowPos.y + 2,45,16).build());
            this.addRenderableWidget(Button.builder(Component.literal("Assemble"), b -> assembleItem())
                    .bounds(windowPos.x + selectedItemWindowPos.x,windowPos.y + 206,selectedItemWindowSize.x,18).build());
        }
    }
    /**
     * Prev appears only after the first page and Next only before the last, so these buttons keep
     * the page between 0 and pageCount - 1.
     */
    private void addPageButtons(int prevX,int nextX,int page,int pageCount){
        if(page > 0)
            this.addRenderableWidget(Button.builder(Component.literal("Prev"), b -> changePage(-1))
                    .bounds(windowPos.x + prevX,windowPos.y + 206,50,18).build());
        if(page < pageCount - 1)
            this.addRenderableWidget(Button.builder(Component.literal("Next"), b -> changePage(1))
                    .bounds(windowPos.x + nextX,windowPos.y + 206,50,18).build());
    }
    private void updateButtons(){
        // Every old widget is removed first, so buttons from the previous view or page do not stay
        // on screen.
        this.clearWidgets();
        addButtons();
    }
    private Point getListPos(int i,int columns,int colWidth){
        // Fills rows left to right. With 3 columns of width 130, i = 4 lands in column 1, row 1,
        // at (5 + 130, 58 + 18) = (135, 76).
        return new Point(5 + (i % columns) * colWidth,listStartY + (i / columns) * rowHeight);
    }
    private int getPageCount(int count,int perPage){
        // Ceiling division: 25 windows at 24 per page gives (25 + 23) / 24 = 2 pages, and 0 items
        // gives 1.
        return Math.max(1,(count + perPage - 1) / perPage);
    }
    //===============================================================================
    //===========================  <Drawing Functions> ==============================
    //===============================================================================
    private void drawItemIcon(GuiGraphics gg, Item item, int x, int y){ GuiDrawFunctions.drawItemIcon(gg,font,windowPos,item,x,y);}
    private void drawRectangleWithBorder(GuiGraphics gg, int xPos, int yPos, int width, int height, Color fillColor, Color borderColor){GuiDrawFunctions.drawRectangleWithBorder(gg,windowPos,xPos,yPos,width,height,fillColor,borderColor);}
    private void writeString(GuiGraphics gg, String text, int x, int y, Color color){
        GuiDrawFunctions.writeString(gg,font,windowPos,text,x,y,color);
    }
    private void writeStringCentred(GuiGraphics gg, String text, int x, int y, Color color){
        GuiDrawFunctions.writeStringCentred(gg,font,windowPos,text,x,y,color);
    }
    //===============================================================================
    //===========================  <On Click Functions> =============================
    //===============================================================================
    private void selectWindow(window w){
        // Item page and selection are reset, so a choice made in an earlier window does not carry
        // over.
        curWindow = windowType.ITEM_SELECTION;
        selectedWindow = w;
        selectedItem = null;
        itemPage = 0;
        //every page of the window in one list
        windowItems = new ArrayList<ModItem>();
        for(ArrayList<ModItem> page : w.itemList){
            windowItems.addAll(page);
        }
        updateButtons();
    }
    private void selectItem(ModItem mi){
        // Only stores the choice; the panel picks it up on the next frame, and the buttons stay as
        // they are.
        selectedItem = mi;
    }
    private void backToWindows(){
        curWindow = windowType.WINDOW_SELECTION;
        // windowPage is kept, so the list returns to the page it was on.
        selectedWindow = null;
        selectedItem = null;
        updateButtons();
    }
    /**
     * Moves the page of whichever view is shown, then rebuilds that view's buttons.
     */
    private void changePage(int step){
        if(curWindow == windowType.WINDOW_SELECTION)
            windowPage += step;
        else
            itemPage += step;
        updateButtons();
    }
    //takes the item's particles and puts one of the item into the inventory
    private void assembleItem(){
        // Leaves without any change when no item is chosen, the item has no cost, or it is not
        // discovered.
        if(selectedItem == null || selectedItem.particles == null || !Qdc.MSBox.isItemDiscovered(selectedItem.item))
            return;
        int slotIndex = getSlotIndexForPlacement(selectedItem.item);
        if(slotIndex < 0)
            return;
        // requestParticleUse's result must total the same as the cost for every type, checked with
        // isEqualTo, before any particles are taken.
        ParticleCollection res = Qdc.MSBox.requestParticleUse(selectedItem.particles);
        if(!res.isEqualTo(selectedItem.particles))
            return;
        Qdc.MSBox.useParticles(selectedItem.particles);
        int newCount;
        // A slot already holding this item grows by one, so 5 becomes 6. An empty slot gets a new
        // stack of 1.
        if(inv.getItem(slotIndex).getItem() == selectedItem.item)
            newCount = inv.getItem(slotIndex).getCount() + 1;
        else
            newCount = 1;
        ItemStack curItem = new ItemStack(selectedItem.item,newCount);
        inv.setItem(slotIndex,curItem);
        // The slot is set locally, and the same slot index and stack are sent to the server in
        // saveInventoryPacket.
        NetworkHandler.INSTANCE.send(new saveInventoryPacket(slotIndex,curItem), PacketDistributor.SERVER.noArg());
        // Stores the reduced particle stock with the rest of the player's data.
        Qdc.MSBox.saveData(player);
    }
    private int getSlotIndexForPlacement(Item item){
        // A stack of the same item with room left comes first, so copies merge before an empty
        // slot is used. A result of -1 from getFreeSlot means no room, which both callers check.
        int slot = inv.getSlotWithRemainingSpace(new ItemStack(item));
        if(slot > -1){
            return slot;
        }
        //no stack with room left, use an empty slot instead
        return inv.getFreeSlot();
    }
}
