/*
 * A placeable block that never places itself: its placement state is the constructor machine
 * block, facing back toward the player who places it.
 */
package net.callevex.eggocards.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.callevex.eggocards.init.EggocardsModBlocks;

public class ReggconstructorBlockBlock extends Block {
	public ReggconstructorBlockBlock() {
		super(BlockBehaviour.Properties.of().strength(1f, 10f));
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Uses the opposite of the placer's horizontal direction, so a player looking south puts
		// down a machine facing north.
		return EggocardsModBlocks.REGGCONSTRUCTOR.get().defaultBlockState().setValue(ReggconstructorBlock.FACING, context.getHorizontalDirection().getOpposite());
	}
}
