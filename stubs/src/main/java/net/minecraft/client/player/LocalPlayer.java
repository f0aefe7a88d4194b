// Stand-in for Minecraft's LocalPlayer: the client's own player, moved by its movement input.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LocalPlayer extends AbstractClientPlayer {
    /** Sneaking scales the impulses by this (the SNEAKING_SPEED attribute's default). */
    private static final float SNEAKING_SPEED = 0.3F;

    /** The movement keys of this tick (MovementInputUpdateEvent may change them). */
    public Input input = new Input();

    /** Stand-in ctor: the game builds it from the connection and a ClientLevel. */
    public LocalPlayer(Level level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    /**
     * Turns the key flags into impulses, posts MovementInputUpdateEvent so listeners can change them, then
     * moves with the (possibly changed) impulses.
     */
    @Override
    public void aiStep() {
        input.tick(isCrouching(), SNEAKING_SPEED);
        NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, input));
        xxa = input.leftImpulse;
        zza = input.forwardImpulse;
        super.aiStep();
    }
}
