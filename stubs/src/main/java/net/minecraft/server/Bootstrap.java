// Stand-in for Minecraft's Bootstrap: loads the classes holding vanilla content so it is registered.
// Runs on the first registry lookup miss (see MappedRegistry) or when the loader calls it.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    private static volatile boolean isBootstrapped;

    /** Runs once; touching each holder class runs its static registration. */
    public static synchronized void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        touch(BuiltInRegistries.ITEM);
        touch(DataComponents.CUSTOM_DATA);
        // Blocks before Items: block items need their blocks.
        touch(Blocks.AIR);
        touch(Items.AIR);
        touch(MobEffects.REGENERATION);
        touch(Attributes.MAX_HEALTH);
        touch(net.minecraft.world.entity.EntityType.PLAYER);
        net.minecraft.world.damagesource.DamageSources.registerVanillaTypes();
        touch(Enchantments.SILK_TOUCH);
        touch(SoundEvents.CHORUS_FRUIT_TELEPORT);
        touch(ParticleTypes.CLOUD);
        touch(RecipeType.SMELTING);
    }

    public static boolean isBootstrapped() {
        return isBootstrapped;
    }

    private static void touch(Object ignored) {
    }
}
