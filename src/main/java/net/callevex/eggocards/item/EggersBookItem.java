/*
 * A book item that stacks to one. Using it opens the book menu for a server player. Each tick it
 * sits in an inventory, it runs the inventory tick procedure with the holder's position, the
 * holder and the stack.
 */
package net.callevex.eggocards.item;

import io.netty.buffer.Unpooled;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.callevex.eggocards.procedures.EggersBookItemInInventoryTickProcedure;
import net.callevex.eggocards.world.inventory.EggersBookGuiMenu;

public class EggersBookItem extends Item {
	public EggersBookItem() {
		super(new Item.Properties().stacksTo(1).rarity(Rarity.RARE));
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level world, Player entity, InteractionHand hand) {
		// The superclass result is returned unchanged; opening the menu is a side effect and does
		// not change the result.
		InteractionResultHolder<ItemStack> ar = super.use(world, entity, hand);
		// The check skips the client's copy of the call, so only the server opens the menu.
		if (entity instanceof ServerPlayer serverPlayer)
			serverPlayer.openMenu(new SimpleMenuProvider((id, inventory, player) -> new EggersBookGuiMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeByte(hand == InteractionHand.MAIN_HAND ? 0 : 1)),
					Component.translatable("container.eggocards.eggers_book_gui")));
		return ar;
	}

	@Override
	public void inventoryTick(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.inventoryTick(itemstack, world, entity, slot, selected);
		// inventoryTick runs in both client and server worlds, so the procedure is called on
		// either side with the holder's current coordinates.
		EggersBookItemInInventoryTickProcedure.execute(world, entity.getX(), entity.getY(), entity.getZ(), entity, itemstack);
	}
}
