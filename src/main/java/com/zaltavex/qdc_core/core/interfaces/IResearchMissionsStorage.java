/*
 * Declares one setter and getter pair for a list passed as a single string.
 */
package com.zaltavex.qdc_core.core.interfaces;

public interface IResearchMissionsStorage {

    public void setResearchMissionsDicoveryList(String list);
    public String getResearchMissionsDicoveryList();
}
