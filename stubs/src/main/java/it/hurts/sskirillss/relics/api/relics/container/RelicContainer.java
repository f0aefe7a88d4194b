// Stand-in for Relics' RelicContainer: where an entity wears relics.
package it.hurts.sskirillss.relics.api.relics.container;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import java.util.List;

public interface RelicContainer {
    List<ItemStack> gatherRelics(LivingEntity entity);
}
