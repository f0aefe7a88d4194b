// Stand-in for Minecraft's ParticleOptions: what a particle spawn call sends.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
