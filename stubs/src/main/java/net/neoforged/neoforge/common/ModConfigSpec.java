// Stand-in for NeoForge's ModConfigSpec: a tree of typed config values with defaults, filled from a loaded TOML config.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.UnmodifiableConfig;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = Collections.unmodifiableList(values);
    }

    /** Stand-in getter: every value defined in the spec, in definition order. */
    public List<ConfigValue<?>> getValues() {
        return values;
    }

    @Override
    public void acceptConfig(UnmodifiableConfig config) {
        for (ConfigValue<?> value : values) {
            Object raw = config == null ? null : config.get(value.getPath());
            value.load(raw);
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] pendingComment = new String[0];

        public Builder comment(String... comment) {
            this.pendingComment = comment;
            return this;
        }

        public Builder push(String path) {
            currentPath.add(path);
            pendingComment = new String[0];
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) {
                throw new IllegalStateException("pop() without a matching push()");
            }
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            EnumValue<V> value = new EnumValue<>(fullPath(path), pendingComment, defaultValue);
            values.add(value);
            pendingComment = new String[0];
            return value;
        }

        public ModConfigSpec build() {
            if (!currentPath.isEmpty()) {
                throw new IllegalStateException("Unbalanced push/pop: " + currentPath);
            }
            return new ModConfigSpec(new ArrayList<>(values));
        }

        private String fullPath(String path) {
            List<String> parts = new ArrayList<>(currentPath);
            parts.add(path);
            return String.join(".", parts);
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final String[] comment;
        private final T defaultValue;
        private T loaded;

        ConfigValue(String path, String[] comment, T defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
        }

        /** The dotted path, e.g. "hud_settings.cape_hud_position". */
        public String getPath() {
            return path;
        }

        public String[] getComment() {
            return comment.clone();
        }

        public T getDefault() {
            return defaultValue;
        }

        /** The loaded value, or the default when none was loaded. */
        @Override
        public T get() {
            return loaded != null ? loaded : defaultValue;
        }

        /** Converts a raw value read from the file; null when it is not valid for this value. */
        protected T convert(Object raw) {
            return null;
        }

        void load(Object raw) {
            loaded = raw == null ? null : convert(raw);
        }
    }

    public static class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String path, String[] comment, T defaultValue) {
            super(path, comment, defaultValue);
        }

        /** Accepts a constant name (as the file stores it); an unknown name gives null, i.e. the default. */
        @Override
        protected T convert(Object raw) {
            Class<T> type = getDefault().getDeclaringClass();
            if (type.isInstance(raw)) {
                return type.cast(raw);
            }
            String name = raw.toString();
            for (T constant : type.getEnumConstants()) {
                if (constant.name().equalsIgnoreCase(name)) {
                    return constant;
                }
            }
            return null;
        }
    }
}
