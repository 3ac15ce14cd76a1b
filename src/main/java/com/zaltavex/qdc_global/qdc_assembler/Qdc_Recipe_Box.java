/*
 * Collects the assembler's category windows into one list. The constructor creates one holder
 * object per category and appends the ModWindow that each holder exposes through its window field.
 * The order of the add calls fixes the order of windowList, so code that picks a window by
 * position depends on that sequence.
 */
package com.zaltavex.qdc_global.qdc_assembler;

import com.zaltavex.qdc_global.qdc_assembler.classes.ModWindow;
import com.zaltavex.qdc_global.qdc_assembler.mod_windows.qdc_biome_portal_window;
import com.zaltavex.qdc_global.qdc_assembler.mod_windows.qdc_core_window;
import com.zaltavex.qdc_global.qdc_assembler.mod_windows.qdc_machines_window;
import com.zaltavex.qdc_global.qdc_assembler.mod_windows.qdc_merger_window;
import com.zaltavex.qdc_global.qdc_assembler.mod_windows.qdc_quantum_farming_window;
import com.zaltavex.qdc_global.qdc_assembler.mod_windows.qdc_quantum_tool_window;
import com.zaltavex.qdc_global.qdc_assembler.mod_windows.qdc_transport_window;

import java.util.ArrayList;
import java.util.List;

public class Qdc_Recipe_Box
{
    /**
     * Filled once by the constructor with seven windows; the field is public and mutable, so
     * callers can add to or remove from it afterwards.
     */
    public List<ModWindow> windowList = new ArrayList<>();

    public Qdc_Recipe_Box(){

        qdc_biome_portal_window biome_portal_window = new qdc_biome_portal_window();
        qdc_core_window core_window = new qdc_core_window();
        qdc_machines_window machines_window = new qdc_machines_window();
        qdc_merger_window merger_window = new qdc_merger_window();
        qdc_quantum_farming_window farming_window = new qdc_quantum_farming_window();
        qdc_quantum_tool_window tool_window = new qdc_quantum_tool_window();
        qdc_transport_window transport_window = new qdc_transport_window();
        // The biome portal window lands at index 0 and transport at index 6; moving these calls
        // shifts the index of every window after the change.
        windowList.add(biome_portal_window.window);
        windowList.add(core_window.window);
        windowList.add(machines_window.window);
        windowList.add(merger_window.window);
        windowList.add(farming_window.window);
        windowList.add(tool_window.window);
        windowList.add(transport_window.window);
    }
}
