/*
 * Injects a call at the start of TerraFirmaCraft's chunk generator method m_213609_, so neighbour
 * biomes are filled before the original body runs.
 */
package dev.draritia.mixin;

import dev.draritia.NeighbourBiomes;

import net.minecraft.world.level.StructureManager;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Pseudo
@Mixin(targets = "net.dries007.tfc.world.TFCChunkGenerator", remap = false)
public abstract class TFCChunkGeneratorMixin {
    /**
     * With require = 0, a missing target method does not fail loading; the call is then absent,
     * and HookAudit.postApply reports this.
     */
    @Inject(method = "m_213609_", at = @At("HEAD"), remap = false, require = 0)
    private void draritia$fillNeighbourBiomes(
        WorldGenLevel level,
        ChunkAccess chunk,
        StructureManager structureManager,
        CallbackInfo ci
    ) {
        // Cast through Object, because at runtime this is the generator instance even though the
        // mixin class is not declared as one.
        NeighbourBiomes.ensure((ChunkGenerator) (Object) this, level, chunk);
    }
}
