// Stand-in for Minecraft's MobEffects: vanilla effects the mod uses, registered in BuiltInRegistries.MOB_EFFECT.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
    /**
     * Minecraft gives haste and strength attribute modifiers; these stub effects carry none, so no
     * attribute changes.
     */
    public static final Holder<MobEffect> DIG_SPEED = register("haste", MobEffectCategory.BENEFICIAL, 0xD9C043);
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", MobEffectCategory.BENEFICIAL, 0xFFC700);
    /** Heals in MobEffectInstance.tick. */
    public static final Holder<MobEffect> REGENERATION = register("regeneration", MobEffectCategory.BENEFICIAL, 0xCD5CAB);
    /** Falling speed capped and fall distance cleared in LivingEntity.travel. */
    public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling", MobEffectCategory.BENEFICIAL, 0xF3CFB9);

    private static Holder<MobEffect> register(String name, MobEffectCategory category, int color) {
        ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
        Registry.register(BuiltInRegistries.MOB_EFFECT, id, new MobEffect(category, color));
        return BuiltInRegistries.MOB_EFFECT.getHolderOrThrow(ResourceKey.create(BuiltInRegistries.MOB_EFFECT.key(), id));
    }
}
