// Stand-in for the FML loader: starts the mod in NeoForge's order, then builds a world and runs server ticks.
package net.neoforged.fml;

import java.lang.reflect.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.Supplier;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import com.mojang.authlib.GameProfile;
import com.prirotix.createrelicsplus.Createrelicsplus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.*;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.*;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.*;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.client.gui.GuiLayerManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    public static final GameProfile DEV_PROFILE = new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Dev".getBytes()), "Dev");

    private static ModLoader current;

    private final Dist dist;
    private final Path gameDir;
    private final IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
    private final ModContainer container = new ModContainer(Createrelicsplus.class.getAnnotation(Mod.class).value());
    private final List<Class<?>> subscribers = new ArrayList<>();
    private Map<EntityType<? extends LivingEntity>, AttributeSupplier> attributes;
    private Map<ModelLayerLocation, Supplier<LayerDefinition>> layerDefinitions = Map.of();
    private Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = Map.of();
    private Map<PlayerSkin.Model, EntityRenderer<? extends Player>> playerRenderers = Map.of();
    private final GuiLayerManager guiLayers = new GuiLayerManager();
    private List<RegisterCapabilitiesEvent.ItemRegistration> capabilities;
    private MinecraftServer server;

    private ModLoader(Dist dist, Path gameDir) {
        this.dist = dist;
        this.gameDir = gameDir;
    }

    public static ModLoader get() {
        if (current == null) {
            throw new IllegalStateException("No mod has been loaded");
        }
        return current;
    }

    public static ModLoader load(Dist dist, Path gameDir) {
        current = new ModLoader(dist, gameDir);
        current.start();
        return current;
    }

    private void start() {
        FMLEnvironment.dist = dist;
        new it.hurts.sskirillss.relics.Relics(modBus);
        new com.simibubi.create.Create(modBus);
        new top.theillusivec4.curios.Curios(modBus);
        new Createrelicsplus(modBus, container);
        wireSubscribers();

        // Effects, blocks, entity types and items first, then every other registry.
        Set<ResourceKey<? extends Registry<?>>> keys = new LinkedHashSet<>(List.of(Registries.MOB_EFFECT, Registries.BLOCK,
                Registries.ENTITY_TYPE, Registries.ITEM));
        BuiltInRegistries.REGISTRY.keySet().forEach(id -> keys.add(BuiltInRegistries.REGISTRY.get(id).key()));
        keys.forEach(key -> modBus.post(new RegisterEvent(key)));

        attributes = modBus.post(new EntityAttributeCreationEvent()).getAttributes();
        attributes.forEach(DefaultAttributes::put);
        if (dist.isClient()) {
            loadConfigs();
            layerDefinitions = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions()).getDefinitions();
            layerDefinitions.forEach((location, layer) -> Minecraft.getInstance().getEntityModels().register(location, layer.get()));
            entityRenderers = modBus.post(new EntityRenderersEvent.RegisterRenderers()).getRenderers();
            modBus.post(new RegisterGuiLayersEvent(guiLayers));
        }
        // Setup runs synchronously on this thread, with queued work right after; FML dispatches
        // these setup events to mods in parallel and runs enqueued work on the main thread
        // afterwards.
        modBus.post(new FMLCommonSetupEvent()).runQueuedWork();
        if (dist.isClient()) {
            modBus.post(new FMLClientSetupEvent()).runQueuedWork();
        }
        capabilities = modBus.post(new RegisterCapabilitiesEvent()).getRegistrations();
        if (dist.isClient()) {
            playerRenderers = EntityRenderers.createPlayerRenderers(new EntityRendererProvider.Context(Minecraft.getInstance()));
            modBus.post(new EntityRenderersEvent.AddLayers(playerRenderers));
        }
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    // Client configs from gameDir/config; a missing file gives the defaults.
    public void loadConfigs() {
        for (ModConfig config : container.getConfigs()) {
            if (dist.isClient()) {
                Path file = gameDir.resolve("config").resolve(config.getFileName());
                // A missing file is read as empty and nothing is written; NeoForge instead creates
                // the file filled with the spec's defaults.
                config.getSpec().acceptConfig(new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING));
            }
        }
    }

    // Wires the @SubscribeEvent methods of the mod's @EventBusSubscriber classes for this side.
    private void wireSubscribers() {
        List<String> names;
        try {
            Path root = Path.of(Createrelicsplus.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            try (Stream<Path> files = Files.walk(root.resolve(Createrelicsplus.class.getPackageName().replace('.', '/')))) {
                names = files.map(p -> root.relativize(p).toString()).filter(p -> p.endsWith(".class"))
                        .map(p -> p.substring(0, p.length() - 6).replace('\\', '.').replace('/', '.')).sorted().toList();
            }
            for (String name : names) {
                Class<?> cls = Class.forName(name, false, ModLoader.class.getClassLoader());
                EventBusSubscriber annotation = cls.getAnnotation(EventBusSubscriber.class);
                // Only the side list is checked and modid is ignored; FML also requires modid to
                // match the mod being loaded.
                if (annotation != null && List.of(annotation.value()).contains(dist)) {
                    subscribers.add(cls);
                    for (Method method : cls.getDeclaredMethods()) {
                        if (method.isAnnotationPresent(SubscribeEvent.class)) {
                            // The first parameter's type is taken without checking the count;
                            // NeoForge's bus rejects a listener method that does not take exactly
                            // one event.
                            addListener(method, method.getParameterTypes()[0].asSubclass(Event.class));
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private <T extends Event> void addListener(Method method, Class<T> type) {
        SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
        IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? modBus : NeoForge.EVENT_BUS;
        method.setAccessible(true);
        bus.addListener(subscribe.priority(), subscribe.receiveCanceled(), type, event -> {
            try {
                method.invoke(null, event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException cause ? cause : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        });
    }

    // On a client Minecraft also gets the level and a LocalPlayer.
    public MinecraftServer createWorld(GameProfile profile) {
        server = new MinecraftServer();
        server.addPlayer(profile);
        if (dist.isClient()) {
            Minecraft.getInstance().level = server.overworld();
            Minecraft.getInstance().player = new LocalPlayer(server.overworld(), profile);
        }
        return server;
    }

    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            server.tick();
        }
    }

    public ModContainer getContainer() {
        return container;
    }

    public ServerPlayer getServerPlayer() {
        return server == null ? null : server.getPlayers().get(0);
    }

    public List<Class<?>> getSubscribers() {
        return subscribers;
    }

    public Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributes() {
        return attributes;
    }

    public Map<ModelLayerLocation, Supplier<LayerDefinition>> getLayerDefinitions() {
        return layerDefinitions;
    }

    public Map<EntityType<?>, EntityRendererProvider<?>> getEntityRenderers() {
        return entityRenderers;
    }

    public GuiLayerManager getGuiLayers() {
        return guiLayers;
    }

    public EntityRenderer<? extends Player> getPlayerRenderer(PlayerSkin.Model model) {
        return playerRenderers.get(model);
    }

    // Loads the mod as a client, builds a world, runs 20 ticks and prints what was registered.
    public static void main(String[] args) {
        ModLoader loader = load(Dist.CLIENT, Path.of(""));
        loader.createWorld(DEV_PROFILE);
        loader.tick(20);
        String modId = loader.container.getModId();
        System.out.println("Subscribers: " + loader.subscribers.stream().map(Class::getSimpleName).toList());
        BuiltInRegistries.REGISTRY.keySet().forEach(registryId -> {
            List<String> ids = BuiltInRegistries.REGISTRY.get(registryId).keySet().stream()
                    .filter(id -> id.getNamespace().equals(modId)).map(Object::toString).sorted().toList();
            if (!ids.isEmpty()) {
                System.out.println(registryId + ": " + ids);
            }
        });
        List<net.minecraft.world.item.Item> items = BuiltInRegistries.ITEM.keySet().stream()
                .filter(id -> id.getNamespace().equals(modId)).map(BuiltInRegistries.ITEM::get).toList();
        System.out.println("Relic styles: " + items.stream().filter(it.hurts.sskirillss.relics.init.RelicsRelicStyles::hasStyle)
                .map(BuiltInRegistries.ITEM::getKey).toList());
        System.out.println("Curio renderers: " + items.stream().filter(top.theillusivec4.curios.api.client.CuriosRendererRegistry::hasRenderer)
                .map(BuiltInRegistries.ITEM::getKey).toList());
        System.out.println("Item properties: " + items.stream().filter(item -> !net.minecraft.client.renderer.item.ItemProperties.getPropertyNames(item).isEmpty())
                .map(item -> BuiltInRegistries.ITEM.getKey(item) + " " + net.minecraft.client.renderer.item.ItemProperties.getPropertyNames(item)).toList());
        System.out.println("GUI layers: " + loader.guiLayers.getLayers().stream().map(GuiLayerManager.NamedLayer::name).toList());
        System.out.println("Entity renderers: " + loader.entityRenderers.keySet().stream().map(BuiltInRegistries.ENTITY_TYPE::getKey).toList());
        System.out.println("Layer definitions: " + loader.layerDefinitions.keySet());
        System.out.println("Capabilities: " + loader.capabilities.stream().map(r -> BuiltInRegistries.ITEM.getKey(r.item())).toList());
        System.out.println("Payloads: " + NetworkRegistry.getRegistrations().stream().map(r -> r.type().id()).toList());
        System.out.println("World: " + loader.server.getPlayers().size() + " player(s), game time " + loader.server.overworld().getGameTime());
    }
}
