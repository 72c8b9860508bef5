/*
 * When a player breaks a helper block, reads the mainX, mainY and mainZ values stored in its block
 * entity and destroys the constructor at that position without drops. Nothing happens if the
 * helper has no block entity or the stored position holds another block.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.callevex.eggocards.init.EggocardsModBlocks;

public class ReggconstructorairBlockDestroyedByPlayerProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos blockPos = BlockPos.containing(x, y, z);
		BlockEntity blockEntity = world.getBlockEntity(blockPos);
		if (blockEntity != null) {
			double mainX = blockEntity.getPersistentData().getDouble("mainX");
			double mainY = blockEntity.getPersistentData().getDouble("mainY");
			double mainZ = blockEntity.getPersistentData().getDouble("mainZ");
			BlockPos mainPos = BlockPos.containing(mainX, mainY, mainZ);
			if (world.getBlockState(mainPos).getBlock() == EggocardsModBlocks.REGGCONSTRUCTOR.get()) {
				world.destroyBlock(mainPos, false);
			}
		}
	}
}
