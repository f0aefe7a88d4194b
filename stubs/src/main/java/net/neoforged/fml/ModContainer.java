// Stand-in for FML's ModContainer: a loaded mod's id, bus, configs and extension points.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    private final List<ModConfig> configs = new ArrayList<>();
    private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

    public ModContainer(String modId, IEventBus eventBus) {
        this.modId = modId;
        this.eventBus = eventBus;
    }

    public String getModId() {
        return modId;
    }

    public String getNamespace() {
        return modId;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        configs.add(new ModConfig(type, configSpec, this));
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec, String fileName) {
        configs.add(new ModConfig(type, configSpec, this, fileName));
    }

    /** Stand-in getter: the configs registered so far, in order. */
    public List<ModConfig> getConfigs() {
        return Collections.unmodifiableList(configs);
    }

    public <T> void registerExtensionPoint(Class<? extends T> point, Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }

    public <T> void registerExtensionPoint(Class<? extends T> point, T extension) {
        extensionPoints.put(point, () -> extension);
    }

    /** Stand-in getter: the extension registered for a point, or null. */
    public <T> T getExtensionPoint(Class<T> point) {
        Supplier<?> supplier = extensionPoints.get(point);
        return supplier == null ? null : point.cast(supplier.get());
    }
}
