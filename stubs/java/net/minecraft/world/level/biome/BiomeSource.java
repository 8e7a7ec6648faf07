// Stand-in for Minecraft 1.20.1's BiomeSource; a biome is its name here.
package net.minecraft.world.level.biome;

public interface BiomeSource {
    String m_203407_(int x, int y, int z, Climate.Sampler sampler);
}
