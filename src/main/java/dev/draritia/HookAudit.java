/*
 * A Mixin config plugin that only observes: it lets every mixin in its config apply unchanged.
 * After each mixin is applied, it scans every method of the target class for a call to the
 * neighbour-biome hook. It logs one info line if the call is found, or a warning if it is not.
 */
package dev.draritia;

import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.spongepowered.asm.mixin.extensibility.IMixinConfigPlugin;
import org.spongepowered.asm.mixin.extensibility.IMixinInfo;

/**
 * Checks the chunk generator right after the mixin is applied and logs whether the
 * neighbour-biome hook landed in it.
 */
public final class HookAudit implements IMixinConfigPlugin {
    private static final Logger LOGGER = LogManager.getLogger(DrariTia.MOD_ID);
    /**
     * Matched with contains rather than equals, so a call whose name has extra text around this
     * one still counts.
     */
    private static final String HOOK = "draritia$fillNeighbourBiomes";

    @Override
    public void onLoad(String mixinPackage) {}

    @Override
    public String getRefMapperConfig() {
        return null;
    }

    @Override
    public boolean shouldApplyMixin(String targetClassName, String mixinClassName) {
        // Returning true lets every mixin listed in the config apply, whatever its target.
        return true;
    }

    @Override
    public void acceptTargets(Set<String> myTargets, Set<String> otherTargets) {}

    @Override
    public List<String> getMixins() {
        // Null adds no mixins beyond those the config already lists.
        return null;
    }

    @Override
    public void preApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {}

    @Override
    public void postApply(String targetClassName, ClassNode targetClass, String mixinClassName, IMixinInfo mixinInfo) {
        for (var method : targetClass.methods) {
            for (var insn : method.instructions) {
                if (insn instanceof MethodInsnNode call && call.name.contains(HOOK)) {
                    LOGGER.info("Patched TerraFirmaCraft's chunk decoration for Distant Horizons");
                    // Returning on the first match keeps it to one info line per applied mixin.
                    return;
                }
            }
        }
        // Reached when no method in the target calls the hook, which can happen silently because
        // the injector uses require = 0.
        LOGGER.warn("TerraFirmaCraft's chunk generator no longer matches this patch; Distant Horizons will generate far terrain without trees or plants until draritia is updated.");
    }
}
