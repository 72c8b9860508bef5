/*
 * Base menu for screens backed by an item handler. A subclass adds its internal slots first, from
 * a held item's capability or elsewhere, then the 36 player slots. internalSlots marks the
 * boundary between the two ranges, and quick-move transfers stacks across it. Internal slots must
 * be added before the player slots, or quick-move sends items to the wrong range.
 */
package net.callevex.eggocards.world.inventory;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;

public abstract class ItemHandlerMenu extends AbstractContainerMenu {
	public final Player entity;
	private final int internalSlots;
	/**
	 * Set only by addHeldItemSlots. The default stillValid reads it.
	 */
	private Supplier<Boolean> boundItemMatcher;

	protected ItemHandlerMenu(MenuType<?> type, int id, Inventory inv, int internalSlots) {
		super(type, id);
		this.entity = inv.player;
		this.internalSlots = internalSlots;
	}

	protected void addHeldItemSlots(FriendlyByteBuf extraData) {
		InteractionHand hand = extraData.readByte() == 0 ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
		ItemStack itemstack = this.entity.getItemInHand(hand);
		// Compares by identity: the menu stays valid only while that exact stack object is in that
		// hand. Moving it, dropping it or replacing it with an equal copy closes the menu.
		this.boundItemMatcher = () -> itemstack == this.entity.getItemInHand(hand);
		IItemHandler internal = itemstack.getCapability(Capabilities.ItemHandler.ITEM);
		for (int si = 0; si < internalSlots; si++)
			this.addSlot(new SlotItemHandler(internal, si, 8 + si % 8 * 18, 18 + si / 8 * 18));
	}

	protected void addPlayerSlots(Inventory inv, int top) {
		for (int si = 0; si < 36; si++)
			this.addSlot(new Slot(inv, (si + 9) % 36, 8 + si % 9 * 18, top + si / 9 * 18 + si / 27 * 4));
	}

	@Override
	public boolean stillValid(Player player) {
		return this.boundItemMatcher.get();
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		Slot slot = this.slots.get(index);
		ItemStack itemstack = slot.getItem();
		ItemStack original = itemstack.copy();
		// From an internal slot, the stack goes into the player range, filled from the end. From a
		// player slot, it goes into the internal slots from the start. EMPTY is returned when the
		// slot was empty or nothing moved.
		if (itemstack.isEmpty() || !(index < internalSlots ? this.moveItemStackTo(itemstack, internalSlots, this.slots.size(), true) : this.moveItemStackTo(itemstack, 0, internalSlots, false)))
			return ItemStack.EMPTY;
		// moveItemStackTo has already shrunk the stack. Setting it back marks the slot changed,
		// and returning the pre-move copy lets the caller repeat while the same item remains.
		slot.set(itemstack);
		return original;
	}
}
