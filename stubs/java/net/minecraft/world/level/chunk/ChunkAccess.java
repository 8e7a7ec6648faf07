// Stand-in for Minecraft 1.20.1's ChunkAccess, with one biome (null while blank).
package net.minecraft.world.level.chunk;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.biome.*;

public abstract class ChunkAccess {
    public final ChunkPos pos;
    public ChunkStatus status = ChunkStatus.f_62314_;
    public String biome;

    protected ChunkAccess(ChunkPos pos) { this.pos = pos; }

    public ChunkPos m_7697_() { return pos; }

    public ChunkStatus m_6415_() { return status; }

    /**
     * Unlike Minecraft, which fills each section, this sets one biome from chunk x and z.
     */
    public void m_183442_(BiomeSource source, Climate.Sampler sampler) {
        biome = source.m_203407_(pos.f_45578_, 0, pos.f_45579_, sampler);
    }
}
