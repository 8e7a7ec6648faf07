package dev.draritia;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraftforge.fml.common.Mod;

import org.junit.jupiter.api.Test;

class DrariTiaTest {
    @Test
    void modsTomlNamesTheModClassId() throws Exception {
        var toml = Files.readString(Path.of("src/main/resources/META-INF/mods.toml"));
        assertTrue(toml.contains("modId=\"" + DrariTia.class.getAnnotation(Mod.class).value() + "\""));
    }
}
