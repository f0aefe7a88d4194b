// Stand-in for FML's ModContainer: a mod's id, configs and extension points.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
    private final String modId;
    private final List<ModConfig> configs = new ArrayList<>();
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }

    public void registerConfig(ModConfig.Type type, IConfigSpec configSpec) {
        configs.add(new ModConfig(type, configSpec, this));
    }

    public List<ModConfig> getConfigs() {
        return configs;
    }

    public <T> void registerExtensionPoint(Class<? extends T> point, T extension) {
        extensionPoints.put(point, extension);
    }

    public <T> T getExtensionPoint(Class<T> point) {
        return point.cast(extensionPoints.get(point));
    }
}
