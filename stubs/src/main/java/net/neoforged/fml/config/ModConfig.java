// Stand-in for FML's ModConfig: a mod's config spec and its file <modid>-<type>.toml.
package net.neoforged.fml.config;

import java.util.Locale;

import net.neoforged.fml.ModContainer;

public class ModConfig {
    public enum Type {
        /**
         * Only CLIENT exists here; FML's Type also has COMMON and SERVER.
         */
        CLIENT
    }

    private final IConfigSpec spec;
    private final String fileName;

    public ModConfig(Type type, IConfigSpec spec, ModContainer container) {
        this.spec = spec;
        this.fileName = container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
    }

    public IConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return fileName;
    }
}
