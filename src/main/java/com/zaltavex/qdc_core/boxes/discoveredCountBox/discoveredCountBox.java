package com.zaltavex.qdc_core.boxes.discoveredCountBox;

import com.zaltavex.qdc_core.Qdc;
import com.zaltavex.qdc_core.boxes.windowBox.classes.window;

/**
 * Keeps each catalogue window's discovered count (window.discovered) in step with the
 * discoveries.
 */
public class discoveredCountBox {

    //sets every window's count back to zero
    public void clear(){
        for(window w : Qdc.MSBox.windowBox.windowList){
            w.discovered = 0;
        }
    }

    //recounts every window from its items' discovered flags
    public void countWindowDiscoveryCount(){
        for(window w : Qdc.MSBox.windowBox.windowList){
            w.calcDiscoveredCount();
        }
    }

    //one more discovery in the window with this name
    public void incrementWindowDiscovery(String windowName){
        for(window w : Qdc.MSBox.windowBox.windowList){
            if( w.name.equals(windowName)){
                w.discovered++;
                return;
            }
        }
    }
}
