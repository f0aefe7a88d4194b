// Stand-in for Minecraft's Input: the local player's movement keys and the impulses derived from them.
package net.minecraft.client.player;

public class Input {
    public float leftImpulse;
    public float forwardImpulse;
    public boolean up;
    public boolean down;
    public boolean left;
    public boolean right;
    public boolean jumping;
    public boolean shiftKeyDown;

    /**
     * Stand-in for KeyboardInput.tick: impulses from the direction flags (+1 forward / left, -1 back / right),
     * scaled by the sneak factor when sneaking.
     */
    public void tick(boolean isSneaking, float sneakingSpeedMultiplier) {
        forwardImpulse = up == down ? 0.0F : (up ? 1.0F : -1.0F);
        leftImpulse = left == right ? 0.0F : (left ? 1.0F : -1.0F);
        if (isSneaking) {
            leftImpulse *= sneakingSpeedMultiplier;
            forwardImpulse *= sneakingSpeedMultiplier;
        }
    }

    public boolean hasForwardImpulse() {
        return forwardImpulse > 1.0E-5F;
    }
}
