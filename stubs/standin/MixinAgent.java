// Stand-in for the game's launcher: the mixin service it gives, and a Java agent that applies the mod's mixins to the game's classes as they load.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinService;
import org.spongepowered.asm.service.MixinServiceAbstract;

public class MixinAgent extends MixinServiceAbstract implements IGlobalPropertyService, IClassProvider, IClassBytecodeProvider {
    private record Key(String name) implements IPropertyKey {
    }

    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();

    /**
     * Runs before main when the JVM is started with this agent: boots Mixin, adds the mod's mixin
     * config, then routes classes through the mixin transformer as they load.
     */
    public static void premain(String pArgs, Instrumentation pInstrumentation) {
        MixinBootstrap.init();
        Mixins.addConfiguration("hungry_horses.mixins.json");
        IMixinTransformer transformer = ((MixinAgent) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        pInstrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader pLoader, String pName, Class<?> pClass, ProtectionDomain pDomain, byte[] pBytes) {
                try {
                    // Only classes under net/minecraft/ are transformed; for any other class null
                    // leaves the bytes as loaded.
                    return pName != null && pName.startsWith("net/minecraft/") ? transformer.transformClassBytes(pName.replace('/', '.'), pName.replace('/', '.'), pBytes) : null;
                } catch (Throwable e) {
                    e.printStackTrace();
                    throw e;
                }
            }
        });
    }

    @Override
    public String getName() {
        return "standin";
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public MixinEnvironment.Phase getInitialPhase() {
        return MixinEnvironment.Phase.DEFAULT;
    }

    @Override
    public IClassProvider getClassProvider() {
        return this;
    }

    @Override
    public IClassBytecodeProvider getBytecodeProvider() {
        return this;
    }

    /**
     * No transformer provider, class tracker or audit trail is given here.
     */
    @Override
    public ITransformerProvider getTransformerProvider() {
        return null;
    }

    @Override
    public IClassTracker getClassTracker() {
        return null;
    }

    @Override
    public IMixinAuditTrail getAuditTrail() {
        return null;
    }

    @Override
    public Collection<String> getPlatformAgents() {
        return List.of();
    }

    @Override
    public IContainerHandle getPrimaryContainer() {
        return new ContainerHandleVirtual(getName());
    }

    @Override
    public InputStream getResourceAsStream(String pName) {
        return ClassLoader.getSystemResourceAsStream(pName);
    }

    @Override
    public URL[] getClassPath() {
        // Gives an empty class path.
        return new URL[0];
    }

    @Override
    public Class<?> findClass(String pName) throws ClassNotFoundException {
        return Class.forName(pName);
    }

    @Override
    public Class<?> findClass(String pName, boolean pInitialize) throws ClassNotFoundException {
        return Class.forName(pName, pInitialize, ClassLoader.getSystemClassLoader());
    }

    @Override
    public Class<?> findAgentClass(String pName, boolean pInitialize) throws ClassNotFoundException {
        return findClass(pName, pInitialize);
    }

    @Override
    public ClassNode getClassNode(String pName) throws ClassNotFoundException, IOException {
        return getClassNode(pName, true, 0);
    }

    @Override
    public ClassNode getClassNode(String pName, boolean pRunTransformers) throws ClassNotFoundException, IOException {
        return getClassNode(pName, pRunTransformers, 0);
    }

    /**
     * Reads the class file as stored on the system class path, ignoring the flag that asks for
     * transformers to run first.
     */
    @Override
    public ClassNode getClassNode(String pName, boolean pRunTransformers, int pReaderFlags) throws ClassNotFoundException, IOException {
        try (InputStream in = getResourceAsStream(pName.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(pName);
            }
            ClassNode node = new ClassNode();
            new ClassReader(in).accept(node, pReaderFlags);
            return node;
        }
    }

    @Override
    public IPropertyKey resolveKey(String pName) {
        return new Key(pName);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey pKey) {
        return (T) PROPERTIES.get(pKey);
    }

    @Override
    public void setProperty(IPropertyKey pKey, Object pValue) {
        PROPERTIES.put(pKey, pValue);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey pKey, T pDefault) {
        return (T) PROPERTIES.getOrDefault(pKey, pDefault);
    }

    @Override
    public String getPropertyString(IPropertyKey pKey, String pDefault) {
        return String.valueOf(PROPERTIES.getOrDefault(pKey, pDefault));
    }
}
