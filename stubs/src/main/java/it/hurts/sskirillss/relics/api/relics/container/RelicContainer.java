// Stand-in for Relics' RelicContainer: a place relics are worn in, listing an entity's stacks there.
package it.hurts.sskirillss.relics.api.relics.container;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import java.util.List;

@FunctionalInterface
public interface RelicContainer {
    /** The live stacks the entity wears in this container, never null. */
    List<ItemStack> gatherRelics(LivingEntity entity);
}
