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
import net.callevex.eggocards.procedures.TurbineUseOnKeyPressedProcedure;

@EventBusSubscriber
public record TurbineUseMessage(int eventType) implements CustomPacketPayload {
	public static final Type<TurbineUseMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(EggocardsMod.MODID, "key_turbine_use"));
	public static final StreamCodec<RegistryFriendlyByteBuf, TurbineUseMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, TurbineUseMessage message) -> buffer.writeInt(message.eventType),
			(RegistryFriendlyByteBuf buffer) -> new TurbineUseMessage(buffer.readInt()));

	@Override
	public Type<TurbineUseMessage> type() {
		return TYPE;
	}

	public static void handleData(final TurbineUseMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> pressAction(context.player(), message.eventType)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void pressAction(Player entity, int type) {
		if (type == 0) {
			TurbineUseOnKeyPressedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		EggocardsMod.addNetworkMessage(TurbineUseMessage.TYPE, TurbineUseMessage.STREAM_CODEC, TurbineUseMessage::handleData);
	}
}
