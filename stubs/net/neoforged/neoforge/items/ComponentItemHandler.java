// Stand-in for NeoForge: slots kept in an item's data component.
package net.neoforged.neoforge.items;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.MutableDataComponentHolder;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;

public class ComponentItemHandler implements IItemHandlerModifiable {
	protected final MutableDataComponentHolder parent;
	protected final DataComponentType<ItemContainerContents> component;
	protected final int size;
	public ComponentItemHandler(MutableDataComponentHolder parent, DataComponentType<ItemContainerContents> component, int size) { this.parent = parent; this.component = component; this.size = size; }
	@Override public int getSlots() { return size; }
	@Override public int getSlotLimit(int slot) { return 64; }
	/**
	 * Every stack is accepted; NeoForge rejects items that cannot fit inside container items.
	 */
	@Override public boolean isItemValid(int slot, ItemStack stack) { return true; }

	@Override
	public ItemStack getStackInSlot(int slot) {
		ItemContainerContents contents = parent.getOrDefault(component, ItemContainerContents.EMPTY);
		return slot < contents.getSlots() ? contents.getStackInSlot(slot) : ItemStack.EMPTY;
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		List<ItemStack> items = new ArrayList<>(parent.getOrDefault(component, ItemContainerContents.EMPTY).items());
		items.addAll(Collections.nCopies(size - items.size(), ItemStack.EMPTY));
		items.set(slot, stack);
		parent.set(component, ItemContainerContents.fromItems(items));
	}
}
