// Stand-in for Minecraft's Item: an item type with its default components (stack size, durability, fire resistance).
package net.minecraft.world.item;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    /** The block item of each block (filled by BlockItem). */
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();

    private final Map<DataComponentType<?>, Object> components;
    private String descriptionId;

    public Item(Properties properties) {
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(properties.components));
    }

    public static Item byBlock(Block block) {
        return BY_BLOCK.getOrDefault(block, Items.AIR);
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** The components every new stack of this item starts with. */
    public Map<DataComponentType<?>, Object> components() {
        return components;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    /** Right-click with the item; by default nothing happens. */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public int getDefaultMaxStackSize() {
        return (Integer) components.getOrDefault(DataComponents.MAX_STACK_SIZE, 1);
    }

    /** Stand-in convenience: same as getDefaultMaxStackSize. */
    public int getMaxStackSize() {
        return getDefaultMaxStackSize();
    }

    /** "item.<namespace>.<path>" from the registry id. */
    public String getDescriptionId() {
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
            descriptionId = id.toLanguageKey("item");
        }
        return descriptionId;
    }

    public String getDescriptionId(ItemStack stack) {
        return getDescriptionId();
    }

    public Component getDescription() {
        return Component.translatable(getDescriptionId());
    }

    public Component getName(ItemStack stack) {
        return Component.translatable(getDescriptionId(stack));
    }

    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ITEM.getKey(this));
    }

    /** Builder of an item's default components. */
    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();

        public Properties() {
            components.put(DataComponents.MAX_STACK_SIZE, 64);
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int maxStackSize) {
            if (components.containsKey(DataComponents.MAX_DAMAGE) && maxStackSize > 1) {
                throw new IllegalStateException("Unable to have damage AND stack.");
            }
            return component(DataComponents.MAX_STACK_SIZE, maxStackSize);
        }

        /** Damageable with the given durability; also limits the stack to one. */
        public Properties durability(int maxDamage) {
            component(DataComponents.MAX_DAMAGE, maxDamage);
            component(DataComponents.MAX_STACK_SIZE, 1);
            return component(DataComponents.DAMAGE, 0);
        }

        public Properties fireResistant() {
            return component(DataComponents.FIRE_RESISTANT, Unit.INSTANCE);
        }
    }
}
