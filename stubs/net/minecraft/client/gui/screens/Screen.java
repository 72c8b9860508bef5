// Stand-in for Minecraft.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	private final Component title;
	private final List<GuiEventListener> children = new ArrayList<>();
	protected Minecraft minecraft;
	public int width, height;
	protected Screen(Component title) { this.title = title; }
	public List<? extends GuiEventListener> children() { return children; }
	protected void init() { }
	/**
	 * Empty, so added widgets are never drawn; Minecraft's render draws each renderable.
	 */
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) { }

	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.width = width;
		this.height = height;
		children.clear();
		init();
	}

	protected <T extends GuiEventListener> T addRenderableWidget(T widget) {
		children.add(widget);
		return widget;
	}
}
