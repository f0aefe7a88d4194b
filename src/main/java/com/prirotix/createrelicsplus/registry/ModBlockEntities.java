/*
 * Declares the deferred block entity type for the kinetic anchor under the createrelicsplus
 * namespace. BLOCK_ENTITIES has to be registered on the mod event bus for KINETIC_ANCHOR to
 * resolve.
 */
package com.prirotix.createrelicsplus.registry;

import com.prirotix.createrelicsplus.blockentity.KineticAnchorBlockEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "createrelicsplus");

    /**
     * The factory reads KINETIC_ANCHOR.get() each time an anchor is created, so it only works
     * after registration. The type accepts just the kinetic anchor block, and build(null) attaches
     * no data-fixer type.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<KineticAnchorBlockEntity>> KINETIC_ANCHOR =
            BLOCK_ENTITIES.register("kinetic_anchor",
                    () -> BlockEntityType.Builder.of((pos, state) -> new KineticAnchorBlockEntity(ModBlockEntities.KINETIC_ANCHOR.get(), pos, state), ModBlocks.KINETIC_ANCHOR.get()).build(null));
}
