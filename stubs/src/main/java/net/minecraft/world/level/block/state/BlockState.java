// Stand-in for Minecraft's BlockState: a block with one set of property values, and its block queries.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block getBlock() {
        return owner;
    }

    public boolean is(Block block) {
        return owner == block;
    }

    public boolean is(TagKey<Block> tag) {
        return BuiltInRegistries.BLOCK.isInTag(tag, owner);
    }

    public boolean isAir() {
        return owner.properties.isAir;
    }

    public boolean hasProperty(Property<?> property) {
        return values.containsKey(property);
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        // A property the state lacks gives null here; Minecraft throws.
        return (T) values.get(property);
    }

    // The state of the same block with this value; throws for a missing property or a value it cannot take.
    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        if (changed.put(property, value) == null || !property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException(property.getName() + "=" + value + " on " + this);
        }
        return owner.getStateDefinition().getState(changed);
    }

    // Full cube: blocks that collide and occlude (stone, ores); not air, fluids, fire, campfires, shafts.
    public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
        // Here just the canOcclude flag, ignoring level and pos; Minecraft derives it from the
        // collision shape.
        return owner.properties.canOcclude;
    }

    // Anything with collision stops entities (treated as a full cube by the stand-in physics).
    public boolean blocksMotion() {
        return owner.properties.hasCollision;
    }

    // e.g. "Block{minecraft:furnace}[lit=true]"; the mod matches state words in this text.
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("Block{" + BuiltInRegistries.BLOCK.getKey(owner) + "}");
        String sep = "[";
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
            Object v = e.getValue() instanceof Enum<?> en ? en.name().toLowerCase(Locale.ROOT) : e.getValue();
            text.append(sep).append(e.getKey().getName()).append('=').append(v);
            sep = ",";
        }
        return values.isEmpty() ? text.toString() : text.append(']').toString();
    }
}
