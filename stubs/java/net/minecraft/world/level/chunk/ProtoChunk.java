// Stand-in for Minecraft 1.20.1's ProtoChunk.
package net.minecraft.world.level.chunk;

public class ProtoChunk extends ChunkAccess {
    public ProtoChunk(net.minecraft.world.level.ChunkPos pos) { super(pos); }
}
