/*
 * Client-only hookup that, on screen registration, pairs three menu types with the screen
 * constructors that draw them, and declares a callback for handing a named element's state to a
 * screen.
 */
package net.callevex.eggocards.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.callevex.eggocards.client.gui.EggconstructorScreen;
import net.callevex.eggocards.client.gui.EggersAugmenterGuiScreen;
import net.callevex.eggocards.client.gui.EggersBookGuiScreen;

@EventBusSubscriber(Dist.CLIENT)
public class EggocardsModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// get() resolves each deferred menu type, which holds by the time this event fires.
		event.register(EggocardsModMenus.EGGERS_BOOK_GUI.get(), EggersBookGuiScreen::new);
		event.register(EggocardsModMenus.EGGCONSTRUCTOR.get(), EggconstructorScreen::new);
		event.register(EggocardsModMenus.EGGERS_AUGMENTER_GUI.get(), EggersAugmenterGuiScreen::new);
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
