// Stand-in for Minecraft's EnumProperty: a block-state property over (some of) an enum's constants.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.List;

/**
 * Unlike Minecraft, the enum need not be StringRepresentable.
 */
public class EnumProperty<T extends Enum<T>> extends Property<T> {
    protected EnumProperty(String name, Collection<T> values) {
        super(name, values);
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> clazz) {
        return new EnumProperty<>(name, List.of(clazz.getEnumConstants()));
    }
}
