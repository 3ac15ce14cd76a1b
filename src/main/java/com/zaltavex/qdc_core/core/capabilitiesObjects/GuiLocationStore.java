/*
 * Keeps three location strings behind IGuiLocationStorage, for the assembler, disassembler and
 * converter, plus a show/hide flag. Each setter overwrites its field without checking the value,
 * and each getter returns the field as stored. All three strings start empty.
 */
package com.zaltavex.qdc_core.core.capabilitiesObjects;

import com.zaltavex.qdc_core.core.interfaces.IGuiLocationStorage;

public class GuiLocationStore implements IGuiLocationStorage{
    public String assembler = "";
    public String disassembler = "";
    public String converter = "";
    /**
     * This field has no initializer, so it reads false until setShowHideGui is called.
     */
    public boolean showHideGui;

    @Override
    public void setAssemblerLocation(String location) {
        assembler = location;
    }
    @Override
    public void setDisassemblerLocation(String location) {
        disassembler = location;
    }
    @Override
    public void setConverterLocation(String location) {
        converter = location;
    }

    @Override
    public void setShowHideGui(boolean show) {
        showHideGui = show;
    }

    @Override
    public String getAssemblerLocation() {
        return assembler;
    }
    @Override
    public String getDisassemblerLocation() {
        return disassembler;
    }
    @Override
    public String getConverterLocation() {
        return converter;
    }

    @Override
    public boolean getShowHideGui() {
        return showHideGui;
    }

}
