// Stand-in for Minecraft's Bootstrap: loads the vanilla content classes; run on a registry lookup miss.
package net.minecraft.server;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
    private static boolean isBootstrapped;

    // Touching each holder class runs its static registration; blocks go before their items.
    public static void bootStrap() {
        if (isBootstrapped) return;
        isBootstrapped = true;
        Object[] loaded = {DataComponents.CUSTOM_DATA, Blocks.AIR, Items.AIR, MobEffects.REGENERATION,
                Attributes.MAX_HEALTH, EntityType.PLAYER, Enchantments.SILK_TOUCH};
    }
}
