/*
 * Menu for the constructor block. It reads the block position from the opening buffer, wraps the
 * block's item-handler capability in seven slots, and adds the player inventory below them. Slot 5
 * is an output that refuses insertion. The menu stays valid only while the player remains in range
 * of a constructor block at that position.
 */
package net.callevex.eggocards.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.SlotItemHandler;
import net.callevex.eggocards.init.EggocardsModBlocks;
import net.callevex.eggocards.init.EggocardsModMenus;

public class EggconstructorMenu extends ItemHandlerMenu {
	public final Level world;
	public int x, y, z;

	public EggconstructorMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(EggocardsModMenus.EGGCONSTRUCTOR.get(), id, inv, 7);
		this.world = inv.player.level();
		BlockPos pos = extraData.readBlockPos();
		this.x = pos.getX();
		this.y = pos.getY();
		this.z = pos.getZ();
		// Looks up the item handler at the position with a null side, which is the same lookup the
		// tests use to reach the inventory.
		IItemHandler internal = this.world.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		for (int si = 0; si < 7; si++)
			this.addSlot(si != 5 ? new SlotItemHandler(internal, si, 8 + si * 18, 35) : new SlotItemHandler(internal, si, 134, 60) {
				@Override
				public boolean mayPlace(ItemStack stack) {
					return false;
				}
			});
		// The player inventory starts at y 84, below the machine slots.
		addPlayerSlots(inv, 84);
	}

	@Override
	public boolean stillValid(Player player) {
		// Replaces the held-item check from ItemHandlerMenu, because this menu is bound to a block
		// rather than a held stack. The vanilla check tests both the block type and the player's
		// distance.
		return stillValid(ContainerLevelAccess.create(this.world, new BlockPos(this.x, this.y, this.z)), player, EggocardsModBlocks.REGGCONSTRUCTOR.get());
	}
}
