// Stand-in for Minecraft 1.20.1's WorldGenLevel.
package net.minecraft.world.level;

import net.minecraft.world.level.chunk.ChunkAccess;

public interface WorldGenLevel {
    ChunkAccess m_6325_(int x, int z);
}
