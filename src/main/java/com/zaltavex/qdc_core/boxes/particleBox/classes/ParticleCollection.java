package com.zaltavex.qdc_core.boxes.particleBox.classes;

import com.zaltavex.qdc_core.API.ENUMS;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of particle items. The list may hold several items of one type; add with combine set
 * keeps one item per type.
 */
public class ParticleCollection {

    public List<ParticleItem> particleList;

    /**
     * Read by the disassembler before an item is recorded as a new discovery.
     */
    public boolean canBeDiscovered = true;

    public ParticleCollection(){
        particleList = new ArrayList<ParticleItem>();
    }

    public void add(ParticleItem pi){
        particleList.add(pi);
    }

    /**
     * With combine, the amount joins the item of the same type already in the list (a new item
     * replaces it, so items shared with other collections are never changed). Without a match, or
     * without combine, the item is appended.
     */
    public void add(ParticleItem pi, boolean combine){
        if( combine){
            for(int i=0;i<particleList.size();i++){
                ParticleItem cur = particleList.get(i);
                if( cur.type == pi.type){
                    particleList.set(i, new ParticleItem(cur.type, cur.amount + pi.amount));
                    return;
                }
            }
        }
        particleList.add(pi);
    }

    /**
     * A null collection adds nothing.
     */
    public void addOtherParticleCollection(ParticleCollection pc, boolean combine){
        if( pc == null){
            return;
        }
        for(ParticleItem pi : pc.particleList){
            add(pi, combine);
        }
    }

    /**
     * Returns a new collection with every amount times count; this one is left as it was.
     */
    public ParticleCollection multiply(int count){
        ParticleCollection res = new ParticleCollection();
        for(ParticleItem pi : particleList){
            res.add(new ParticleItem(pi.type, pi.amount * count));
        }
        return res;
    }

    /**
     * Equal when every type adds up to the same total in both collections, however the items are
     * split.
     */
    public boolean isEqualTo(ParticleCollection pc){
        for(ENUMS.ParticleType type : ENUMS.ParticleType.values()){
            if( this.getTotal(type) != pc.getTotal(type)){
                return false;
            }
        }
        return true;
    }

    private double getTotal(ENUMS.ParticleType type){
        double total = 0;
        for(ParticleItem pi : particleList){
            if( pi.type == type){
                total += pi.amount;
            }
        }
        return total;
    }
}
