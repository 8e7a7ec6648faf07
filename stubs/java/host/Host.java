// Stand-in for the host: Forge loading the mod with real Mixin, Distant Horizons driving TFC's decoration.
package host;

import java.io.*;
import java.util.*;

import dev.draritia.DrariTia;

import net.minecraft.world.level.*;
import net.minecraft.world.level.biome.*;
import net.minecraft.world.level.chunk.*;

import org.objectweb.asm.*;
import org.objectweb.asm.tree.*;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.MixinEnvironment.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.service.mojang.*;
import org.spongepowered.asm.util.IConsumer;

public final class Host extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService {
    record Key(String name) implements IPropertyKey {}

    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    private static ChunkGenerator generator;

    public static void main(String[] args) throws Exception {
        var region = region();
        for (var arg : args) {
            var xz = arg.split(",");
            var chunk = region.m_6325_(Integer.parseInt(xz[0]), Integer.parseInt(xz[1]));
            chunk.m_183442_(generator().m_62218_(), Climate.m_207841_());
            chunk.status = ChunkStatus.f_62317_;
            generator().m_213609_(region, chunk, new StructureManager());
            for (var z = -3; z <= 3; z++) {
                for (var x = -3; x <= 3; x++) {
                    System.out.printf("%7s", Objects.toString(region.m_6325_(x, z).biome, "."));
                }
                System.out.println();
            }
        }
    }

    public static WorldGenLevel region() {
        var chunks = new HashMap<String, ChunkAccess>();
        return (x, z) -> {
            // The region is a fixed 7 by 7 square around the origin, unlike Minecraft's
            // WorldGenRegion, which is centred on the chunk being generated; any chunk outside it
            // throws here.
            if (Math.abs(x) > 3 || Math.abs(z) > 3) {
                throw new IllegalStateException("Chunk outside the region: [" + x + ", " + z + "]");
            }
            return chunks.computeIfAbsent(x + "," + z, k -> new ProtoChunk(new ChunkPos(x, z)));
        };
    }

    public static ChunkGenerator generator() throws Exception {
        if (generator == null) {
            new DrariTia();
            MixinBootstrap.init();
            Mixins.addConfiguration("draritia.mixins.json");
            MixinEnvironment.getDefaultEnvironment().setSide(Side.SERVER);
            var transformer = ((Host) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
            var loader = new ClassLoader(Host.class.getClassLoader()) {
                @Override
                protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                    if (!name.startsWith("net.dries007.")) {
                        return super.loadClass(name, resolve);
                    }
                    var bytes = transformer.transformClassBytes(name, name, bytes(name));
                    return defineClass(name, bytes, 0, bytes.length);
                }
            };
            // Biomes are just the strings "x,z" for the chunk, not Minecraft biomes chosen by
            // climate.
            BiomeSource source = (x, y, z, sampler) -> x + "," + z;
            generator = (ChunkGenerator) loader.loadClass("net.dries007.tfc.world.TFCChunkGenerator").getConstructor(BiomeSource.class).newInstance(source);
        }
        return generator;
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try {
            return Host.class.getResourceAsStream("/" + name.replace('.', '/') + ".class").readAllBytes();
        } catch (IOException | NullPointerException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    // Mixin configs wait for the DEFAULT phase.
    public void wire(Phase phase, IConsumer<Phase> phaseConsumer) { super.wire(phase, phaseConsumer); phaseConsumer.accept(Phase.DEFAULT); }
    protected ILogger createLogger(String name) { return new LoggerAdapterLog4j2(name); }
    public String getName() { return "DrariTia host"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return Host.class.getClassLoader().getResourceAsStream(name); }
    public java.net.URL[] getClassPath() { return new java.net.URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, Host.class.getClassLoader()); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

    public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException {
        var node = new ClassNode();
        new ClassReader(bytes(name)).accept(node, readerFlags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) PROPERTIES.getOrDefault(key, defaultValue); }
    public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(PROPERTIES.get(key), defaultValue); }
}
