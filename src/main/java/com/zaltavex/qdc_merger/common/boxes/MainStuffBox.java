/*
 * Holds one ParticleBox and forwards every call to it unchanged, so callers reach particle
 * amounts, adding, removing and per-player loading and saving through this object.
 */
package com.zaltavex.qdc_merger.common.boxes;

import com.zaltavex.qdc_core.API.ENUMS;
import com.zaltavex.qdc_core.boxes.particleBox.classes.ParticleCollection;
import com.zaltavex.qdc_merger.common.boxes.particleBox.ParticleBox;

import java.math.BigDecimal;

import net.minecraft.world.entity.player.Player;

public class MainStuffBox
{
	/**
	 * Public and built with the object; each method reads it at call time, so reassigning it
	 * redirects all later calls.
	 */
	public ParticleBox particleBox = new ParticleBox();
	
	public void clear() {
		particleBox.clear();
	}
	
	public BigDecimal getParticleAmount(ENUMS.ParticleType pt) {
		return particleBox.getParticleAmount(pt);
	}
	
	public String getParticleAmountString(ENUMS.ParticleType pt) {
		return particleBox.getParticleAmountString(pt);
	}
	
	public void loadData(Player pe) {
		particleBox.loadData(pe);
	}
	
	public void saveData(Player pe) {
		particleBox.saveData(pe);
	}
	
	public void addParticles(ParticleCollection toAdd) {
		particleBox.addParticles(toAdd);
	}
	
	/**
	 * Passes itemCount straight through; its effect is decided by ParticleBox.
	 */
	public void addParticles(ParticleCollection toAdd, int itemCount) {
		particleBox.addParticles(toAdd, itemCount);
	}
	
	public void removeParticles(ParticleCollection toRem) {
		particleBox.removeParticles(toRem);
	}
	
}
