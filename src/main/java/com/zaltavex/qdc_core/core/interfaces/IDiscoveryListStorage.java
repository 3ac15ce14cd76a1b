/*
 * Declares setters and getters for an id list and a count list, each held as one string.
 */
package com.zaltavex.qdc_core.core.interfaces;

public interface IDiscoveryListStorage {

    public void setIdListString(String string);
    public void setCountListString(String string);
    public String getIdListString();
    public String getCountListString();
}
