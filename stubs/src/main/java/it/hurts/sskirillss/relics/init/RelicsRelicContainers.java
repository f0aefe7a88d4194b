// Stand-in for Relics' relic containers: Curios.
package it.hurts.sskirillss.relics.init;

import it.hurts.sskirillss.relics.api.relics.container.RelicContainer;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

import java.util.List;
import java.util.function.Supplier;

public class RelicsRelicContainers {
    public static final Supplier<RelicContainer> CURIOS = () -> entity -> CuriosApi.getCuriosInventory(entity)
            .map(handler -> handler.findCurios(stack -> true).stream().map(SlotResult::stack).toList())
            .orElse(List.of());
}
