// Stand-in for Curios' mod entry: ticks equipped curios each entity tick.
package top.theillusivec4.curios;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.EntityTickEvent;
import top.theillusivec4.curios.api.CuriosApi;
import top.theillusivec4.curios.api.CuriosCapability;
import top.theillusivec4.curios.api.SlotResult;
import top.theillusivec4.curios.api.type.capability.ICurio;

public class Curios {
    public Curios(IEventBus modBus) {
        NeoForge.EVENT_BUS.addListener(EntityTickEvent.Post.class, Curios::tickCurios);
    }

    private static void tickCurios(EntityTickEvent.Post event) {
        if (!(event.getEntity() instanceof LivingEntity living)) return;
        CuriosApi.getCuriosInventory(living).ifPresent(handler -> {
            for (SlotResult slot : handler.findCurios(stack -> true)) {
                ICurio curio = CuriosCapability.ITEM.getCapability(slot.stack(), null);
                if (curio != null) curio.curioTick(slot.slotContext());
            }
        });
    }
}
