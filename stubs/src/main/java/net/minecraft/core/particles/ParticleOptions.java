// Stand-in for Minecraft's ParticleOptions: what a particle spawn call sends (its type and settings).
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
