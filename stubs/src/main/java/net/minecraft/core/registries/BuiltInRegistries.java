// Stand-in for Minecraft's BuiltInRegistries: the static registries plus REGISTRY, the registry of registries.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedMappedRegistry;
import net.minecraft.core.DefaultedRegistry;
import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Only seven registries are built here; getOrCreate adds any other key to REGISTRY as an empty
 * plain registry, whereas Minecraft keeps data-driven registries out of the built-in root.
 */
public class BuiltInRegistries {
    // Keyed by each registry key's location (e.g. minecraft:item).
    public static final Registry<Registry<?>> REGISTRY =
            new MappedRegistry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("root")));

    public static final DefaultedRegistry<Item> ITEM = add(new DefaultedMappedRegistry<>(ResourceLocation.withDefaultNamespace("air"), Registries.ITEM));
    public static final DefaultedRegistry<Block> BLOCK = add(new DefaultedMappedRegistry<>(ResourceLocation.withDefaultNamespace("air"), Registries.BLOCK));
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = add(new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE));
    public static final Registry<EntityType<?>> ENTITY_TYPE = add(new MappedRegistry<>(Registries.ENTITY_TYPE));
    public static final Registry<MobEffect> MOB_EFFECT = add(new MappedRegistry<>(Registries.MOB_EFFECT));
    public static final Registry<Attribute> ATTRIBUTE = add(new MappedRegistry<>(Registries.ATTRIBUTE));
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = add(new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE));

    private static <R extends Registry<?>> R add(R registry) {
        Registry.register(REGISTRY, registry.key().location(), registry);
        return registry;
    }

    // Stand-in extra: the registry under key, created empty and added to REGISTRY on first use.
    @SuppressWarnings("unchecked")
    public static <T> Registry<T> getOrCreate(ResourceKey<? extends Registry<T>> key) {
        Registry<T> existing = (Registry<T>) REGISTRY.get(key.location());
        return existing != null ? existing : add(new MappedRegistry<>(key));
    }
}
