package com.zaltavex.qdc_core.boxes.premiumBox.functions;

import net.minecraft.world.entity.player.Player;

import standin.PatronService;

public class PremiumFunctions {

    /**
     * Asks the patron service whether this player, by name, is a patron.
     */
    public static boolean isPlayerPremium(Player player){
        return PatronService.isPatron(player.getName().getString());
    }
}
