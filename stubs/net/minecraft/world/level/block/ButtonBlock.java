// Stand-in for Minecraft: a button that stays pressed once used.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;

public class ButtonBlock extends Block {
	public ButtonBlock(BlockBehaviour.Properties properties) { super(properties); registerDefaultState(defaultBlockState().setValue(BlockStateProperties.POWERED, false)); }
	@Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(BlockStateProperties.POWERED); }

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (state.getValue(BlockStateProperties.POWERED))
			return InteractionResult.CONSUME;
		// Schedules no release, unlike Minecraft, which unpowers the button after its press
		// duration.
		level.setBlock(pos, state.setValue(BlockStateProperties.POWERED, true), 3);
		return InteractionResult.SUCCESS;
	}
}
