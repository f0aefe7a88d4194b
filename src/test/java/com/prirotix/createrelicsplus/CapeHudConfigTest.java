/*
 * Checks that the cape HUD position comes from the client config file. The test writes a TOML file
 * into its own game directory, builds a client TestWorld from it and equips the cape in the back
 * slot. It then reads the cape bar's track rectangle from a rendered frame. Next it rewrites the
 * file with an unknown value, reloads the configs and expects the fallback position. Last, it asks
 * the mod container for its config screen.
 */
package com.prirotix.createrelicsplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import com.prirotix.createrelicsplus.registry.ModItems;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.junit.jupiter.api.Test;

/** The client config's cape_hud_position, read when the mod loads, and the mod's config screen. */
class CapeHudConfigTest {

    /** The cape bar's track (the second fill) as "x1,y1,x2,y2". */
    private static String capeTrack(TestWorld world) {
        // A fresh recorder, so the fills list holds only this frame's draws and index 1 is stable.
        GuiGraphics graphics = new GuiGraphics();
        world.loader.getGuiLayers().render(graphics, DeltaTracker.ZERO);
        // Any fill drawn before the bar's first fill would shift this index and make the test read
        // the wrong rectangle.
        GuiGraphics.Fill track = graphics.fills().get(1);
        return track.x1() + "," + track.y1() + "," + track.x2() + "," + track.y2();
    }

    @Test
    void hudPositionComesFromTheConfigFile() throws IOException {
        // The directory is reused between runs; the file is rewritten before the world is built,
        // so earlier content does not matter.
        Path gameDir = Path.of("target", "cape-hud-config-game");
        Path file = gameDir.resolve("config").resolve("createrelicsplus-client.toml");
        Files.createDirectories(file.getParent());
        Files.writeString(file, "[hud_settings]\n\tcape_hud_position = \"TOP_LEFT\"\n");
        // The world is built only after the file exists, since the position is read when the mod
        // loads.
        TestWorld world = TestWorld.create(Dist.CLIENT, gameDir);
        // Equipped on the client's player, because that player's HUD is the one rendered.
        TestWorld.equip(Minecraft.getInstance().player, "back", ModItems.SAILCLOTH_CAPE.get());
        // TOP_LEFT puts the track at x 10 to 90 and y 15 to 19, a bar 80 wide and 4 high.
        assertEquals("10,15,90,19", capeTrack(world));

        // An unknown name falls back to ABOVE_HOTBAR.
        Files.writeString(file, "[hud_settings]\n\tcape_hud_position = \"SIDEWAYS\"\n");
        // Reloads from the same file without building a new world.
        world.loader.loadConfigs();
        // Same 80 by 4 track, moved to x 223 to 303, y 195 to 199.
        assertEquals("223,195,303,199", capeTrack(world));

        // Null is passed as the parent screen.
        Screen screen = world.loader.getContainer().getExtensionPoint(IConfigScreenFactory.class)
                .createScreen(world.loader.getContainer(), null);
        assertInstanceOf(ConfigurationScreen.class, screen);
        assertEquals("createrelicsplus configuration", screen.getTitle().getString());
    }
}
