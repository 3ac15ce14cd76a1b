/*
 * Keeps the particle HUD toggle and the two window positions in the player's GuiLocation
 * capability and reads them back. Points pass through toPoint and toLocationString, so a null
 * point goes out as empty text and comes back as null. Nothing happens when the player has no such
 * capability. Neither loadData nor saveData touches the two last-item stacks; only clear resets
 * them.
 */
package com.zaltavex.qdc_core.boxes.guiDataBox;

import com.zaltavex.qdc_core.core.interfaces.IGuiLocationStorage;
import com.zaltavex.qdc_core.core.providers.GuiLocationProvider;

import java.awt.Point;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * Screen state of the player: whether the particle HUD shows, where the converter and
 * disassembler windows sit (null means the screen's default), and the last items the
 * disassembler showed. Locations are saved as "x,y" text, an empty string for null.
 */
public class GuiDataBox {

    public boolean showGui = false;
    public Point guiConverterWindowLocation = null;
    public Point guiDisassemblerWindowLocation = null;
    public ItemStack lastDiscoveredItem = null;
    public ItemStack lastDisassembledItem = null;

    /**
     * Resets the fields only, not storage; a saveData after it writes false and two empty
     * locations.
     */
    public void clear(){
        showGui = false;
        guiConverterWindowLocation = null;
        guiDisassemblerWindowLocation = null;
        lastDiscoveredItem = null;
        lastDisassembledItem = null;
    }

    /**
     * Overwrites showGui and both locations from storage. The last-item stacks keep their values.
     */
    public void loadData(Player player){
        player.getCapability(GuiLocationProvider.capability).ifPresent(cap -> {
            IGuiLocationStorage storage = (IGuiLocationStorage) cap;
            showGui = storage.getShowHideGui();
            guiConverterWindowLocation = toPoint(storage.getConverterLocation());
            guiDisassemblerWindowLocation = toPoint(storage.getDisassemblerLocation());
        });
    }

    public void saveData(Player player){
        player.getCapability(GuiLocationProvider.capability).ifPresent(cap -> {
            IGuiLocationStorage storage = (IGuiLocationStorage) cap;
            storage.setShowHideGui(showGui);
            storage.setConverterLocation(toLocationString(guiConverterWindowLocation));
            storage.setDisassemblerLocation(toLocationString(guiDisassemblerWindowLocation));
        });
    }

    /**
     * "120,45" gives Point(120,45). Any other non-empty text must hold two comma-separated
     * integers, or parseInt or parts[1] throws.
     */
    private Point toPoint(String location){
        if( location.isEmpty()){
            return null;
        }
        String[] parts = location.split(",");
        return new Point(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
    }

    /**
     * Reverse of toPoint: Point(120,45) becomes "120,45".
     */
    private String toLocationString(Point p){
        if( p == null){
            return "";
        }
        return p.x + "," + p.y;
    }
}
