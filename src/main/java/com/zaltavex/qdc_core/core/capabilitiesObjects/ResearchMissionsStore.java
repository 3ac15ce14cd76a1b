/*
 * Stores one research-missions discovery list string behind IResearchMissionsStorage. It starts
 * empty, the setter replaces it whole, and the getter returns it unchanged.
 */
package com.zaltavex.qdc_core.core.capabilitiesObjects;

import com.zaltavex.qdc_core.core.interfaces.IResearchMissionsStorage;

public class ResearchMissionsStore implements IResearchMissionsStorage{
    public String ResearchMissionsDicoveryList = "";


    @Override
    public void setResearchMissionsDicoveryList(String researchDiscoveryList) {
        ResearchMissionsDicoveryList = researchDiscoveryList;
    }

    @Override
    public String getResearchMissionsDicoveryList() {
        return ResearchMissionsDicoveryList;
    }



}
