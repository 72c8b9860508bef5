/*
 * When a constructor block is placed, fills the three other cells of its 2x2 footprint with
 * placeholder blocks that record the main block's position. The cells are the one above it, the
 * one to its left and the one above that. If a cell holds something neither air nor replaceable,
 * the main block is broken with drops and the loop stops.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.callevex.eggocards.init.EggocardsModBlocks;

public class ReggconstructorBlockAddedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		if (blockstate == null)
			return;
		BlockPos mainPos = BlockPos.containing(x, y, z); // Position of the constructor block
		// The block state must have a horizontal facing property, or getValue throws.
		Direction facing = blockstate.getValue(BlockStateProperties.HORIZONTAL_FACING);
		// Left is counter-clockwise of facing; for example, facing north gives west.
		Direction left = facing.getCounterClockWise();

		// Compute all 3 positions:
		BlockPos[] positions = new BlockPos[] {
				mainPos.above(), // Above the main block
				mainPos.relative(left), // Beside the main block
				mainPos.relative(left).above() // Above the side block
		};

		for (BlockPos pos : positions) {
			// Cells are checked and filled one at a time in array order, so cells earlier than a
			// blocked one have already been set.
			if (!world.getBlockState(pos).isAir() && !world.getBlockState(pos).canBeReplaced()) {
				world.destroyBlock(mainPos, true);
				break;
			}
			// Flag 3 both updates neighbours and sends the change to clients.
			world.setBlock(pos, EggocardsModBlocks.REGGCONSTRUCTOR_AIR_BLOCK.get().defaultBlockState(), 3);
			BlockEntity be = world.getBlockEntity(pos);
			if (be != null) {
				// The raw x, y and z passed in are stored as doubles under mainX, mainY and mainZ
				// in each placeholder's persistent data.
				be.getPersistentData().putDouble("mainX", x);
				be.getPersistentData().putDouble("mainY", y);
				be.getPersistentData().putDouble("mainZ", z);
			}
		}
	}
}
