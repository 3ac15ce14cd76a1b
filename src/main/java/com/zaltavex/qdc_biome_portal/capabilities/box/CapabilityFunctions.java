/*
 * Keeps the portal state in each player's capability as one string: "empty" for no active portal,
 * or "x,y,z" copied from Qdc_Biome_Portal.portalPos. Each method goes through the capability's
 * ifPresent, so it does nothing when the player lacks the capability. In that case isPortalActive
 * returns false.
 */
package com.zaltavex.qdc_biome_portal.capabilities.box;

import com.zaltavex.qdc_biome_portal.Qdc_Biome_Portal;
import com.zaltavex.qdc_biome_portal.capabilities.providers.PortalPosStoreProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;

public class CapabilityFunctions {
    /**
     * Scratch flag for the lambda in isPortalActive, which cannot assign a local variable; reset
     * at the start of each call.
     */
    private static boolean isPortalActive=false;
    public static void checkForDefault(Player player){
        player.getCapability(PortalPosStoreProvider.capability).ifPresent(posStore->{
            if(posStore.getpos().isEmpty()){
                posStore.setPos("empty");
            }
        });
    }

    public static void loadData(Player player){
        player.getCapability(PortalPosStoreProvider.capability).ifPresent(posStore->{
            if(!posStore.getpos().isEmpty()){
                Qdc_Biome_Portal.portalPos=extractFromSaved(posStore.getpos());
            }
        });
    }

    // "empty" marks an inactive portal
    public static boolean isPortalActive(Player player){
        isPortalActive=false;
        player.getCapability(PortalPosStoreProvider.capability).ifPresent(posStore->{
            if(!posStore.getpos().isEmpty() && !posStore.getpos().equals("empty")){
                isPortalActive=true;
            }
        });
        return isPortalActive;
    }

    public static void saveData(Player player){
        player.getCapability(PortalPosStoreProvider.capability).ifPresent(posStore->{
            posStore.setPos(stringify());
        });
    }

    public static void setPortalInactive(Player player){
        player.getCapability(PortalPosStoreProvider.capability).ifPresent(posStore->{
            posStore.setPos("empty");
        });
    }

    private static String stringify(){
        String res=Qdc_Biome_Portal.portalPos.getX()+","+Qdc_Biome_Portal.portalPos.getY()+","+Qdc_Biome_Portal.portalPos.getZ();
        return res;
    }

    /**
     * Expects the stringify format: "12,64,-30" splits into three parts and gives
     * BlockPos(12,64,-30). Fewer than three parts throws ArrayIndexOutOfBoundsException, and
     * non-numeric text such as "empty" throws NumberFormatException.
     */
    private static BlockPos extractFromSaved(String posStr){
        String[] parts = posStr.split(",");
        int x=Integer.parseInt(parts[0]);
        int y=Integer.parseInt(parts[1]);
        int z=Integer.parseInt(parts[2]);
        return new BlockPos(x,y,z);
    }
}
