package dev.draritia;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkStatus;
import net.minecraft.world.level.chunk.ProtoChunk;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Fills in biomes of blank neighbouring chunks before TerraFirmaCraft decorates a chunk, so that
 * decoration driven by a LOD generator sees real biomes around it.
 */
public final class NeighbourBiomes {
    private static final Logger LOGGER = LogManager.getLogger(DrariTia.MOD_ID);

    /** How many chunks outward from the decorated chunk to fill. */
    private static final int RADIUS = 2;

    /** Chunks already filled, held weakly so unloaded chunks can be collected. */
    private static final Set<ChunkAccess> FILLED = Collections.synchronizedSet(
        Collections.newSetFromMap(new WeakHashMap<>())
    );

    /**
     * Never reset, so each message is written at most once per run.
     */
    private static volatile boolean announced;
    private static volatile boolean failureLogged;

    private NeighbourBiomes() {}

    /**
     * Fills biomes from the generator's biome source for every proto chunk within
     * {@link #RADIUS} of the given chunk (the chunk itself excluded) that has not yet reached
     * the biomes status. Each chunk is filled at most once; failures are logged once
     * and otherwise ignored.
     */
    public static void ensure(ChunkGenerator generator, WorldGenLevel level, ChunkAccess chunk) {
        try {
            var center = chunk.m_7697_();
            var filled = 0;
            // With RADIUS 2 this walks a 5×5 square, so there are 24 neighbours once the centre is
            // skipped.
            for (var dx = -RADIUS; dx <= RADIUS; dx++) {
                for (var dz = -RADIUS; dz <= RADIUS; dz++) {
                    if (dx == 0 && dz == 0) {
                        continue;
                    }
                    var neighbour = level.m_6325_(center.f_45578_ + dx, center.f_45579_ + dz);
                    if (neighbour.m_6415_().m_62427_(ChunkStatus.f_62317_)) {
                        continue;
                    }
                    // The ProtoChunk test comes first, so other chunk types are never added to
                    // FILLED. The synchronized add returns false for a chunk already present, so
                    // two threads cannot both fill the same chunk.
                    if (neighbour instanceof ProtoChunk proto && FILLED.add(neighbour)) {
                        proto.m_183442_(generator.m_62218_(), Climate.m_207841_());
                        filled++;
                    }
                }
            }
            // Only the first call that fills anything logs. Later fills stay silent.
            if (filled > 0 && !announced) {
                announced = true;
                LOGGER.info(
                    "Filled biomes for {} blank chunk(s) around {} so TFC can decorate it for a LOD generator",
                    filled,
                    center
                );
            }
        } catch (RuntimeException e) {
            // The exception is swallowed so TFC's method still runs on failure. Only the first
            // failure is logged.
            if (!failureLogged) {
                failureLogged = true;
                LOGGER.warn("Could not prepare neighbour biomes around {}; leaving TFC's decoration untouched", chunk.m_7697_(), e);
            }
        }
    }
}
