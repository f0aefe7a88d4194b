// Stand-in for Minecraft's StateDefinition: one state object per set of property values of a block.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<Property<?>> properties;
    private final BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory;
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();

    protected StateDefinition(O owner, List<Property<?>> properties, BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = properties;
        this.factory = factory;
    }

    // Every property at its first value.
    public S any() {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            values.put(property, property.getPossibleValues().iterator().next());
        }
        return getState(values);
    }

    // Stand-in extra: the one state holding these values (made on first use).
    public S getState(Map<Property<?>, Comparable<?>> values) {
        // States are made lazily per values map; Minecraft builds every combination up front.
        return states.computeIfAbsent(values, v -> factory.apply(owner, v));
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /**
         * No duplicate check here; Minecraft's Builder throws IllegalArgumentException for a
         * repeated property name.
         */
        public Builder<O, S> add(Property<?>... toAdd) {
            properties.addAll(List.of(toAdd));
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
