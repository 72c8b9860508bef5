// Stand-in for Minecraft: the client, holding the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public Screen screen;
	public static Minecraft getInstance() { return INSTANCE; }

	public void setScreen(Screen screen) {
		this.screen = screen;
		// Always 427 by 240, not the window's scaled size.
		if (screen != null)
			screen.init(this, 427, 240);
	}
}
