// Stand-in for Minecraft's SimpleParticleType: a particle type with no settings, its own options.
package net.minecraft.core.particles;

public class SimpleParticleType implements ParticleOptions {
}
