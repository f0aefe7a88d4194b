// Stand-in for Relics' data components: the relic state tag.
package it.hurts.sskirillss.relics.init;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class RelicsDataComponents {
    public static final DataComponentType<CompoundTag> RELIC_DATA = new DataComponentType<>(
            ResourceLocation.fromNamespaceAndPath("relics", "relic_data"),
            CompoundTag::copy,
            tag -> tag instanceof CompoundTag compound ? compound.copy() : new CompoundTag());

    /** Loads the class so the component type is registered. */
    public static void init() {
    }
}
