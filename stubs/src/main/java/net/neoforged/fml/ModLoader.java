// Stand-in for the NeoForge/FML loader: does the host's part of starting the mod (buses, construction,
// @EventBusSubscriber wiring, the loading events in NeoForge's order), then builds a world and runs server ticks.
package net.neoforged.fml;

import java.io.IOException;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Supplier;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.authlib.GameProfile;
import com.prirotix.createrelicsplus.Createrelicsplus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.gui.GuiLayerManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    /** The profile of the one player the world is built with (offline-mode UUID of "Dev"). */
    public static final GameProfile DEV_PROFILE = new GameProfile(
            UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes(java.nio.charset.StandardCharsets.UTF_8)), "Dev");

    private static ModLoader current;

    private final Dist dist;
    private final Path gameDir;
    private final IEventBus modBus;
    private ModContainer container;
    private Object mod;
    private final List<Class<?>> subscribers = new ArrayList<>();
    private final List<ResourceKey<? extends Registry<?>>> registrationOrder = new ArrayList<>();
    private final Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes = new LinkedHashMap<>();
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = new LinkedHashMap<>();
    private final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new LinkedHashMap<>();
    private final GuiLayerManager guiLayers = new GuiLayerManager();
    private final List<RegisterCapabilitiesEvent.ItemRegistration> capabilities = new ArrayList<>();
    private final Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = new EnumMap<>(PlayerSkin.Model.class);
    private MinecraftServer server;

    private ModLoader(Dist dist, Path gameDir) {
        this.dist = dist;
        this.gameDir = gameDir.toAbsolutePath();
        this.modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    }

    /** The last loader started in this process. */
    public static ModLoader get() {
        if (current == null) {
            throw new IllegalStateException("No mod has been loaded");
        }
        return current;
    }

    /** Starts the mod on the given side, with gameDir holding config/. */
    public static ModLoader load(Dist dist, Path gameDir) {
        ModLoader loader = new ModLoader(dist, gameDir);
        current = loader;
        loader.start();
        return loader;
    }

    private void start() {
        FMLEnvironment.dist = dist;

        // Libraries first, on the same mod bus, then the mod itself.
        new it.hurts.sskirillss.relics.Relics(modBus);
        new com.simibubi.create.Create(modBus);
        new top.theillusivec4.curios.Curios(modBus);

        Class<Createrelicsplus> modClass = Createrelicsplus.class;
        container = new ModContainer(modClass.getAnnotation(Mod.class).value(), modBus);
        mod = new Createrelicsplus(modBus, container);
        wireSubscribers(modClass);

        fireRegisterEvents();

        EntityAttributeCreationEvent attributeEvent = modBus.post(new EntityAttributeCreationEvent());
        attributeEvent.getAttributes().forEach((type, supplier) -> {
            DefaultAttributes.put(type, supplier);
            attributes.put(type, supplier);
        });

        if (dist.isClient()) {
            loadConfigs();

            EntityRenderersEvent.RegisterLayerDefinitions layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            layers.getDefinitions().forEach((location, definition) -> {
                Minecraft.getInstance().getEntityModels().register(location, definition.get());
                layerDefinitions.put(location, definition);
            });

            EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
            renderers.getRenderers().forEach(this::registerRenderer);

            modBus.post(new RegisterGuiLayersEvent(guiLayers));
        }

        modBus.post(new FMLCommonSetupEvent()).runQueuedWork();
        if (dist.isClient()) {
            modBus.post(new FMLClientSetupEvent()).runQueuedWork();
        }

        capabilities.addAll(modBus.post(new RegisterCapabilitiesEvent()).getRegistrations());

        if (dist.isClient()) {
            EntityRendererProvider.Context context = new EntityRendererProvider.Context(Minecraft.getInstance());
            playerRenderers.putAll(EntityRenderers.createPlayerRenderers(context));
            modBus.post(new EntityRenderersEvent.AddLayers(playerRenderers, context));
        }

        modBus.post(new RegisterPayloadHandlersEvent());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void registerRenderer(EntityType<?> type, EntityRendererProvider<?> provider) {
        EntityRenderers.register((EntityType) type, (EntityRendererProvider) provider);
        entityRenderers.put(type, provider);
    }

    /** One RegisterEvent per registry: effects, blocks, entity types and items first, then every other registry. */
    private void fireRegisterEvents() {
        Set<ResourceKey<? extends Registry<?>>> keys = new LinkedHashSet<>();
        keys.add(Registries.MOB_EFFECT);
        keys.add(Registries.BLOCK);
        keys.add(Registries.ENTITY_TYPE);
        keys.add(Registries.ITEM);
        List<ResourceLocation> rest = new ArrayList<>(BuiltInRegistries.REGISTRY.keySet());
        rest.sort(Comparator.comparing(ResourceLocation::toString));
        for (ResourceLocation id : rest) {
            keys.add(BuiltInRegistries.REGISTRY.get(id).key());
        }
        for (ResourceKey<? extends Registry<?>> key : keys) {
            modBus.post(new RegisterEvent(key));
            registrationOrder.add(key);
        }
    }

    /** Reads each registered config from gameDir/config when its file exists (client configs on a client only). */
    public void loadConfigs() {
        for (ModConfig config : container.getConfigs()) {
            if (config.getType() == ModConfig.Type.SERVER || (config.getType() == ModConfig.Type.CLIENT && !dist.isClient())) {
                continue;
            }
            Path file = gameDir.resolve("config").resolve(config.getFileName());
            if (!Files.isRegularFile(file)) {
                continue;
            }
            try (Reader reader = Files.newBufferedReader(file)) {
                Config parsed = new TomlParser().parse(reader);
                config.getSpec().acceptConfig(parsed);
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read config " + file, e);
            }
        }
    }

    // ---- @EventBusSubscriber wiring ----

    private void wireSubscribers(Class<?> modClass) {
        for (String name : classNamesInPackage(modClass)) {
            Class<?> cls;
            try {
                cls = Class.forName(name, false, modClass.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                throw new IllegalStateException("Cannot load " + name, e);
            }
            EventBusSubscriber annotation = cls.getAnnotation(EventBusSubscriber.class);
            if (annotation == null) {
                continue;
            }
            if (!annotation.modid().isEmpty() && !annotation.modid().equals(container.getModId())) {
                continue;
            }
            if (!List.of(annotation.value()).contains(dist)) {
                continue;
            }
            subscribers.add(cls);
            List<Method> methods = new ArrayList<>(List.of(cls.getDeclaredMethods()));
            methods.sort(Comparator.comparing(Method::getName));
            for (Method method : methods) {
                SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
                if (subscribe != null) {
                    wire(cls, method, subscribe);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void wire(Class<?> cls, Method method, SubscribeEvent subscribe) {
        if (!Modifier.isStatic(method.getModifiers())) {
            throw new IllegalArgumentException("@SubscribeEvent method " + cls.getName() + "." + method.getName() + " must be static");
        }
        Class<?>[] params = method.getParameterTypes();
        if (params.length != 1 || !Event.class.isAssignableFrom(params[0])) {
            throw new IllegalArgumentException("@SubscribeEvent method " + cls.getName() + "." + method.getName() + " must take one Event");
        }
        Class<? extends Event> type = (Class<? extends Event>) params[0];
        IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
        method.setAccessible(true);
        addListener(bus, subscribe.priority(), subscribe.receiveCanceled(), type, method);
    }

    private static <T extends Event> void addListener(IEventBus bus, EventPriority priority, boolean receiveCanceled, Class<T> type, Method method) {
        bus.addListener(priority, receiveCanceled, type, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException runtime) {
                    throw runtime;
                }
                if (cause instanceof Error error) {
                    throw error;
                }
                throw new RuntimeException(cause);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** Names of the classes in the mod class's package (and below), read from its classpath directory or jar. */
    private static List<String> classNamesInPackage(Class<?> modClass) {
        String packagePath = modClass.getPackageName().replace('.', '/');
        List<String> names = new ArrayList<>();
        Path root;
        try {
            root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        try {
            if (Files.isDirectory(root)) {
                Path dir = root.resolve(packagePath);
                try (Stream<Path> files = Files.walk(dir)) {
                    files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(toClassName(root.relativize(p).toString())));
                }
            } else {
                try (JarFile jar = new JarFile(root.toFile())) {
                    for (JarEntry entry : Collections.list(jar.entries())) {
                        if (entry.getName().startsWith(packagePath + "/") && entry.getName().endsWith(".class")) {
                            names.add(toClassName(entry.getName()));
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot scan " + root, e);
        }
        Collections.sort(names);
        return names;
    }

    private static String toClassName(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('\\', '/').replace('/', '.');
    }

    // ---- world ----

    /**
     * Builds a server with one player (DEV_PROFILE); on a client also points Minecraft at the overworld and gives it
     * a LocalPlayer with the same profile (not added to the level).
     */
    public MinecraftServer createWorld() {
        server = new MinecraftServer();
        server.addPlayer(DEV_PROFILE);
        if (dist.isClient()) {
            Minecraft minecraft = Minecraft.getInstance();
            minecraft.level = server.overworld();
            minecraft.player = new LocalPlayer(server.overworld(), DEV_PROFILE);
        }
        return server;
    }

    /** Runs n server ticks. */
    public void tick(int n) {
        if (server == null) {
            throw new IllegalStateException("No world: call createWorld() first");
        }
        for (int i = 0; i < n; i++) {
            server.tick();
        }
    }

    // ---- what was loaded ----

    public Dist getDist() {
        return dist;
    }

    public Path getGameDir() {
        return gameDir;
    }

    public IEventBus getModBus() {
        return modBus;
    }

    public ModContainer getContainer() {
        return container;
    }

    public Object getMod() {
        return mod;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** The server-side player: the first player of the server, or null without a world. */
    public ServerPlayer getServerPlayer() {
        if (server == null || server.getPlayers().isEmpty()) {
            return null;
        }
        return server.getPlayers().get(0);
    }

    /** The @EventBusSubscriber classes wired on this side. */
    public List<Class<?>> getSubscribers() {
        return Collections.unmodifiableList(subscribers);
    }

    public List<ResourceKey<? extends Registry<?>>> getRegistrationOrder() {
        return Collections.unmodifiableList(registrationOrder);
    }

    public Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    public Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayerDefinitions() {
        return Collections.unmodifiableMap(layerDefinitions);
    }

    public Map<EntityType<?>, EntityRendererProvider<?>> getEntityRenderers() {
        return Collections.unmodifiableMap(entityRenderers);
    }

    /** The HUD layers, bottom to top; render them with getGuiLayers().render(graphics, delta). */
    public GuiLayerManager getGuiLayers() {
        return guiLayers;
    }

    public List<RegisterCapabilitiesEvent.ItemRegistration> getCapabilities() {
        return Collections.unmodifiableList(capabilities);
    }

    /** The player renderers built for AddLayers (client only). */
    public EntityRenderer<? extends Player> getPlayerRenderer(PlayerSkin.Model model) {
        return playerRenderers.get(model);
    }

    /** Loads the mod as a client into the current directory, builds a world, runs 20 ticks and prints what was registered. */
    public static void main(String[] args) {
        ModLoader loader = load(Dist.CLIENT, Path.of(""));
        loader.createWorld();
        loader.tick(20);
        loader.printRegistered();
    }

    private void printRegistered() {
        String modId = container.getModId();
        System.out.println("Loaded " + modId + " on " + dist + " from " + gameDir);
        System.out.println("Subscribers: " + subscribers.stream().map(Class::getSimpleName).toList());

        System.out.println("Registered (" + modId + "):");
        List<ResourceLocation> registryIds = new ArrayList<>(BuiltInRegistries.REGISTRY.keySet());
        registryIds.sort(Comparator.comparing(ResourceLocation::toString));
        for (ResourceLocation registryId : registryIds) {
            Registry<?> registry = BuiltInRegistries.REGISTRY.get(registryId);
            List<String> ids = registry.keySet().stream()
                    .filter(id -> id.getNamespace().equals(modId))
                    .map(ResourceLocation::toString).sorted().toList();
            if (!ids.isEmpty()) {
                System.out.println("  " + registryId + ": " + ids);
            }
        }

        System.out.println("Relic styles: " + relicStyles());
        ResourceKey<Registry<Object>> styleKey = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("relics", "relic_style"));
        System.out.println("relics:relic_style registry: "
                + BuiltInRegistries.getOrCreate(styleKey).keySet().stream().map(ResourceLocation::toString).sorted().toList());
        System.out.println("Curio renderers: " + curioRenderers());
        System.out.println("GUI layers: " + guiLayers.getLayers().stream().map(l -> l.name().toString()).toList());
        System.out.println("Entity renderers: " + entityRenderers.keySet().stream().map(t -> String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(t))).toList());
        System.out.println("Layer definitions: " + layerDefinitions.keySet());
        System.out.println("Item properties: " + itemProperties());
        System.out.println("Capabilities: " + capabilities.stream()
                .map(r -> r.capability().name() + " -> " + BuiltInRegistries.ITEM.getKey(r.item())).toList());
        System.out.println("Payloads: " + NetworkRegistry.getRegistrations().stream()
                .map(r -> r.type().id() + " " + r.direction() + " v" + r.version()).toList());
        ServerPlayer player = getServerPlayer();
        System.out.println("World: " + server.getPlayers().size() + " player(s), game time " + server.overworld().getGameTime()
                + (player != null ? ", player " + player.getGameProfile().getName() : ""));
    }

    private List<String> relicStyles() {
        List<String> ids = new ArrayList<>();
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (it.hurts.sskirillss.relics.init.RelicsRelicStyles.hasStyle(BuiltInRegistries.ITEM.get(id))) {
                ids.add(id.toString());
            }
        }
        Collections.sort(ids);
        return ids;
    }

    private List<String> curioRenderers() {
        List<String> ids = new ArrayList<>();
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            if (top.theillusivec4.curios.api.client.CuriosRendererRegistry.getRenderer(BuiltInRegistries.ITEM.get(id)).isPresent()) {
                ids.add(id.toString());
            }
        }
        Collections.sort(ids);
        return ids;
    }

    private List<String> itemProperties() {
        List<String> ids = new ArrayList<>();
        for (ResourceLocation id : BuiltInRegistries.ITEM.keySet()) {
            for (ResourceLocation property : net.minecraft.client.renderer.item.ItemProperties.getPropertyNames(BuiltInRegistries.ITEM.get(id))) {
                ids.add(id + " " + property);
            }
        }
        Collections.sort(ids);
        return ids;
    }
}
