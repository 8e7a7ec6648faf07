// Stand-in for TerraFirmaCraft's chunk generator, the mixin's target; its decoration only prints.
package net.dries007.tfc.world;

import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.*;

public class TFCChunkGenerator extends ChunkGenerator {
    public TFCChunkGenerator(BiomeSource biomeSource) { super(biomeSource); }

    @Override
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
        System.out.println("TFC decorates " + chunk.m_7697_());
    }
}
