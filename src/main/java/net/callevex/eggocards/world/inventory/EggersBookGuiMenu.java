/*
 * Builds an ItemHandlerMenu given 56, adding the held-item slots read from extraData first and
 * then the player inventory at offset 160.
 */
package net.callevex.eggocards.world.inventory;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.callevex.eggocards.init.EggocardsModMenus;

public class EggersBookGuiMenu extends ItemHandlerMenu {
	public EggersBookGuiMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(EggocardsModMenus.EGGERS_BOOK_GUI.get(), id, inv, 56);
		addHeldItemSlots(extraData);
		addPlayerSlots(inv, 160);
	}
}
