package com.prirotix.createrelicsplus.registry;

import com.prirotix.createrelicsplus.entity.HologramProjectionEntity;
import com.prirotix.createrelicsplus.entity.ProjectionDiskEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the mod's entity types. Each holder resolves only after register has run on the mod bus.
 */
public class ModEntities {
    /**
     * The namespace must equal the mod id, or the entity type ids land under another namespace.
     */
    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "createrelicsplus");

    /**
     * Player-sized, so the hologram takes the same space as the player it copies. Its attributes
     * are added in Createrelicsplus.registerAttributes.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<HologramProjectionEntity>> HOLOGRAM_PROJECTION =
            ENTITY_TYPES.register("hologram_projection", () -> EntityType.Builder
                    .<HologramProjectionEntity>of(HologramProjectionEntity::new, MobCategory.MISC)
                    .sized(0.6F, 1.8F)
                    .build("hologram_projection"));

    /**
     * A small thrown item, sized like a snowball.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<ProjectionDiskEntity>> PROJECTION_DISK =
            ENTITY_TYPES.register("projection_disk", () -> EntityType.Builder
                    .<ProjectionDiskEntity>of(ProjectionDiskEntity::new, MobCategory.MISC)
                    .sized(0.25F, 0.25F)
                    .build("projection_disk"));

    /**
     * Must be called with the mod event bus during setup, or neither entity type exists at
     * runtime.
     */
    public static void register(IEventBus eventBus) {
        // Call once only: a deferred register attaches to one bus.
        ENTITY_TYPES.register(eventBus);
    }
}
