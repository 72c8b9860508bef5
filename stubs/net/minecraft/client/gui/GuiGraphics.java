// Stand-in for Minecraft: drawing is recorded by texture.
package net.minecraft.client.gui;

import net.minecraft.resources.ResourceLocation;
import standin.Host;

public class GuiGraphics {
	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { Host.DRAWN.add(texture.toString()); }
}
