// Stand-in for NeoForge's ItemHandlerHelper: item transfer helpers (only giveItemToPlayer is used).
package net.neoforged.neoforge.items;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemHandlerHelper {
    /** Puts the stack into the player's inventory; what does not fit is dropped as an item entity at the player. */
    public static void giveItemToPlayer(Player player, ItemStack stack) {
        if (stack.isEmpty()) {
            return;
        }
        ItemStack remainder = stack.copy();
        player.getInventory().add(remainder);
        Level level = player.level();
        if (!remainder.isEmpty() && !level.isClientSide) {
            ItemEntity drop = new ItemEntity(level, player.getX(), player.getY() + 0.5, player.getZ(), remainder);
            drop.setPickUpDelay(40);
            level.addFreshEntity(drop);
        }
    }
}
