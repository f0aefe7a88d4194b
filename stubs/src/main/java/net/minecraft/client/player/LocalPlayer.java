// Stand-in for Minecraft's LocalPlayer: the client's own player, moved by its movement input.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.event.MovementInputUpdateEvent;
import net.neoforged.neoforge.common.NeoForge;

public class LocalPlayer extends AbstractClientPlayer {
    public Input input = new Input();

    // Stand-in ctor: the game builds it from the connection and a ClientLevel.
    public LocalPlayer(Level level, GameProfile gameProfile) {
        super(level, gameProfile);
    }

    // Listeners of MovementInputUpdateEvent may change the input before it moves the player.
    @Override
    public void aiStep() {
        NeoForge.EVENT_BUS.post(new MovementInputUpdateEvent(this, input));
        xxa = input.leftImpulse;
        zza = input.forwardImpulse;
        super.aiStep();
    }
}
