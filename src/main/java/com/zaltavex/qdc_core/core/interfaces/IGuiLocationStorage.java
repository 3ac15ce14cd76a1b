/*
 * Declares setters and getters for three location strings, one each for assembler, disassembler
 * and converter, plus one boolean show-or-hide flag.
 */
package com.zaltavex.qdc_core.core.interfaces;

public interface IGuiLocationStorage {

    public void setAssemblerLocation(String location);
    public void setDisassemblerLocation(String location);
    public void setConverterLocation(String location);
    public void setShowHideGui(boolean show_hide);
    public String getAssemblerLocation();
    public String getDisassemblerLocation();
    public String getConverterLocation();
    public boolean getShowHideGui();
}
