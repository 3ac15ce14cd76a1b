/*
 * Builds the assembler window for the core items, titled "Qdc Core" with the settings item as its
 * icon. Each recipe is made by naming a result, adding particle and required items, calling build,
 * and then adding it to the window. qdcDisplayItem later demands that every particle item is
 * discovered and every required item is in the inventory.
 */
package com.zaltavex.qdc_global.qdc_assembler.mod_windows;

import com.zaltavex.qdc_core.core.init.ItemInit;
import com.zaltavex.qdc_global.qdc_assembler.classes.ModWindow;
import com.zaltavex.qdc_global.qdc_assembler.classes.QdcRecipe;

import net.minecraft.world.item.Items;

public class qdc_core_window {


	public ModWindow window = new ModWindow(ItemInit.GUI_SETTINGS.get(), "Qdc Core");
	
	public qdc_core_window() {
		this.build();
	}
	
	public void build() {
		// Each of the three compact parts needs quantum knowledge plus the matching normal part.
		QdcRecipe qr = new QdcRecipe(ItemInit.QUANTUM_COMPACT_CORE.get());
		qr.addRequiredItem(ItemInit.QUANTUM_KNOWLEDGE.get());
		qr.addRequiredItem(ItemInit.QUANTUM_CORE.get());
		qr.build();
		this.window.addRecipe(qr);
		
		
		qr = new QdcRecipe(ItemInit.QUANTUM_COMPACT_TRANSMITTER.get());
		qr.addRequiredItem(ItemInit.QUANTUM_KNOWLEDGE.get());
		qr.addRequiredItem(ItemInit.QUANTUM_TRANSMITTER.get());
		qr.build();
		this.window.addRecipe(qr);
		
		
		qr = new QdcRecipe(ItemInit.QUANTUM_COMPACT_RECIEVER.get());
		qr.addRequiredItem(ItemInit.QUANTUM_KNOWLEDGE.get());
		qr.addRequiredItem(ItemInit.QUANTUM_RECIEVER.get());
		qr.build();
		this.window.addRecipe(qr);
		
		
		
		// The machine cores form a chain in which each tier requires the previous tier as a
		// required item. Reaching netherite therefore means crafting wood, stone, iron, gold,
		// diamond and emerald in turn, starting from a plain quantum core.
		qr = new QdcRecipe(ItemInit.QUANTUM_CORE_WOOD.get());
		qr.addParticleItem(Items.OAK_LOG, 5);
		qr.addRequiredItem(ItemInit.QUANTUM_CORE.get());
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_CORE_STONE.get());
		qr.addParticleItem(Items.STONE, 5);
		qr.addRequiredItem(ItemInit.QUANTUM_CORE_WOOD.get());
		qr.build();
		this.window.addRecipe(qr);
		
		
		qr = new QdcRecipe(ItemInit.QUANTUM_CORE_IRON.get());
		qr.addParticleItem(Items.IRON_INGOT, 1);
		qr.addRequiredItem(ItemInit.QUANTUM_CORE_STONE.get());
		qr.build();
		this.window.addRecipe(qr);

		qr = new QdcRecipe(ItemInit.QUANTUM_CORE_GOLD.get());
		qr.addParticleItem(Items.GOLD_INGOT, 1);
		qr.addRequiredItem(ItemInit.QUANTUM_CORE_IRON.get());
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_CORE_DIAMOND.get());
		qr.addParticleItem(Items.DIAMOND, 1);
		qr.addRequiredItem(ItemInit.QUANTUM_CORE_GOLD.get());
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_CORE_EMERALD.get());
		qr.addParticleItem(Items.EMERALD, 1);
		qr.addRequiredItem(ItemInit.QUANTUM_CORE_DIAMOND.get());
		qr.build();
		this.window.addRecipe(qr);
		
		qr = new QdcRecipe(ItemInit.QUANTUM_CORE_NETHERITE.get());
		qr.addParticleItem(Items.NETHERITE_INGOT, 1);
		qr.addRequiredItem(ItemInit.QUANTUM_CORE_EMERALD.get());
		qr.build();
		this.window.addRecipe(qr);
		
		
		// The settings item, which PlayerLoadingFunctions also hands out, has no required items.
		// Only the discovery of its single particle item, the particle check and inventory space
		// decide whether it can be crafted.
		qr = new QdcRecipe(ItemInit.GUI_SETTINGS.get());
		qr.addParticleItem(Items.OAK_LOG, 1);
		qr.build();
		this.window.addRecipe(qr);
	}
}
