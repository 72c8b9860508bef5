// Stand-in for Minecraft: 36 main slots, then 4 armor, then the offhand.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
	public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(41, ItemStack.EMPTY));
	public final Player player;
	public int selected;
	public Inventory(Player player) { this.player = player; }
	@Override public int getContainerSize() { return items.size(); }
	@Override public ItemStack getItem(int slot) { return items.get(slot); }
	@Override public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
	public ItemStack getSelected() { return items.get(selected); }
	public boolean contains(Predicate<ItemStack> predicate) { return items.stream().anyMatch(predicate); }

	/**
	 * Puts the whole stack into the first empty main slot; Minecraft first merges into matching
	 * stacks and respects the stack size limit.
	 */
	public boolean add(ItemStack stack) {
		int slot = items.subList(0, 36).indexOf(ItemStack.EMPTY);
		if (slot < 0)
			return false;
		items.set(slot, stack.copy());
		stack.setCount(0);
		return true;
	}

	public void tick() {
		for (int i = 0; i < items.size(); i++)
			if (!items.get(i).isEmpty())
				items.get(i).inventoryTick(player.level(), player, i, selected == i);
	}
}
