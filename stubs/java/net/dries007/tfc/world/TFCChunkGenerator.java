// Stand-in for TerraFirmaCraft's chunk generator, the mixin's target: its decoration only shows that it ran.
package net.dries007.tfc.world;

import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class TFCChunkGenerator extends ChunkGenerator {
    public TFCChunkGenerator(BiomeSource biomeSource) {
        super(biomeSource);
    }

    @Override
    public void m_213609_(WorldGenLevel level, ChunkAccess chunk, StructureManager structureManager) {
        System.out.println("TFC decorates " + chunk.m_7697_());
    }
}
