package com.zaltavex.qdc_machines.common.gui;

import com.zaltavex.qdc_core.common.gui.classes.GuiDrawFunctions;
import com.zaltavex.qdc_machines.Qdc_Machines;
import com.zaltavex.qdc_machines.common._1_tile_entities.tile_entity_fisher;
import com.zaltavex.qdc_machines.common._3_containers.container_fisher;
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

/**
 * Screen for the fisher machine. Every part is drawn by this class through the helpers at the
 * bottom, with positions relative to windowPos. A click on a sidebar entry is sent to the tile
 * entity.
 */
public class Gui_fisher extends AbstractContainerScreen<container_fisher> {
    private final String machineName = "Auto Fisher";
    public List<MachineItem> machineItems = new ArrayList<>();

    public int selectionIndex = -1;
    public Item curItem = null;
    /**
     * The origin that the GuiDrawFunctions helpers and the hover test add to every relative
     * position. It is recalculated in m_7856_ from the current screen size.
     */
    private Point windowPos = new Point(0,0);
    /**
     * -1 means the mouse is over no sidebar entry. Any other value is an index into machineItems.
     * It is rewritten on every background draw, so a click uses the hover found in the last frame
     * drawn, not the click's own x and y.
     */
    private int hoverIndex = -1;
    private String toolTip = "";
    private String workAreaInfo = "";

    tile_entity_fisher blockEntity = null;

    public Gui_fisher(container_fisher screenContainer, Inventory inv, Component titleIn) {
        super(screenContainer, inv, titleIn);
    }

    @Override
    protected void m_7856_()
    {
        // The blockEntity has the information we need to display, so it is
        // stored here once instead of being pulled continuously later.
        if (Qdc_Machines.lastMachineOpened instanceof tile_entity_fisher) {
            // The cast only happens when the type check passes. Otherwise blockEntity keeps its
            // earlier value. The draw and click methods read blockEntity without checking it, so
            // they rely on this assignment.
            blockEntity = (tile_entity_fisher) Qdc_Machines.lastMachineOpened;
        }

        // Set the window position variable. The custom drawing functions use
        // it as the origin for all relative positions.
        windowPos.x = (this.f_96543_ / 2) - MachinesGuiFunctions.MAIN_WINDOW.size.x / 2;
        windowPos.y = (this.f_96544_ / 2) - MachinesGuiFunctions.MAIN_WINDOW.size.y / 2;

        // Initialize the items that show in the sidebar.
        initMachineItems();

        // Mark the item currently stored in the tile entity as active.
        updateActiveItem();

        // return the super.
        super.m_7856_();
    }

    /**
     * Copies the tile entity's stored item into curItem. It then marks active every entry whose
     * item is that same Item instance, compared by reference. With no stored item, every entry
     * becomes inactive, so nothing gets the green highlight.
     */
    private void updateActiveItem()
    {
        // Get the current item that is stored in the tile entity.
        if (blockEntity.fishItem != null) {
            // The stack is reduced to its Item so it can be compared by reference with the sidebar
            // entries.
            curItem = blockEntity.fishItem.m_41720_();
        }
        else {
            curItem = null;
        }

        // Go through each of the machine items, and look for a match. If it's a
        // match, set isActive to true. If not, set it to false.
        for (int i = 0; i < machineItems.size(); i++) {
            // If the curItem is null, then they are not gonna match. So, set
            // them all to false.
            if (curItem != null) {
                // If the current item is matching, then set isActive to true.
                if (machineItems.get(i).item == curItem) {
                    machineItems.get(i).isActive = true;
                } else {
                    // The machineItem is not the curItem, set it to false.
                    machineItems.get(i).isActive = false;
                }
            }
            else {
                // The curItem is null, set isActive to false.
                machineItems.get(i).isActive = false;
            }
        }
    }

    /**
     * The order of the adds sets the sidebar order. Entry i is drawn at
     * sideBarItemsPosList.get(i), so that list needs at least as many positions as there are items
     * added here.
     */
    private void initMachineItems()
    {
        // Create a new machineItems list so that repeated calls from m_7856_()
        // don't add duplicates to an old list.
        machineItems = new ArrayList<>();

        // Add each of these vanilla items to the machineItems list. The class
        // MachineItem is a custom class that holds some data about each entry.
        machineItems.add(new MachineItem(Items.f_42526_));
        machineItems.add(new MachineItem(Items.f_42527_));
        machineItems.add(new MachineItem(Items.f_42529_));
        machineItems.add(new MachineItem(Items.f_42528_));
    }


    /**
     * A click changes the selection only when the hovered entry is discovered and differs from
     * curItem. Clicking an undiscovered entry, or the one already active, leaves both the tile
     * entity and the highlight unchanged.
     */
    @Override
    public boolean m_6375_(double x, double y, int button) {
        if(hoverIndex > -1)
        {
            MachineItem curMachItem = machineItems.get(hoverIndex);
            //if there is a selected current item
            if(curItem != null)
            {
                // if the clicked item is not the current selected item then
                // things might have changed.
                if(curMachItem.item != curItem)
                {
                    // if the current item is discovered.
                    if(curMachItem.isDiscovered) {
                        // set the new current item to the stored one.
                        curItem = curMachItem.item;

                        // update the tile entity with the new item
                        blockEntity.updateSeed(curItem);
                        // update what item has the green highlight.
                        updateActiveItem();
                    }
                }
            }
            else
            {
                // there is no selected current item
                // So, if the current item is discovered.
                if(curMachItem.isDiscovered) {
                    // set the new current item to the stored one.
                    curItem = curMachItem.item;
                    // update the tile entity with the new item
                    blockEntity.updateSeed(curItem);
                    // update what item has the green highlight.
                    updateActiveItem();
                }
            }
        }
        // This runs on every click, whether or not the sidebar handled it, so the container still
        // receives the click.
        return super.m_6375_(x, y, button);
    }

    /**
     * Left empty because all text on this screen is written by m_7286_.
     */
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
    }

    /**
     * Order matters. The window backgrounds come first so the later layers draw over them.
     * handleMouseHover runs after drawSideBar, so the blue hover border lags one frame behind the
     * mouse. It runs before drawToolTip, so the tooltip follows the current frame.
     */
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int x, int y) {
        drawMainWindow(guiGraphics);
        drawSideBar(guiGraphics);
        drawInventory(guiGraphics);
        drawSpeedCoreWindow(guiGraphics);
        handleMouseHover(x, y);
        drawToolTip(guiGraphics);
        drawWorkAreaInfo(guiGraphics);
    }


    private Color toolTipColor = Color.white;
    /**
     * The first failing check wins, in this order: power, water, chest, particles, full chest.
     * Reordering the checks changes which message shows when several fail at once. With no fish
     * selected, none of the checks are reached.
     */
    private void generateToolTip()
    {


        if(curItem != null)
        {
            if(!blockEntity.powered)
            {
                toolTip = "No redstone signal!!";
                toolTipColor = Color.red;
            } else if(!blockEntity.hasWater) {
                toolTip = "Not enough water!!";
                toolTipColor = Color.red;
            } else if(!blockEntity.hasChest) {
                toolTip = "Chest not found!!";
                toolTipColor = Color.red;
            } else if(!blockEntity.hasCharges) {
                toolTip = "No Particles!!!!";
                toolTipColor = Color.red;
            } else if(blockEntity.isFull) {
                toolTip = "Chest is full!!";
                toolTipColor = Color.red;
            } else if(blockEntity.isWorking) {
                // tickPerc is printed as is. For example, 42 gives "Working... 42%".
                toolTip = "Working... " + blockEntity.tickPerc + "%";
                toolTipColor = Color.green;
            } else {
                toolTip = "Idle... " + blockEntity.tickPerc + "%";
                toolTipColor = Color.blue;
            }
        }
        else
        {
            toolTip = "No fish selected!!";
            toolTipColor = Color.red;
        }
    }

    /**
     * While an entry is hovered, its own tooltip replaces the machine status. The text is green if
     * the entry is discovered and red if not. toolTip and toolTipColor are reassigned every frame
     * on either path.
     */
    private void drawToolTip(GuiGraphics gg)
    {
        // if show tooltip for the hovering sidebar item
        if(hoverIndex > -1)
        {
            toolTip = machineItems.get(hoverIndex).toolTip;
            if(machineItems.get(hoverIndex).isDiscovered)
            {
                toolTipColor = Color.green;
            } else {
                toolTipColor = Color.red;
            }
        }
        else
        {
            generateToolTip();
        }

        writeString(gg,toolTip , MachinesGuiFunctions.TOOL_TIP.textPos.x, MachinesGuiFunctions.TOOL_TIP.textPos.y, toolTipColor);
    }

    /**
     * Draws only backgrounds. Text, slots, meter and icons are drawn over them afterwards, so this
     * must stay first in m_7286_.
     */
    private void drawMainWindow(GuiGraphics gg) {
        //Main Rect
        drawRectangleWithBorder(gg, MachinesGuiFunctions.MAIN_WINDOW.drawPos.x, MachinesGuiFunctions.MAIN_WINDOW.drawPos.y, MachinesGuiFunctions.MAIN_WINDOW.drawSize.x, MachinesGuiFunctions.MAIN_WINDOW.drawSize.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.MAIN_WINDOW.border);
        //Title
        drawRectangleWithBorder(gg, MachinesGuiFunctions.TITLE.pos.x, MachinesGuiFunctions.TITLE.pos.y, MachinesGuiFunctions.TITLE.size.x, MachinesGuiFunctions.TITLE.size.y,  MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);
        writeString(gg, machineName, MachinesGuiFunctions.TITLE.textPos.x, MachinesGuiFunctions.TITLE.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);

        // Side-Bar
        drawRectangleWithBorder(gg, MachinesGuiFunctions.SIDE_BAR.pos.x, MachinesGuiFunctions.SIDE_BAR.pos.y, MachinesGuiFunctions.SIDE_BAR.size.x, MachinesGuiFunctions.SIDE_BAR.size.y,  MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

        // Player Inventory
        drawRectangleWithBorder(gg, MachinesGuiFunctions.INVENTORY.pos.x, MachinesGuiFunctions.INVENTORY.pos.y, MachinesGuiFunctions.INVENTORY.size.x, MachinesGuiFunctions.INVENTORY.size.y,  MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

        // Tool Tip
        drawRectangleWithBorder(gg, MachinesGuiFunctions.TOOL_TIP.pos.x, MachinesGuiFunctions.TOOL_TIP.pos.y, MachinesGuiFunctions.TOOL_TIP.size.x, MachinesGuiFunctions.TOOL_TIP.size.y,  MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

        // Speed Core Area.
        drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.y, MachinesGuiFunctions.CORE_AREA.size.x, MachinesGuiFunctions.CORE_AREA.size.y,  MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

        // Work Area Info
        drawRectangleWithBorder(gg, MachinesGuiFunctions.WORK_AREA_INFO.pos.x, MachinesGuiFunctions.WORK_AREA_INFO.pos.y,  MachinesGuiFunctions.WORK_AREA_INFO.size.x, MachinesGuiFunctions.WORK_AREA_INFO.size.y,  MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.fill, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.GLOBAL.border);

    }

    private void drawSideBar(GuiGraphics gg)
    {
        for (int i = 0; i < machineItems.size(); i++){
            drawSideBarItem(gg, MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i), i );
        }
    }

    /**
     * Drawn in three layers. The outer rectangle is the hover border. The inner fill is inset 2 px
     * on each side, hence the size minus 4: a 26-wide entry gets a 22-wide fill starting at +2.
     * The icon sits at +5. Red for undiscovered takes priority over green for active.
     */
    private void drawSideBarItem(GuiGraphics gg, Point pos, int index) {
        // Item background
        // Check for mouse hovering the sidebar item
        if (hoverIndex == index)
        {
            // Draw border which represents the mouse hovering.
            drawRectangle(gg, pos.x, pos.y, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y, Color.blue);
        } else {
            // Draw a border without the color blue, which is the normal border.
            drawRectangle(gg, pos.x, pos.y, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y, Color.white);
        }

        // Check if the item is discovered.
        if (machineItems.get(index).isDiscovered)
        {
            // Check if the current item is the currently active one.
            if (machineItems.get(index).isActive)
            {
                // Item is the current selection, turn the color green.
                drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x-4, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y-4, Color.green);
            } else {
                // Item is not the current selection, turn the color white.
                drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x-4, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y-4, Color.white);
            }
        } else {
            // Item is not discovered, turn the color red.
            drawRectangle(gg, pos.x + 2, pos.y + 2, MachinesGuiFunctions.SIDE_BAR.ITEM.size.x-4, MachinesGuiFunctions.SIDE_BAR.ITEM.size.y-4, Color.red);
        }


        // Item Icon.
        drawItemIcon(gg, machineItems.get(index).item, pos.x + 5, pos.y + 5);

    }


    private void drawInventory(GuiGraphics gg){

        // write the inventory text
        writeString(gg, "Inventory", MachinesGuiFunctions.INVENTORY.textPos.x, MachinesGuiFunctions.INVENTORY.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);

        // draw the slot backgrounds for the player inventory.
        for(int i = 0; i < MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.size(); i++) {
            {
                drawRectangleWithBorder(gg, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).x + 62, MachinesGuiFunctions.INVENTORY.inventoryItemsPosList.get(i).y + 17, MachinesGuiFunctions.INVENTORY.ITEM.bgSize.x, MachinesGuiFunctions.INVENTORY.ITEM.bgSize.y, Color.white, Color.gray);
            }
        }
    }


    private void drawSpeedCoreWindow(GuiGraphics gg)
    {
        // Speed Core slot.
        drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.x + 1, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.pos.y + 1, MachinesGuiFunctions.CORE_AREA.placeholderSize.x, MachinesGuiFunctions.CORE_AREA.placeholderSize.y, Color.white, Color.gray);
        // Core area text.
        writeString(gg, "Speed Core", MachinesGuiFunctions.CORE_AREA.CORE_SPEED.textPos.x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.TITLE.textColor);


        // Segment i is lit when i <= speed. A speed of 0 lights the first segment, a speed of 2
        // lights three, and a negative speed lights none.
        for (int i = 0; i < MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.size(); i++)
        {
            if (i <= blockEntity.speed)
            {
                //Draw Active Segments
                drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.activeColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
            } else {
                //Draw Inactive Segments
                drawRectangleWithBorder(gg, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).x, MachinesGuiFunctions.CORE_AREA.CORE_SPEED.METER.segPosList.get(i).y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.x, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.segSize.y, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.inactiveColor, MachinesGuiFunctions.CORE_AREA.METER_PROPERTIES.borderColor);
            }
        }
    }

    private void drawWorkAreaInfo(GuiGraphics gg)
    {
        // With no work area set, the text falls back to 5 x 5. Otherwise it shows width x depth.
        if (blockEntity.workAreaSize == null) {
            workAreaInfo = "Working Area: 5 x 5";
        } else {
            workAreaInfo = "Working Area: " + blockEntity.workAreaSize.width + " x " + blockEntity.workAreaSize.depth;
        }
        writeString(gg,workAreaInfo , MachinesGuiFunctions.WORK_AREA_INFO.textPos.x, MachinesGuiFunctions.WORK_AREA_INFO.textPos.y, MachinesGuiFunctions.WINDOW_PROPERTIES.COLOR.WORK_AREA.textColor);
    }


    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        this.m_280072_(guiGraphics, mouseX, mouseY);

    }

    /**
     * Compares screen coordinates, so windowPos is added to each entry's position. Both edges are
     * inclusive. For example, windowPos.x 100, entry x 10 and size 20 gives a hit on x 110 to 130.
     * Where two entries share an edge, the lower index wins because the loop returns on the first
     * hit.
     */
    private void handleMouseHover(int x, int y)
    {
        // let's test for mouse hovering over side bar items.
        for (int i = 0; i < machineItems.size(); i++) {
            // is the mouse X pos over the sidebar item X pos?
            if(x >= windowPos.x + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).x && x <= windowPos.x + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).x + MachinesGuiFunctions.SIDE_BAR.ITEM.size.x)
            {
                // is mouse Y pos over the sidebar item Y pos?
                if(y >= windowPos.y + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).y && y <= windowPos.y + MachinesGuiFunctions.SIDE_BAR.sideBarItemsPosList.get(i).y + MachinesGuiFunctions.SIDE_BAR.ITEM.size.y)
                {
                    // set hover index, no need to continue the for loop, return
                    // from this function.
                    hoverIndex = i;
                    return;
                }
            }
        }
        hoverIndex = -1;  // if we get here, we have not hovered over anything.
    }

    private void drawItemIcon(GuiGraphics gg, Item item, int x, int y)
    {
        GuiDrawFunctions.drawItemIcon(gg, this.f_96547_, windowPos, item, x, y);
    }

    /**
     * These helpers pass windowPos along, so callers give window-relative coordinates.
     */
    private void drawRectangleWithBorder(GuiGraphics gg, int xPos,int yPos, int width, int height, Color fillColor, Color borderColor)
    {
        GuiDrawFunctions.drawRectangleWithBorder(gg, windowPos, xPos, yPos, width, height, fillColor, borderColor);
    }
    private void drawRectangle(GuiGraphics gg, int xPos,int yPos, int width, int height, Color color)
    {
        GuiDrawFunctions.drawRectangle(gg, windowPos, xPos, yPos, width, height, color);
    }

    private void writeString(GuiGraphics gg, String text, int x, int y, Color color)
    {
        GuiDrawFunctions.writeString(gg, this.f_96547_, windowPos, text, x, y, color);
    }

}
