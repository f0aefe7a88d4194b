// Stand-in for Create's item tags the mod reads.
package com.simibubi.create;

import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class AllTags {
    public static final TagKey<Item> PRESSURIZED_AIR_SOURCES = TagKey.create(Registries.ITEM, Create.asResource("pressurized_air_sources"));
    public static final TagKey<Item> CRUSHED_RAW_MATERIALS = TagKey.create(Registries.ITEM, Create.asResource("crushed_raw_materials"));
}
