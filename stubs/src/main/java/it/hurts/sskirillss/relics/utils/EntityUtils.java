// Stand-in for Relics' EntityUtils: finding an entity's equipped curios.
package it.hurts.sskirillss.relics.utils;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.SlotResult;

import java.util.ArrayList;
import java.util.List;

public class EntityUtils {
    /** The live stacks of the item equipped in the entity's Curios slots, in slot order; never null. */
    public static List<ItemStack> findEquippedCurios(LivingEntity entity, Item item) {
        List<ItemStack> result = new ArrayList<>();
        if (entity == null || item == null) return result;
        CuriosApi.getCuriosInventory(entity).ifPresent(handler -> {
            for (SlotResult slot : handler.findCurios(item)) result.add(slot.stack());
        });
        return result;
    }
}
