// Stand-in for Relics' EntityUtils: an entity's equipped curios.
package it.hurts.sskirillss.relics.utils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

import java.util.List;

public class EntityUtils {
    public static List<ItemStack> findEquippedCurios(LivingEntity entity, Item item) {
        return CuriosApi.getCuriosInventory(entity)
                .map(handler -> handler.findCurios(item).stream().map(SlotResult::stack).toList())
                .orElse(List.of());
    }
}
