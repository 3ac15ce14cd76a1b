/*
 * Caps a requested mana amount to the room left below the API's MANA_MAX, using doubles.
 */
package com.zaltavex.qdc_merger.main_functions;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.API.Qdc_Api;

public class manaParticlesFunctions {

    public static double getManaParticlesToAdd(double manaToAdd){

            double space = getManaSpace();

            // Example: space 30 and request 50 give 30, while request 20 gives 20.
            if(space >= manaToAdd){

                return manaToAdd;

            }else{

                return space;

            }

    }

    public static double getManaSpace(){

        double cur = Qdc_Api.getParticleAmount(ENUMS.ParticleType.MANA).doubleValue(),
                max = Qdc_Api.getParticleAmount(ENUMS.ParticleType.MANA_MAX).doubleValue();

        return max - cur;

    }

}
