// Stand-in for Minecraft's Property: a named block-state property with a fixed, ordered set of values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Collection<T> values;

    protected Property(String name, Collection<T> values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    // In declaration order; the first is the default.
    public Collection<T> getPossibleValues() {
        return values;
    }
}
