/*
 * Registers the kinetic anchor block with default properties, except that it drops no loot table
 * items and does not occlude neighbouring faces. BLOCKS has to be attached to the mod event bus
 * for the holder to resolve.
 */
package com.prirotix.createrelicsplus.registry;

import com.prirotix.createrelicsplus.block.KineticAnchorBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("createrelicsplus");

    public static final DeferredBlock<Block> KINETIC_ANCHOR = BLOCKS.register("kinetic_anchor", () -> new KineticAnchorBlock(
            BlockBehaviour.Properties.of()
                    .noLootTable()
                    .noOcclusion()
    ));
}
