// Stand-in for Minecraft.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;
	public BlockItem(Block block, Item.Properties properties) { super(properties); this.block = block; BY_BLOCK.put(block, this); }
	public Block getBlock() { return block; }

	public InteractionResult place(BlockPlaceContext context) {
		BlockState state = context.canPlace() ? block.getStateForPlacement(context) : null;
		if (state == null)
			return InteractionResult.FAIL;
		context.getLevel().setBlock(context.getClickedPos(), state, 11);
		// Always uses up one item; Minecraft skips this for creative-mode players.
		context.getItemInHand().shrink(1);
		return InteractionResult.SUCCESS;
	}
}
