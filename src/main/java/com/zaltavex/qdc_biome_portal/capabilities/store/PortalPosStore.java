/*
 * Keeps one position as text behind the IPortalPos getter and setter.
 */
package com.zaltavex.qdc_biome_portal.capabilities.store;

import com.zaltavex.qdc_biome_portal.capabilities.interfaces.IPortalPos;

public class PortalPosStore implements IPortalPos {
    /**
     * Starts empty; setPos overwrites it with any string, null included.
     */
    public String pos = "";

    @Override
    public void setPos(String data) {
        pos = data;
    }

    @Override
    public String getpos() {
        return pos;
    }
}
