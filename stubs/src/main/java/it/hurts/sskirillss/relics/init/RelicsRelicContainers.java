// Stand-in for Relics' relic container registry: the Curios container.
package it.hurts.sskirillss.relics.init;

import it.hurts.sskirillss.relics.api.relics.container.RelicContainer;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

import java.util.List;
import java.util.function.Supplier;

public class RelicsRelicContainers {
    private static final RelicContainer CURIOS_CONTAINER = entity -> CuriosApi.getCuriosInventory(entity)
            .map(handler -> handler.findCurios(stack -> !stack.isEmpty()).stream().map(SlotResult::stack).toList())
            .orElse(List.<ItemStack>of());

    /** Stacks equipped in the entity's Curios slots, in slot order. */
    public static final Supplier<RelicContainer> CURIOS = () -> CURIOS_CONTAINER;
}
