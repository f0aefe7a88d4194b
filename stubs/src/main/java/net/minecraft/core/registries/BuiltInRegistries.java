// Stand-in for Minecraft's BuiltInRegistries: the static registries plus REGISTRY, the registry of registries.
// Vanilla content (Blocks, Items, ...) registers itself when its class loads; MappedRegistry runs
// Bootstrap.bootStrap() on the first lookup miss, so AIR defaults and vanilla ids are there when looked up.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class BuiltInRegistries {
    /** Every registry, keyed by its registry key's location (e.g. minecraft:item). */
    public static final Registry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.<Registry<?>>createRegistryKey(Registries.ROOT_REGISTRY_NAME));

    public static final DefaultedRegistry<Item> ITEM = add(new DefaultedMappedRegistry<>(ResourceLocation.withDefaultNamespace("air"), Registries.ITEM));
    public static final DefaultedRegistry<Block> BLOCK = add(new DefaultedMappedRegistry<>(ResourceLocation.withDefaultNamespace("air"), Registries.BLOCK));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE));
    public static final Registry<EntityType<?>> ENTITY_TYPE = add(new MappedRegistry<>(Registries.ENTITY_TYPE));
    public static final Registry<MobEffect> MOB_EFFECT = add(new MappedRegistry<>(Registries.MOB_EFFECT));
    public static final Registry<Attribute> ATTRIBUTE = add(new MappedRegistry<>(Registries.ATTRIBUTE));
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = add(new MappedRegistry<>(Registries.CREATIVE_MODE_TAB));
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = add(new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE));
    public static final Registry<ParticleType<?>> PARTICLE_TYPE = add(new MappedRegistry<>(Registries.PARTICLE_TYPE));
    public static final Registry<SoundEvent> SOUND_EVENT = add(new MappedRegistry<>(Registries.SOUND_EVENT));
    public static final Registry<RecipeType<?>> RECIPE_TYPE = add(new MappedRegistry<>(Registries.RECIPE_TYPE));

    private static <R extends Registry<?>> R add(R registry) {
        Registry.register(REGISTRY, registry.key().location(), registry);
        return registry;
    }

    /** Stand-in extra: the registry under key, created (empty) and added to REGISTRY on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> Registry<T> getOrCreate(ResourceKey<? extends Registry<T>> key) {
        Registry<T> existing = (Registry<T>) REGISTRY.get(key.location());
        if (existing != null) return existing;
        return add(new MappedRegistry<>(key));
    }
}
