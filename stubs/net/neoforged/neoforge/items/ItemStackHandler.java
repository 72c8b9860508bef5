// Stand-in for NeoForge.
package net.neoforged.neoforge.items;

import java.util.Arrays;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class ItemStackHandler implements IItemHandlerModifiable {
	protected final ItemStack[] stacks;
	public ItemStackHandler(int size) { stacks = new ItemStack[size]; Arrays.fill(stacks, ItemStack.EMPTY); }
	@Override public int getSlots() { return stacks.length; }
	@Override public ItemStack getStackInSlot(int slot) { return stacks[slot]; }
	@Override public void setStackInSlot(int slot, ItemStack stack) { stacks[slot] = stack; onContentsChanged(slot); }
	@Override public int getSlotLimit(int slot) { return 64; }
	@Override public boolean isItemValid(int slot, ItemStack stack) { return true; }
	protected void onContentsChanged(int slot) { }

	/**
	 * Slots are saved as tags named by index, not NeoForge's Items list with Slot tags.
	 */
	public CompoundTag serializeNBT(HolderLookup.Provider provider) {
		CompoundTag nbt = new CompoundTag();
		for (int i = 0; i < stacks.length; i++)
			if (!stacks[i].isEmpty()) {
				CompoundTag item = new CompoundTag();
				item.putString("id", BuiltInRegistries.ITEM.getKey(stacks[i].getItem()).toString());
				item.putInt("count", stacks[i].getCount());
				nbt.put(String.valueOf(i), item);
			}
		return nbt;
	}

	/**
	 * The handler keeps its size; NeoForge resizes from a saved Size.
	 */
	public void deserializeNBT(HolderLookup.Provider provider, CompoundTag nbt) {
		for (int i = 0; i < stacks.length; i++) {
			CompoundTag item = nbt.getCompound(String.valueOf(i));
			stacks[i] = item.contains("id") ? new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(item.getString("id"))), item.getInt("count")) : ItemStack.EMPTY;
		}
	}
}
