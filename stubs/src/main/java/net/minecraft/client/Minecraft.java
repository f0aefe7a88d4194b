// Stand-in for Minecraft's client singleton: the local player and level, HUD state, and the client's services.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.SkinManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static Minecraft instance;

    /** The local player, or null when not in a world. */
    public LocalPlayer player;
    /** The client's level (a ClientLevel in the game), or null when not in a world. */
    public Level level;
    /** What the crosshair points at, or null. */
    public HitResult hitResult;
    public Screen screen;
    public final Options options = new Options();
    public final Font font = new Font();
    private final Window window = new Window();
    private final EntityModelSet entityModels = new EntityModelSet();
    private final SkinManager skinManager = new SkinManager();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher();

    private Minecraft() {
    }

    /** The one client (created on first use). */
    public static synchronized Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    public Window getWindow() {
        return window;
    }

    public EntityModelSet getEntityModels() {
        return entityModels;
    }

    public SkinManager getSkinManager() {
        return skinManager;
    }

    public ItemRenderer getItemRenderer() {
        return itemRenderer;
    }

    public EntityRenderDispatcher getEntityRenderDispatcher() {
        return entityRenderDispatcher;
    }

    /** Opens a screen at the window's GUI size (null closes the current one). */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, window.getGuiScaledWidth(), window.getGuiScaledHeight());
        }
    }

    /** Runs a task on the client thread; one thread here, so it runs now. */
    public void execute(Runnable task) {
        task.run();
    }
}
