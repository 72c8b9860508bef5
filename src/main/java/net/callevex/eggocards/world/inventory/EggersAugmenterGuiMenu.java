/*
 * Builds an ItemHandlerMenu given 7, adding the held-item slots read from extraData first and then
 * the player inventory at offset 160, in that order.
 */
package net.callevex.eggocards.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.callevex.eggocards.init.EggocardsModMenus;

public class EggersAugmenterGuiMenu extends ItemHandlerMenu {
	public EggersAugmenterGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(EggocardsModMenus.EGGERS_AUGMENTER_GUI.get(), id, inv, 7);
		addHeldItemSlots(extraData);
		addPlayerSlots(inv, 160);
	}
}
