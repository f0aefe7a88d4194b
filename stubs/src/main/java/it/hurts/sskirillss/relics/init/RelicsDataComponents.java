// Stand-in for Relics' data component registry: the per-stack relic state, a CompoundTag.
package it.hurts.sskirillss.relics.init;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;

public class RelicsDataComponents {
    /**
     * Relic state of a stack. Readers copy the tag and writers set a new one, so a stored tag is
     * never changed in place and stack.copy() carries the state independently.
     */
    public static final DataComponentType<CompoundTag> RELIC_DATA = new DataComponentType<>(
            ResourceLocation.fromNamespaceAndPath("relics", "relic_data"),
            tag -> tag.copy(),
            tag -> tag instanceof CompoundTag compound ? compound.copy() : new CompoundTag());

    /** Forces the class to load so the component type is registered. */
    public static void init() {
    }
}
