// Stand-in for Minecraft 1.20.1's ChunkStatus: EMPTY, then BIOMES.
package net.minecraft.world.level.chunk;

public enum ChunkStatus {
    f_62314_, f_62317_;

    public boolean m_62427_(ChunkStatus status) { return compareTo(status) >= 0; }
}
