/*
 * Client screen for the augmenter menu, sized 176 by 242. It draws its background texture, then
 * adds a 16 by 16 badge near the top right whenever the upgraded procedure returns true for the
 * menu's player.
 */
package net.callevex.eggocards.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.callevex.eggocards.procedures.EggersAugmenterUpgradedProcedure;
import net.callevex.eggocards.world.inventory.EggersAugmenterGuiMenu;

public class EggersAugmenterGuiScreen extends AbstractContainerScreen<EggersAugmenterGuiMenu> {
	private static final ResourceLocation texture = ResourceLocation.parse("eggocards:textures/screens/eggers_augmenter_gui.png");
	private final Player entity;

	public EggersAugmenterGuiScreen(EggersAugmenterGuiMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.entity = container.entity;
		// Set before init runs, so the screen is centred using the 242-pixel height rather than
		// the default 166.
		this.imageWidth = 176;
		this.imageHeight = 242;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// Checked every frame, so the badge follows the procedure's current answer. At x 152 its
		// right edge is 168, which is 8 pixels inside the 176-wide image.
		if (EggersAugmenterUpgradedProcedure.execute(entity))
			guiGraphics.blit(ResourceLocation.parse("eggocards:textures/screens/augments_upgraded.png"), this.leftPos + 152, this.topPos + 4, 0, 0, 16, 16, 16, 16);
	}
}
