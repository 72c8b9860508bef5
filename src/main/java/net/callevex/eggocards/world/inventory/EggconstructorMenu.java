package net.callevex.eggocards.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.callevex.eggocards.init.EggocardsModMenus;

public class EggconstructorMenu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;
	public int x, y, z;

	public EggconstructorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(EggocardsModMenus.EGGCONSTRUCTOR.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		BlockPos pos = extraData.readBlockPos();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		IItemHandler internal = this.world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		for (int si = 0; si < 7; si++)
			this.addSlot(si != 5 ? new SlotItemHandler(internal, si, 8 + si * 18, 35) : new SlotItemHandler(internal, si, 134, 60) {
				@Override
				public boolean mayPlace(ItemStack stack) {
					return false;
				}
			});
		for (int si = 0; si < 36; si++)
			this.addSlot(new Slot(inv, (si + 9) % 36, 8 + si % 9 * 18, 84 + si / 9 * 18 + si / 27 * 4));
	}

	@Override
	public boolean stillValid(Player player) {
		return true;
	}

	@Override
	public ItemStack quickMoveStack(Player playerIn, int index) {
		Slot slot = this.slots.get(index);
		ItemStack itemstack = slot.getItem();
		ItemStack original = itemstack.copy();
		if (itemstack.isEmpty() || !(index < 7 ? this.moveItemStackTo(itemstack, 7, this.slots.size(), true) : this.moveItemStackTo(itemstack, 0, 7, false)))
			return ItemStack.EMPTY;
		slot.set(itemstack);
		return original;
	}
}
