package net.callevex.eggocards.init;

import java.util.function.Supplier;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.callevex.eggocards.network.AstralCardUseMessage;
import net.callevex.eggocards.network.FireBreathMessage;
import net.callevex.eggocards.network.OpenEnderchestMessage;
import net.callevex.eggocards.network.ToggleMagnetMessage;
import net.callevex.eggocards.network.TurbineUseMessage;

@EventBusSubscriber(Dist.CLIENT)
public class EggocardsModKeyMappings {
	public static final KeyMapping ASTRAL_CARD_USE = key("key.eggocards.astral_card_use", GLFW.GLFW_KEY_R, () -> new AstralCardUseMessage(0));
	public static final KeyMapping OPEN_ENDERCHEST = key("key.eggocards.open_enderchest", GLFW.GLFW_KEY_G, () -> new OpenEnderchestMessage(0));
	public static final KeyMapping TOGGLE_MAGNET = key("key.eggocards.toggle_magnet", GLFW.GLFW_KEY_M, () -> new ToggleMagnetMessage(0));
	public static final KeyMapping TURBINE_USE = key("key.eggocards.turbine_use", GLFW.GLFW_KEY_V, () -> new TurbineUseMessage(0));
	public static final KeyMapping FIRE_BREATH = key("key.eggocards.fire_breath", GLFW.GLFW_KEY_B, () -> new FireBreathMessage(0));

	private static KeyMapping key(String name, int keyCode, Supplier<CustomPacketPayload> message) {
		return new KeyMapping(name, keyCode, "key.categories.eggocards") {
			private boolean isDownOld = false;

			@Override
			public void setDown(boolean isDown) {
				super.setDown(isDown);
				if (isDownOld != isDown && isDown)
					PacketDistributor.sendToServer(message.get());
				isDownOld = isDown;
			}
		};
	}

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(ASTRAL_CARD_USE);
		event.register(OPEN_ENDERCHEST);
		event.register(TOGGLE_MAGNET);
		event.register(TURBINE_USE);
		event.register(FIRE_BREATH);
	}
}
