/*
 * Client screen for the book menu that only draws its background texture, stretched to exactly 176
 * by 242, with no widgets.
 */
package net.callevex.eggocards.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.callevex.eggocards.world.inventory.EggersBookGuiMenu;

public class EggersBookGuiScreen extends AbstractContainerScreen<EggersBookGuiMenu> {
	private static final ResourceLocation texture = ResourceLocation.parse("eggocards:textures/screens/eggers_book_gui.png");

	public EggersBookGuiScreen(EggersBookGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Set before init so centring uses this size; for a screen 400 wide, leftPos becomes (400
		// - 176) / 2 = 112.
		this.imageWidth = 176;
		this.imageHeight = 242;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}
}
