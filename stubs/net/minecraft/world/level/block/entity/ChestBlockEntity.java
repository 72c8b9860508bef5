// Stand-in for Minecraft: a chest with 27 slots.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import net.minecraft.core.BlockPos;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class ChestBlockEntity extends BlockEntity implements Container {
	private final ItemStack[] items = new ItemStack[27];
	/**
	 * Passes no type and saves none of its items, unlike Minecraft's chest.
	 */
	public ChestBlockEntity(BlockPos pos, BlockState state) { super(null, pos, state); Arrays.fill(items, ItemStack.EMPTY); }
	@Override public int getContainerSize() { return items.length; }
	@Override public ItemStack getItem(int slot) { return items[slot]; }
	@Override public void setItem(int slot, ItemStack stack) { items[slot] = stack; }
}
