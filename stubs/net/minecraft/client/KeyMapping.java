// Stand-in for Minecraft.
package net.minecraft.client;

public class KeyMapping {
	public KeyMapping(String name, int keyCode, String category) { }
	/**
	 * Empty; Minecraft sets isDown.
	 */
	public void setDown(boolean value) { }
}
