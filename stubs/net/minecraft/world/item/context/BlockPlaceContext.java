// Stand-in for Minecraft.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext {
	private final Player player;
	private final ItemStack stack;
	private final BlockPos clickedPos;

	public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hit) {
		this.player = player;
		this.stack = stack;
		boolean replace = player.level().getBlockState(hit.getBlockPos()).canBeReplaced(this);
		clickedPos = replace ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
	}

	public BlockPos getClickedPos() { return clickedPos; }
	public Level getLevel() { return player.level(); }
	public ItemStack getItemInHand() { return stack; }
	public Direction getHorizontalDirection() { return player.getDirection(); }
	/**
	 * Checks only the target position, whereas Minecraft also allows placement when the clicked
	 * block was replaceable.
	 */
	public boolean canPlace() { return getLevel().getBlockState(clickedPos).canBeReplaced(this); }
}
