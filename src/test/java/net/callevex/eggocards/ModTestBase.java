/*
 * Shared setup and helpers for the mod tests: before each test a fresh host overworld and a player
 * named Steve are made. The helpers place stacks in the inventory, build container items with
 * chosen contents, use items, press keys and count dropped items, and tests then step the game
 * with Host.tick.
 */
package net.callevex.eggocards;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.callevex.eggocards.network.EggocardsModVariables;
import org.junit.jupiter.api.BeforeEach;
import standin.Host;

abstract class ModTestBase {
	ServerLevel level;
	ServerPlayer player;

	@BeforeEach
	void startGame() throws Exception {
		level = Host.start().overworld();
		player = Host.join("Steve");
	}

	EggocardsModVariables.PlayerVariables vars(Player p) {
		return p.getData(EggocardsModVariables.PLAYER_VARIABLES);
	}

	/**
	 * Puts the stack in the selected hotbar slot and returns it, so a test can read its contents
	 * later.
	 */
	ItemStack hold(ItemLike item, int count) {
		ItemStack stack = new ItemStack(item, count);
		player.getInventory().setItem(player.getInventory().selected, stack);
		return stack;
	}

	/**
	 * Arguments alternate slot index and item: filled(book, 3, card) puts one card in slot 3. An
	 * odd count runs off the array, and wrong types fail the casts.
	 */
	ItemStack filled(ItemLike container, Object... slotsAndItems) {
		ItemStack stack = new ItemStack(container);
		IItemHandlerModifiable handler = (IItemHandlerModifiable) stack.getCapability(Capabilities.ItemHandler.ITEM);
		for (int i = 0; i < slotsAndItems.length; i += 2)
			handler.setStackInSlot((Integer) slotsAndItems[i], new ItemStack((ItemLike) slotsAndItems[i + 1]));
		return stack;
	}

	/**
	 * Puts the stacks in inventory slots 0, 1 and on in order; any later slots are left as they
	 * were.
	 */
	void carry(ItemStack... stacks) {
		for (int i = 0; i < stacks.length; i++)
			player.getInventory().setItem(i, stacks[i]);
	}

	InteractionResult useItem() {
		return player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
	}

	InteractionResult useOn(BlockPos pos) {
		// Clicks the top face of pos with the main-hand item; the hit point is Vec3.ZERO and not
		// inside the block.
		return player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, Direction.UP, pos, false));
	}

	/**
	 * Down then up makes one full press and release.
	 */
	void press(KeyMapping key) {
		key.setDown(true);
		key.setDown(false);
	}

	long dropped(BlockPos pos, Item item) {
		// Sums item counts, not entities, inside the block's box grown by 2 on each side: 5 blocks
		// wide, from pos - 2 to pos + 3.
		return level.getEntitiesOfClass(ItemEntity.class, new AABB(pos).inflate(2), e -> e.getItem().is(item)).stream().mapToInt(e -> e.getItem().getCount()).sum();
	}
}
