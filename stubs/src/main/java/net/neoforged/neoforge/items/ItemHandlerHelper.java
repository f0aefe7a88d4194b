// Stand-in for NeoForge's ItemHandlerHelper (giveItemToPlayer only).
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ItemHandlerHelper {
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        ItemStack remainder = stack.copy();
        // No pickup sound is played here, unlike NeoForge's helper.
        player.getInventory().add(remainder);
        if (!remainder.isEmpty() && !player.level().isClientSide) {
            player.level().addFreshEntity(new ItemEntity(player.level(), player.getX(), player.getY() + 0.5, player.getZ(), remainder));
        }
    }
}
