// Stand-in for Minecraft: the player actions, as the game carries them out.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	private final ServerPlayer player;
	public ServerPlayerGameMode(ServerPlayer player) { this.player = player; }
	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) { return stack.use(level, player, hand).getResult(); }

	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		InteractionResult result = level.getBlockState(hit.getBlockPos()).useWithoutItem(level, player, hit);
		// Skips the item's useOn and sneaking checks that Minecraft applies; only block items act
		// after the block.
		if (result.consumesAction() || !(stack.getItem() instanceof BlockItem item))
			return result;
		return item.place(new BlockPlaceContext(player, hand, stack, hit));
	}

	public boolean destroyBlock(BlockPos pos) {
		Level level = player.level();
		BlockState state = level.getBlockState(pos);
		if (!state.onDestroyedByPlayer(level, pos, player, true, level.getFluidState(pos)))
			return false;
		// Drops here ignore the held tool.
		Block.dropResources(state, level, pos);
		return true;
	}
}
