/*
 * Names the particle kinds that particle amounts are stored and queried by.
 */
package com.zaltavex.qdc_core.API;

public class ENUMS {
    public enum ParticleType {
        NATURE,
        FOOD,
        METAL,
        GEM,
        MANA,
        MANA_MAX
    }
}
