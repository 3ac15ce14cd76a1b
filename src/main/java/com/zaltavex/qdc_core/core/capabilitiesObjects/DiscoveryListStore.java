/*
 * Holds two strings behind IDiscoveryListStorage, an id list and a count list. Each starts empty
 * and is replaced whole by its setter.
 */
package com.zaltavex.qdc_core.core.capabilitiesObjects;

import com.zaltavex.qdc_core.Globals.GlobalFuncs;
import com.zaltavex.qdc_core.core.interfaces.IDiscoveryListStorage;

public class DiscoveryListStore implements IDiscoveryListStorage {
    public String discoveryIdString = "";
    public String itemCountString = "";

    @Override
    public void setIdListString(String data) {
        discoveryIdString = data;
    }

    @Override
    public String getIdListString() {
        return discoveryIdString;
    }

    /**
     * Only the count-list setter and getter pass the current value to GlobalFuncs.msg, prefixed
     * with "set: " or "get: ". The id-list methods do not.
     */
    @Override
    public void setCountListString(String data) {
        itemCountString = data;
        GlobalFuncs.msg("set: " + itemCountString);
    }

    @Override
    public String getCountListString() {
        GlobalFuncs.msg("get: " + itemCountString);
        return itemCountString;
    }

}
