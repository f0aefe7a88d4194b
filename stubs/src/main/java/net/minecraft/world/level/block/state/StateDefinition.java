// Stand-in for Minecraft's StateDefinition: all states of an owner (a block), one per combination of
// its property values, so that equal value sets always give the same state object.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final O owner;
    private final SortedMap<String, Property<?>> propertiesByName;
    private final List<S> states = new ArrayList<>();
    private final Map<Map<Property<?>, Comparable<?>>, S> statesByValues = new HashMap<>();

    protected StateDefinition(O owner, SortedMap<String, Property<?>> properties,
                              BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.propertiesByName = Collections.unmodifiableSortedMap(new TreeMap<>(properties));
        // Cartesian product of the property values, properties ordered by name.
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> property : this.propertiesByName.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> extended = new LinkedHashMap<>(combo);
                    extended.put(property, value);
                    next.add(extended);
                }
            }
            combos = next;
        }
        for (Map<Property<?>, Comparable<?>> combo : combos) {
            Map<Property<?>, Comparable<?>> values = Collections.unmodifiableMap(combo);
            S state = factory.apply(owner, values);
            states.add(state);
            statesByValues.put(values, state);
        }
    }

    public O getOwner() {
        return owner;
    }

    public List<S> getPossibleStates() {
        return Collections.unmodifiableList(states);
    }

    /** The first state: every property at its first possible value. */
    public S any() {
        return states.get(0);
    }

    public Collection<Property<?>> getProperties() {
        return propertiesByName.values();
    }

    public Property<?> getProperty(String name) {
        return propertiesByName.get(name);
    }

    /** Stand-in extra: the state holding exactly these values, or null when there is none. */
    public S getState(Map<Property<?>, Comparable<?>> values) {
        return statesByValues.get(values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final SortedMap<String, Property<?>> properties = new TreeMap<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        public Builder<O, S> add(Property<?>... toAdd) {
            for (Property<?> property : toAdd) {
                if (properties.containsKey(property.getName())) {
                    throw new IllegalArgumentException("Duplicate property " + property.getName() + " for " + owner);
                }
                properties.put(property.getName(), property);
            }
            return this;
        }

        /** Builds the definition; the factory makes one state from its owner and values. */
        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(owner, properties, factory);
        }
    }
}
