/*
 * Item handler that keeps seven slots in the parent's CONTAINER data component and accepts any
 * stack except the EGGERS_AUGMENTS item itself, so that item cannot be stored inside its own
 * inventory.
 */
package net.callevex.eggocards.item.inventory;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.component.MutableDataComponentHolder;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ComponentItemHandler;
import net.callevex.eggocards.init.EggocardsModItems;

public class EggersAugmentsInventoryCapability extends ComponentItemHandler {
	public EggersAugmentsInventoryCapability(MutableDataComponentHolder parent) {
		super(parent, DataComponents.CONTAINER, 7);
	}

	@Override
	public boolean isItemValid(int slot, ItemStack stack) {
		return stack.getItem() != EggocardsModItems.EGGERS_AUGMENTS.get();
	}
}
