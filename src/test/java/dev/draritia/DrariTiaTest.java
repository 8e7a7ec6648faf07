/*
 * Checks the mod by decorating stub regions with the mixin-patched generator from Host and
 * counting lines captured from System.out. OUT and the cached generator last for the whole JVM, so
 * each count spans every test run so far, while Host.region() gives fresh blank chunks.
 */
package dev.draritia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;

import host.Host;

import net.minecraft.world.level.chunk.ChunkStatus;

import org.junit.jupiter.api.Test;
import org.objectweb.asm.tree.ClassNode;

class DrariTiaTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    static {
        System.setOut(new PrintStream(OUT, true));
    }

    static long printed(String start) {
        return OUT.toString().lines().filter(line -> line.startsWith(start)).count();
    }

    @Test
    void modsTomlNamesTheModClassId() throws IOException {
        var toml = Files.readString(Path.of("src/main/resources/META-INF/mods.toml"));
        assertTrue(toml.contains("modId=\"" + DrariTia.MOD_ID + "\""));
    }

    @Test
    void decoratingFillsBlankNeighboursOnce() throws Exception {
        var generator = Host.generator();
        assertEquals(1, printed("[INFO] draritia: Patched"));
        var region = Host.region();
        // Marked BIOMES so it is skipped: 23 fits the 5 by 5 square around [0, 0] less the centre
        // and this chunk.
        region.m_6325_(-1, -1).status = ChunkStatus.f_62317_;
        generator.m_213609_(region, region.m_6325_(0, 0), null);
        assertEquals("2,-1", region.m_6325_(2, -1).biome);
        assertNull(region.m_6325_(-1, -1).biome);
        assertNull(region.m_6325_(0, 0).biome);
        // Blanked by hand after its fill; decorating [1, 0] must leave it blank yet fill [3, -2],
        // beyond the first square, with no second Filled line.
        region.m_6325_(1, 1).biome = null;
        generator.m_213609_(region, region.m_6325_(1, 0), null);
        assertNull(region.m_6325_(1, 1).biome);
        assertEquals("3,-2", region.m_6325_(3, -2).biome);
        assertEquals(1, printed("[INFO] draritia: Filled biomes for 23 blank chunk(s) around [0, 0]"));
        assertEquals(1, printed("[INFO] draritia: Filled"));
    }

    @Test
    void auditWarnsWhenTheHookIsMissing() {
        new HookAudit().postApply(null, new ClassNode(), null, null);
        assertEquals(1, printed("[WARN] draritia: TerraFirmaCraft's chunk generator"));
    }

    @Test
    void failedLookupIsLoggedOnceAndTfcStillDecorates() throws Exception {
        var region = Host.region();
        // [3, 0] sits on the region's edge, so its neighbours at x 4 and 5 throw; the warning
        // shows once while TFC decorates both chunks.
        Host.generator().m_213609_(region, region.m_6325_(3, 0), null);
        Host.generator().m_213609_(region, region.m_6325_(3, 1), null);
        assertEquals(2, printed("TFC decorates [3, "));
        assertEquals(1, printed("[WARN] draritia: Could not prepare neighbour biomes around [3, 0]"));
        assertEquals(1, printed("[WARN] draritia: Could not"));
    }
}
