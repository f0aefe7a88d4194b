// Stand-in for Minecraft's Property: a named block-state property with a fixed, ordered set of values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Objects;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return clazz;
    }

    /** Every value this property may take, in declaration order (the first is the default). */
    public abstract Collection<T> getPossibleValues();

    /** The value as written in a state's text form, e.g. "north" or "true". */
    public abstract String getName(T value);

    public Optional<T> getValue(String valueName) {
        for (T value : getPossibleValues()) {
            if (getName(value).equals(valueName)) {
                return Optional.of(value);
            }
        }
        return Optional.empty();
    }

    /** Two properties are equal when name, value class and possible values match. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Property<?> p) || p.getClass() != getClass()) return false;
        return name.equals(p.name) && clazz == p.clazz && getPossibleValues().equals(p.getPossibleValues());
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, clazz, getPossibleValues());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", values=" + getPossibleValues() + "}";
    }
}
