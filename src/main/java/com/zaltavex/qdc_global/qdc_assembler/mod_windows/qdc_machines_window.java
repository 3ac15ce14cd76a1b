/*
 * Builds the assembler window for the machines, with the crop planter as its icon. Every recipe
 * follows the same steps: create it for a result, add particle items, add required items drawn
 * from Qdc_Api.QdcItems, call build, and add it to the window. Particle items drive the discovery
 * check in qdcDisplayItem and required items drive the inventory check. A recipe with no required
 * items can therefore pass on discovery, particles and space alone.
 */
package com.zaltavex.qdc_global.qdc_assembler.mod_windows;

import com.zaltavex.qdc_core.API.Qdc_Api;
import com.zaltavex.qdc_global.qdc_assembler.classes.ModWindow;
import com.zaltavex.qdc_global.qdc_assembler.classes.QdcRecipe;
import com.zaltavex.qdc_machines.core.init.ItemInit;

import net.minecraft.world.item.Items;

public class qdc_machines_window {
	
	/**
	 * Created before the constructor body runs, so build always has a window to add recipes to.
	 */
	public ModWindow window = new ModWindow(ItemInit.CROP_PLANTER.get(), "Qdc Machines");
	
	

	public qdc_machines_window() {
		this.build();
	}
	
	public void build() {
		// The block breaker and block placer have no required items, so their missingInvItem list
		// is always empty.
		QdcRecipe qr = new QdcRecipe(ItemInit.BLOCK_BREAKER.get());
		qr.addParticleItem(Items.IRON_NUGGET, 7);
		qr.addParticleItem(Items.REDSTONE, 1);
		qr.addParticleItem(Items.WOODEN_PICKAXE, 1);
		
		qr.build();
		this.window.addRecipe(qr);
		
		// Differs from the breaker only in its third particle item: a dispenser instead of a
		// wooden pickaxe.
		qr = new QdcRecipe(ItemInit.BLOCK_PLACER.get());
		qr.addParticleItem(Items.IRON_NUGGET, 7);
		qr.addParticleItem(Items.REDSTONE, 1);
		qr.addParticleItem(Items.DISPENSER, 1);
		
		qr.build();
		this.window.addRecipe(qr);
		
		// The farming, tree and fishing machines all need the wood machine core. The crop planter
		// alone also needs a normal reciever.
		qr = new QdcRecipe(ItemInit.CROP_PLANTER.get());
		qr.addParticleItem(Items.IRON_INGOT, 4);
		qr.addParticleItem(Items.REDSTONE, 1);
		qr.addParticleItem(Items.WOODEN_HOE, 1);
		
		// Each required item gets a single yes/no inventory test with no count, so holding one of
		// each satisfies this list.
		qr.addRequiredItem(Qdc_Api.QdcItems.machineCores.core_wood);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.CROP_HARVESTER.get());
		qr.addParticleItem(Items.IRON_INGOT, 5);
		qr.addParticleItem(Items.REDSTONE, 1);
		qr.addParticleItem(Items.WOODEN_HOE, 1);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.machineCores.core_wood);
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.TREE_PLANTER.get());
		qr.addParticleItem(Items.IRON_INGOT, 4);
		qr.addParticleItem(Items.REDSTONE, 1);
		qr.addParticleItem(Items.WOODEN_AXE, 1);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.machineCores.core_wood);
		
		qr.build();
		this.window.addRecipe(qr);
		
		// Differs from the tree planter only by one extra iron ingot.
		qr = new QdcRecipe(ItemInit.TREE_HARVESTER.get());
		qr.addParticleItem(Items.IRON_INGOT, 5);
		qr.addParticleItem(Items.REDSTONE, 1);
		qr.addParticleItem(Items.WOODEN_AXE, 1);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.machineCores.core_wood);
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.FISHER.get());
		qr.addParticleItem(Items.IRON_INGOT, 5);
		qr.addParticleItem(Items.REDSTONE, 1);
		qr.addParticleItem(Items.FISHING_ROD, 1);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.machineCores.core_wood);
		
		qr.build();
		this.window.addRecipe(qr);
		
		// The disassembler pairs the wood core with a normal transmitter rather than the full set
		// of normal parts.
		qr = new QdcRecipe(ItemInit.DISASSEMBLER.get());
		qr.addParticleItem(Items.IRON_INGOT, 5);
		qr.addParticleItem(Items.REDSTONE, 1);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.machineCores.core_wood);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		
		qr.build();
		this.window.addRecipe(qr);
		
		// From here, several machines need all three normal parts: core, reciever and transmitter.
		// Lacking any one puts it in missingInvItem and blocks crafting.
		qr = new QdcRecipe(ItemInit.ITEM_MERGER.get());
		qr.addParticleItem(Items.CHEST, 3);
		qr.addParticleItem(Items.IRON_NUGGET, 3);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		
		qr.build();
		this.window.addRecipe(qr);
		
		// The library needs the reciever and transmitter but not the normal core.
		qr = new QdcRecipe(ItemInit.QUANTUM_LIBRARY.get());
		qr.addParticleItem(Items.OAK_PLANKS, 6);
	
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.ENCHANTER.get());
		qr.addParticleItem(Items.ENCHANTING_TABLE, 1);
		qr.addParticleItem(Items.IRON_NUGGET, 4);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.POTION_MACHINE.get());
		qr.addParticleItem(Items.IRON_NUGGET, 6);
		qr.addParticleItem(Items.GLASS_BOTTLE, 1);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.REPAIRER.get());
		qr.addParticleItem(Items.IRON_BLOCK, 2);
		qr.addParticleItem(Items.IRON_INGOT, 5);
		qr.addParticleItem(Items.ANVIL, 1);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.MOB_TRAP.get());
		qr.addParticleItem(Items.EGG, 1);
		qr.addParticleItem(Items.IRON_NUGGET, 5);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		
		qr.build();
		this.window.addRecipe(qr);
		
		// The egg machine and the mob trap both list an egg as a particle item, so the egg must be
		// discovered before either can be crafted.
		qr = new QdcRecipe(ItemInit.EGG_MACHINE.get());
		qr.addParticleItem(Items.EGG, 1);
		qr.addParticleItem(Items.CHEST, 2);
		qr.addParticleItem(Items.IRON_INGOT, 1);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		
		qr.build();
		this.window.addRecipe(qr);
		
		// Each generator uses two of the three normal parts, and which two differs between them,
		// so check each list when changing a part.
		qr = new QdcRecipe(ItemInit.GEN_REDSTONE_ENERGIZER.get());
		qr.addParticleItem(Items.REDSTONE_BLOCK, 2);
		qr.addParticleItem(Items.IRON_NUGGET, 5);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.GEN_ITEM_ENERGIZER.get());
		qr.addParticleItem(Items.CHEST, 1);
		qr.addParticleItem(Items.IRON_NUGGET, 5);
		
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.GEN_SPONGE_ABSORBER.get());
		qr.addParticleItem(Items.IRON_NUGGET, 7);
	
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		
		qr.build();
		this.window.addRecipe(qr);
		
		// The accelerator controller needs all three normal parts. The accelerator and its corner
		// piece share identical recipes that need only a normal reciever.
		qr = new QdcRecipe(ItemInit.GEN_PARTICLE_ACCELLERATOR_CONTROLLER.get());
		qr.addParticleItem(Items.IRON_NUGGET, 5);
		qr.addParticleItem(Items.PISTON, 1);
	
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalTransmitter);
		
		qr.build();
		this.window.addRecipe(qr);
		
		
		qr = new QdcRecipe(ItemInit.GEN_PARTICLE_ACCELLERATOR.get());
		qr.addParticleItem(Items.IRON_NUGGET, 5);
		qr.addParticleItem(Items.PISTON, 3);
	
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.GEN_PARTICLE_ACCELLERATOR_CORNER.get());
		qr.addParticleItem(Items.IRON_NUGGET, 5);
		qr.addParticleItem(Items.PISTON, 3);
	
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		
		qr.build();
		this.window.addRecipe(qr);
		
		// These last two are the only recipes here that require quantumKnowledge. The lights also
		// need the normal reciever and core.
		qr = new QdcRecipe(ItemInit.QDC_DIGGY.get());
		qr.addParticleItem(Items.DIAMOND_PICKAXE, 1);
		qr.addParticleItem(Items.STONE, 10);
	
		qr.addRequiredItem(Qdc_Api.QdcItems.quantumKnowledge);
		
		
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QDC_LIGHTS.get());
		qr.addParticleItem(Items.GLOWSTONE, 25);
		qr.addParticleItem(Items.DIAMOND, 2);
	
		qr.addRequiredItem(Qdc_Api.QdcItems.quantumKnowledge);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalReciever);
		qr.addRequiredItem(Qdc_Api.QdcItems.normalCore);
		
		
		qr.build();
		this.window.addRecipe(qr);
		
		
	}
}
