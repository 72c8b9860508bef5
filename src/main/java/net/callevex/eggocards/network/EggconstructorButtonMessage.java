/*
 * Payload for a button press in the Eggconstructor screen, carrying the button id and a block
 * position as four ints. On the server, handleData schedules handleButtonAction on the main
 * thread, which reads the block state at that position in the sender's own level and hands both to
 * the construct procedure. Packets arriving on the client are ignored.
 */
package net.callevex.eggocards.network;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.callevex.eggocards.EggocardsMod;
import net.callevex.eggocards.procedures.ConstructorConstructProcedure;

@EventBusSubscriber
public record EggconstructorButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<EggconstructorButtonMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(EggocardsMod.MODID, "eggconstructor_buttons"));
	/**
	 * Encoder and decoder must keep the order buttonID, x, y, z; each is a four-byte int, sixteen
	 * bytes in all, and reordering one side swaps the fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, EggconstructorButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, EggconstructorButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new EggconstructorButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public Type<EggconstructorButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final EggconstructorButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If the queued action throws, the sender is disconnected with the exception message
			// as the reason.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();
		// Only button 0 has an action; any other id is ignored. The coordinates are used exactly
		// as the client sent them.
		if (buttonID == 0) {
			ConstructorConstructProcedure.execute(world, x, y, z, world.getBlockState(new BlockPos(x, y, z)));
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		EggocardsMod.addNetworkMessage(EggconstructorButtonMessage.TYPE, EggconstructorButtonMessage.STREAM_CODEC, EggconstructorButtonMessage::handleData);
	}
}
