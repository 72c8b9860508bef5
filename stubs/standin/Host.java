// Stand-in host driver: loads the mod as FML does, runs the server, and records what the game would show or do.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import io.netty.buffer.Unpooled;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Connection;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
	public static final List<String> COMMANDS = new ArrayList<>(), SOUNDS = new ArrayList<>(), PARTICLES = new ArrayList<>(), ACTION_BAR = new ArrayList<>(), DRAWN = new ArrayList<>();
	public static final Map<CustomPacketPayload.Type<?>, Payload<?>> PAYLOADS = new HashMap<>();
	public static final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> SCREENS = new HashMap<>();
	public static final Map<ModelLayerLocation, Supplier<LayerDefinition>> LAYERS = new HashMap<>();
	public static final Map<ModelLayerLocation, ModelPart> BAKED = new HashMap<>();
	public static final Map<BlockEntityType<?>, BlockEntityRenderer<?>> RENDERERS = new HashMap<>();
	public static final List<KeyMapping> KEYS = new ArrayList<>();
	public static final IEventBus MOD_BUS = BusBuilder.builder().build();
	public static final List<Class<?>> MODS = new ArrayList<>();
	private static final Map<ResourceLocation, Set<ResourceLocation>> TAGS = new HashMap<>();
	private static final Map<ServerPlayer, LocalPlayer> CLIENTS = new HashMap<>();
	private static ClientLevel clientLevel;
	private static ServerPlayer joined;
	public static MinecraftServer server;

	public record Payload<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}

	private record Context(Player player, PacketFlow flow) implements IPayloadContext {
		/**
		 * Each call builds a fresh Connection rather than the player's own.
		 */
		@Override public Connection connection() { return new Connection(); }

		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			task.run();
			return CompletableFuture.completedFuture(null);
		}
	}

	public static MinecraftServer start() throws Exception {
		if (MODS.isEmpty())
			load();
		Stream.of(COMMANDS, SOUNDS, PARTICLES, ACTION_BAR, DRAWN).forEach(List::clear);
		CLIENTS.clear();
		joined = null;
		clientLevel = new ClientLevel();
		Minecraft.getInstance().setScreen(null);
		return server = new MinecraftServer();
	}

	private static void load() throws Exception {
		Stream.of(Blocks.AIR, Items.AIR, SoundEvents.BOTTLE_FILL).forEach(Object::getClass);
		Path root = Path.of(Host.class.getClassLoader().getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList())
				classes.add(Class.forName(root.relativize(file).toString().replace(".class", "").replace(file.getFileSystem().getSeparator(), "."), false, Host.class.getClassLoader()));
		}
		for (Class<?> c : classes)
			if (c.isAnnotationPresent(Mod.class)) {
				// Only a constructor taking a single IEventBus is looked up, so a mod class
				// without one makes loading fail.
				c.getConstructor(IEventBus.class).newInstance(MOD_BUS);
				MODS.add(c);
			}
		for (Class<?> c : classes)
			if (c.isAnnotationPresent(EventBusSubscriber.class)) {
				// Every subscriber class goes on both buses whatever its Dist value, whereas FML
				// honours the declared Dist.
				MOD_BUS.register(c);
				NeoForge.EVENT_BUS.register(c);
			}
		// Only these seven registries get a RegisterEvent, each once and in this fixed order, so
		// sound events are registered before blocks and blocks before items.
		Stream.of(new RegisterEvent(Registries.SOUND_EVENT, BuiltInRegistries.SOUND_EVENT), new RegisterEvent(Registries.BLOCK, BuiltInRegistries.BLOCK), new RegisterEvent(Registries.ITEM, BuiltInRegistries.ITEM),
				new RegisterEvent(Registries.BLOCK_ENTITY_TYPE, BuiltInRegistries.BLOCK_ENTITY_TYPE), new RegisterEvent(Registries.MENU, BuiltInRegistries.MENU), new RegisterEvent(Registries.CREATIVE_MODE_TAB, BuiltInRegistries.CREATIVE_MODE_TAB),
				new RegisterEvent(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, NeoForgeRegistries.ATTACHMENT_TYPES)).forEach(MOD_BUS::post);
		// Client setup and client registration events are posted in the same pass as common ones,
		// as on a combined client and server.
		Stream.<Event>of(new RegisterCapabilitiesEvent(), new FMLCommonSetupEvent(), new RegisterPayloadHandlersEvent(), new FMLClientSetupEvent(), new RegisterMenuScreensEvent(), new EntityRenderersEvent.RegisterLayerDefinitions(),
				new EntityRenderersEvent.RegisterRenderers(), new RegisterKeyMappingsEvent()).forEach(MOD_BUS::post);
	}

	public static ServerPlayer join(String name) {
		ServerLevel level = server.overworld();
		ServerPlayer player = new ServerPlayer(server, level, name);
		player.setPos(0.5, 64, 0.5);
		level.addFreshEntity(player);
		CLIENTS.put(player, new LocalPlayer(clientLevel, name));
		joined = joined == null ? player : joined;
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public static ServerPlayer respawn(ServerPlayer old) {
		ServerPlayer player = new ServerPlayer(server, server.overworld(), old.getName().getString());
		player.setPos(0.5, 64, 0.5);
		old.discard();
		server.overworld().addFreshEntity(player);
		CLIENTS.put(player, CLIENTS.remove(old));
		joined = joined == old ? player : joined;
		NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, false));
		return player;
	}

	public static void reload(BlockPos pos) {
		ServerLevel level = server.overworld();
		level.setBlockEntity(BlockEntity.loadStatic(pos, level.getBlockState(pos), level.getBlockEntity(pos).saveWithFullMetadata(RegistryAccess.EMPTY), RegistryAccess.EMPTY));
	}

	public static LocalPlayer client(ServerPlayer player) { return CLIENTS.get(player); }

	public static void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tickServer();
	}

	@SuppressWarnings("unchecked")
	public static <T extends CustomPacketPayload> void send(T payload, PacketFlow flow, ServerPlayer target) {
		Payload<T> registered = (Payload<T>) PAYLOADS.get(payload.type());
		RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
		registered.codec().encode(buffer, payload);
		// The payload is encoded and decoded through its codec and handed straight to its handler
		// with no network; a serverbound payload is credited to the first joined player, not to
		// target.
		registered.handler().handle(registered.codec().decode(buffer), new Context(flow == PacketFlow.CLIENTBOUND ? CLIENTS.get(target) : joined, flow));
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void openScreen(ServerPlayer player, AbstractContainerMenu menu, Component title) {
		MenuScreens.ScreenConstructor constructor = menu == null ? null : SCREENS.get(menu.getType());
		Minecraft.getInstance().setScreen(constructor == null ? null : (Screen) constructor.create(menu, player.getInventory(), title));
	}

	public static ModelPart bake(ModelLayerLocation layer) {
		ModelPart part = LAYERS.get(layer).get().bakeRoot();
		BAKED.put(layer, part);
		return part;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public static void render(BlockPos pos, float partialTick) {
		BlockEntity blockEntity = server.overworld().getBlockEntity(pos);
		((BlockEntityRenderer) RENDERERS.get(blockEntity.getType())).render(blockEntity, partialTick, new PoseStack(), type -> new VertexConsumer() {
		}, 15728880, 655360);
	}

	public static JsonObject readData(ResourceLocation id, String kind) {
		InputStream in = Host.class.getResourceAsStream("/data/" + id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json");
		return in == null ? null : JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
	}

	public static Set<ResourceLocation> tagValues(TagKey<?> tag) {
		Set<ResourceLocation> values = TAGS.get(tag.location());
		if (values == null) {
			values = new HashSet<>();
			// Every tag is read from the item tag folder, whatever registry it belongs to.
			JsonObject json = readData(tag.location(), "tags/item");
			if (json != null)
				for (JsonElement entry : json.getAsJsonArray("values")) {
					String value = entry.getAsString();
					values.addAll(value.startsWith("#") ? tagValues(new TagKey<>(tag.registry(), ResourceLocation.parse(value.substring(1)))) : Set.of(ResourceLocation.parse(value)));
				}
			TAGS.put(tag.location(), values);
		}
		return values;
	}
}
