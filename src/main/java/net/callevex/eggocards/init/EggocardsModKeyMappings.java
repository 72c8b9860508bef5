/*
 * Declares five client key bindings in the eggocards category, each with a default GLFW key and a
 * CardKeyMessage code. All five are registered when the key-mapping event fires. Each binding
 * sends its code to the server once per press, not for every update while the key is held.
 */
package net.callevex.eggocards.init;

import org.lwjgl.glfw.GLFW;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.callevex.eggocards.network.CardKeyMessage;

@EventBusSubscriber(Dist.CLIENT)
public class EggocardsModKeyMappings {
	public static final KeyMapping ASTRAL_CARD_USE = key("key.eggocards.astral_card_use", GLFW.GLFW_KEY_R, CardKeyMessage.ASTRAL_CARD_USE);
	public static final KeyMapping OPEN_ENDERCHEST = key("key.eggocards.open_enderchest", GLFW.GLFW_KEY_G, CardKeyMessage.OPEN_ENDERCHEST);
	public static final KeyMapping TOGGLE_MAGNET = key("key.eggocards.toggle_magnet", GLFW.GLFW_KEY_M, CardKeyMessage.TOGGLE_MAGNET);
	public static final KeyMapping TURBINE_USE = key("key.eggocards.turbine_use", GLFW.GLFW_KEY_V, CardKeyMessage.TURBINE_USE);
	public static final KeyMapping FIRE_BREATH = key("key.eggocards.fire_breath", GLFW.GLFW_KEY_B, CardKeyMessage.FIRE_BREATH);

	private static KeyMapping key(String name, int keyCode, int key) {
		return new KeyMapping(name, keyCode, "key.categories.eggocards") {
			// Each binding keeps its own previous state, so keys do not affect each other's edge
			// detection.
			private boolean isDownOld = false;

			@Override
			public void setDown(boolean isDown) {
				super.setDown(isDown);
				// Sends only when the key goes from up to down. Repeated setDown(true) calls while
				// held find isDownOld already true, so down, down, up, down sends two messages.
				if (isDownOld != isDown && isDown)
					PacketDistributor.sendToServer(new CardKeyMessage(key));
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
