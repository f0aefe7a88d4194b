// Stand-in for NeoForge's ModConfigSpec: enum values filled from a TOML config.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<EnumValue<?>> values;

    private ModConfigSpec(List<EnumValue<?>> values) {
        this.values = values;
    }

    @Override
    public void acceptConfig(UnmodifiableConfig config) {
        for (EnumValue<?> value : values) {
            value.load(config.get(value.path));
        }
    }

    public static class Builder {
        private String prefix = "";
        private final List<EnumValue<?>> values = new ArrayList<>();

        /**
         * The comment lines are dropped in this stub; NeoForge's Builder attaches them to the next
         * defined value.
         */
        public Builder comment(String... comment) {
            return this;
        }

        public Builder push(String name) {
            prefix = prefix + name + ".";
            return this;
        }

        // Drops the last "name." of the prefix.
        public Builder pop() {
            prefix = prefix.substring(0, prefix.lastIndexOf('.', prefix.length() - 2) + 1);
            return this;
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String name, V defaultValue) {
            EnumValue<V> value = new EnumValue<>(prefix + name, defaultValue);
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class EnumValue<T extends Enum<T>> implements Supplier<T> {
        private final String path;
        private final T defaultValue;
        private T value;

        EnumValue(String path, T defaultValue) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        // A missing or unknown name gives the default.
        void load(Object raw) {
            value = defaultValue;
            for (T constant : defaultValue.getDeclaringClass().getEnumConstants()) {
                if (constant.name().equalsIgnoreCase(String.valueOf(raw))) {
                    value = constant;
                }
            }
        }
    }
}
