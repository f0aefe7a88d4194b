// Stand-in for NeoForge's ConfigurationScreen: the generic config screen of a mod (holds the mod and the parent screen).
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;
    private final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.literal(mod.getModId() + " configuration"));
        this.mod = mod;
        this.parent = parent;
    }

    /** Stand-in getter: the mod whose configs this screen shows. */
    public ModContainer getMod() {
        return mod;
    }

    /** Stand-in getter: the screen to return to. */
    public Screen getParent() {
        return parent;
    }
}
