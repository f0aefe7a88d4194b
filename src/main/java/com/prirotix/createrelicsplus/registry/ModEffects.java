/*
 * Defines three mob effects that carry only a category and a colour, with no behaviour of their
 * own. Each is an anonymous MobEffect subclass, because MobEffect's constructor is protected.
 * register(eventBus) attaches the deferred register so the holders resolve. Any effect logic has
 * to be written elsewhere, against these holders.
 */
package com.prirotix.createrelicsplus.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "createrelicsplus");

    public static final DeferredHolder<MobEffect, MobEffect> CRUSHED_ARMOR = EFFECTS.register("crushed_armor",
            () -> new MobEffect(MobEffectCategory.HARMFUL, 0x964B00) {});

    public static final DeferredHolder<MobEffect, MobEffect> ZINC_STATUE = EFFECTS.register("zinc_statue",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x808080) {});

    /**
     * Shares the beneficial category with ZINC_STATUE and differs only in id and colour.
     */
    public static final DeferredHolder<MobEffect, MobEffect> ZINC_STATUE_DIS = EFFECTS.register("zinc_statue_dis",
            () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0x000000) {});

    public static void register(IEventBus eventBus) {
        EFFECTS.register(eventBus);
    }
}
