/*
 * Sets up the eggocards mod. The constructor attaches the sound, block, block entity, item, tab,
 * attachment type and menu registers to the mod event bus, and queues networking setup. Messages
 * collected by addNetworkMessage wait in a static map until the payload registration event.
 * registerNetworking then registers each one as a bidirectional payload and sets a flag, after
 * which further additions throw. Every addNetworkMessage call must therefore come before that
 * event fires.
 */
package net.callevex.eggocards;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.callevex.eggocards.init.EggocardsModBlockEntities;
import net.callevex.eggocards.init.EggocardsModBlocks;
import net.callevex.eggocards.init.EggocardsModItems;
import net.callevex.eggocards.init.EggocardsModMenus;
import net.callevex.eggocards.init.EggocardsModSounds;
import net.callevex.eggocards.init.EggocardsModTabs;
import net.callevex.eggocards.network.EggocardsModVariables;

@Mod("eggocards")
public class EggocardsMod {
	public static final String MODID = "eggocards";

	public EggocardsMod(IEventBus modEventBus) {
		// Only queues the listener; payloads are registered later, from whatever MESSAGES holds
		// when the event is posted.
		modEventBus.addListener(this::registerNetworking);
		EggocardsModSounds.REGISTRY.register(modEventBus);
		EggocardsModBlocks.REGISTRY.register(modEventBus);
		EggocardsModBlockEntities.REGISTRY.register(modEventBus);
		EggocardsModItems.REGISTRY.register(modEventBus);
		EggocardsModTabs.REGISTRY.register(modEventBus);
		EggocardsModVariables.ATTACHMENT_TYPES.register(modEventBus);
		EggocardsModMenus.REGISTRY.register(modEventBus);
	}

	/**
	 * Flips to true once payload registration has run, and from then on addNetworkMessage rejects
	 * new entries.
	 */
	private static boolean networkingRegistered = false;
	/**
	 * Keyed by payload type, so adding the same type twice replaces the earlier reader and handler
	 * instead of adding a second entry.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		if (networkingRegistered)
			throw new IllegalStateException("Cannot register new network messages after networking has been registered");
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The raw casts are needed because the map values are wildcard-typed, while
		// playBidirectional needs the reader and handler to share one payload type.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
		networkingRegistered = true;
	}
}
