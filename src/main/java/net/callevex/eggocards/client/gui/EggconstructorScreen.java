/*
 * Client screen for the eggconstructor menu. It stretches one texture over the image area and adds
 * a single construct button. The menu's x, y and z are copied at construction, and each press
 * sends them to the server with button index 0.
 */
package net.callevex.eggocards.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.neoforged.neoforge.network.PacketDistributor;
import net.callevex.eggocards.network.EggconstructorButtonMessage;
import net.callevex.eggocards.world.inventory.EggconstructorMenu;

public class EggconstructorScreen extends AbstractContainerScreen<EggconstructorMenu> {
	private static final ResourceLocation texture = ResourceLocation.parse("eggocards:textures/screens/eggconstructor.png");
	/**
	 * Copied once from the menu; the button sends these stored values, not any later menu values.
	 */
	private final int x, y, z;

	public EggconstructorScreen(EggconstructorMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		guiGraphics.blit(texture, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	public void init() {
		super.init();
		// leftPos and topPos are only set by super.init(), so the button is added after it. The
		// button sits 52 right and 58 down from the screen's corner and is 72 by 20.
		this.addRenderableWidget(Button.builder(Component.translatable("gui.eggocards.eggconstructor.button_construct"), e -> {
			PacketDistributor.sendToServer(new EggconstructorButtonMessage(0, x, y, z));
		}).bounds(this.leftPos + 52, this.topPos + 58, 72, 20).build());
	}
}
