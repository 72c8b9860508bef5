// Stand-in for NeoForge.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import standin.Host;

public final class PacketDistributor {
	/**
	 * Drops the extra payloads; NeoForge sends them all.
	 */
	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) { Host.send(payload, PacketFlow.CLIENTBOUND, player); }
	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) { Host.send(payload, PacketFlow.SERVERBOUND, null); }
}
