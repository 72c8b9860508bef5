/*
 * Network payload carrying one int that names a card key, which the server turns into the matching
 * key-press procedure for the sending player. The codec writes and reads that int as four bytes,
 * registration happens during common setup, and handleData queues the chosen action onto the main
 * game thread instead of running it on the network thread.
 */
package net.callevex.eggocards.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.callevex.eggocards.EggocardsMod;
import net.callevex.eggocards.procedures.AstralCardUseOnKeyPressedProcedure;
import net.callevex.eggocards.procedures.FireBreathOnKeyPressedProcedure;
import net.callevex.eggocards.procedures.OpenEnderchestOnKeyPressedProcedure;
import net.callevex.eggocards.procedures.ToggleMagnetOnKeyPressedProcedure;
import net.callevex.eggocards.procedures.TurbineUseOnKeyPressedProcedure;

@EventBusSubscriber
public record CardKeyMessage(int key) implements CustomPacketPayload {
	/**
	 * Codes the client sends and pressAction matches on; changing one value changes which
	 * procedure a packet with that number runs.
	 */
	public static final int ASTRAL_CARD_USE = 0, OPEN_ENDERCHEST = 1, TOGGLE_MAGNET = 2, TURBINE_USE = 3, FIRE_BREATH = 4;
	public static final Type<CardKeyMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(EggocardsMod.MODID, "card_key"));
	public static final StreamCodec<RegistryFriendlyByteBuf, CardKeyMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, CardKeyMessage message) -> buffer.writeInt(message.key),
			(RegistryFriendlyByteBuf buffer) -> new CardKeyMessage(buffer.readInt()));

	@Override
	public Type<CardKeyMessage> type() {
		return TYPE;
	}

	public static void handleData(final CardKeyMessage message, final IPayloadContext context) {
		// Packets that arrive on the client side are ignored.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// The work runs later on the main thread; if it throws, the sender is disconnected
			// with the exception message as the reason.
			context.enqueueWork(() -> pressAction(context.player(), message.key)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void pressAction(Player entity, int key) {
		// A code outside 0 to 4 matches no case and is dropped silently, so key 7 does nothing.
		switch (key) {
			case ASTRAL_CARD_USE -> AstralCardUseOnKeyPressedProcedure.execute(entity);
			case OPEN_ENDERCHEST -> OpenEnderchestOnKeyPressedProcedure.execute(entity);
			case TOGGLE_MAGNET -> ToggleMagnetOnKeyPressedProcedure.execute(entity);
			case TURBINE_USE -> TurbineUseOnKeyPressedProcedure.execute(entity);
			case FIRE_BREATH -> FireBreathOnKeyPressedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		EggocardsMod.addNetworkMessage(CardKeyMessage.TYPE, CardKeyMessage.STREAM_CODEC, CardKeyMessage::handleData);
	}
}
