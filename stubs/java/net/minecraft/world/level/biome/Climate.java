// Stand-in for Minecraft 1.20.1's Climate.
package net.minecraft.world.level.biome;

public class Climate {
    public static class Sampler {}

    public static Sampler m_207841_() { return new Sampler(); }
}
