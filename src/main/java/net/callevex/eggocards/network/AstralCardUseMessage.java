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

@EventBusSubscriber
public record AstralCardUseMessage(int eventType) implements CustomPacketPayload {
	public static final Type<AstralCardUseMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(EggocardsMod.MODID, "key_astral_card_use"));
	public static final StreamCodec<RegistryFriendlyByteBuf, AstralCardUseMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, AstralCardUseMessage message) -> buffer.writeInt(message.eventType),
			(RegistryFriendlyByteBuf buffer) -> new AstralCardUseMessage(buffer.readInt()));

	@Override
	public Type<AstralCardUseMessage> type() {
		return TYPE;
	}

	public static void handleData(final AstralCardUseMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> pressAction(context.player(), message.eventType)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void pressAction(Player entity, int type) {
		if (type == 0) {
			AstralCardUseOnKeyPressedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		EggocardsMod.addNetworkMessage(AstralCardUseMessage.TYPE, AstralCardUseMessage.STREAM_CODEC, AstralCardUseMessage::handleData);
	}
}
