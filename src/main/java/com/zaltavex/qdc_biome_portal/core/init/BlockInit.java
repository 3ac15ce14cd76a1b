/*
 * Creates the deferred block register for the qdc_biome_portal namespace and adds a portal_core
 * entry built through its no-argument constructor.
 */
package com.zaltavex.qdc_biome_portal.core.init;

import com.zaltavex.qdc_biome_portal.common.blocks.portal_core;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockInit {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS,
            "qdc_biome_portal");

    /**
     * The RegistryObject resolves to the block only after the register has fired on its bus.
     */
    public static final RegistryObject<portal_core> PORTAL_CORE = BLOCKS.register("portal_core", portal_core::new);

}
