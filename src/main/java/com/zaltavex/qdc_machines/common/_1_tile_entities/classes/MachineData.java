package com.zaltavex.qdc_machines.common._1_tile_entities.classes;

import java.awt.Color;

import net.minecraft.nbt.CompoundTag;

/**
 * The status a machine shows on its floating screen: its name, a tooltip line with its colour, the
 * name of the item it works with and its size and speed texts. The block entity writes it into its
 * save and update tags, which is how the client renderer gets it.
 */
public class MachineData {
    public String _machineName;
    public String _toolTip = "";
    public Color _toolTipColor = Color.white;
    public String _mainItemName = "";
    public String _sizeString = "";
    public String _speedString = "";

    public MachineData(String name) {
        _machineName = name;
    }

    /**
     * The keys share the block entity's tag, so they all carry the "md_" prefix.
     */
    public void save(CompoundTag tag) {
        tag.putString("md_machineName", _machineName);
        tag.putString("md_toolTip", _toolTip);
        tag.putInt("md_toolTipColor", _toolTipColor.getRGB());
        tag.putString("md_mainItemName", _mainItemName);
        tag.putString("md_sizeString", _sizeString);
        tag.putString("md_speedString", _speedString);
    }

    public void load(CompoundTag tag) {
        _machineName = tag.getString("md_machineName");
        _toolTip = tag.getString("md_toolTip");
        _toolTipColor = new Color(tag.getInt("md_toolTipColor"));
        _mainItemName = tag.getString("md_mainItemName");
        _sizeString = tag.getString("md_sizeString");
        _speedString = tag.getString("md_speedString");
    }
}
