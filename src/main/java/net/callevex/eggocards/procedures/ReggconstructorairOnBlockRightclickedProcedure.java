/*
 * Opens the constructor's menu for a server player who right-clicks a helper block. The
 * constructor is looked for directly below first, then at each horizontal neighbour and the block
 * under it, checked north, south, east, west in that order, stopping at the first match.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.callevex.eggocards.init.EggocardsModBlocks;

public class ReggconstructorairOnBlockRightclickedProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		BlockPos mainPos = null;
		BlockPos currentPos = BlockPos.containing(x, y, z);
		if (world.getBlockState(currentPos.below()).getBlock() == EggocardsModBlocks.REGGCONSTRUCTOR.get()) {
			mainPos = currentPos.below();
		} else {
			BlockPos[] neighbors = {currentPos.north(), currentPos.south(), currentPos.east(), currentPos.west()};
			for (BlockPos neighbor : neighbors) {
				if (world.getBlockState(neighbor).getBlock() == EggocardsModBlocks.REGGCONSTRUCTOR.get()) {
					mainPos = neighbor;
					break;
				} else if (world.getBlockState(neighbor.below()).getBlock() == EggocardsModBlocks.REGGCONSTRUCTOR.get()) {
					mainPos = neighbor.below();
					break;
				}
			}
		}
		// Only a ServerPlayer gets a menu, so calls on the client or with no constructor found do
		// nothing.
		if (mainPos != null && entity instanceof ServerPlayer _ent && world instanceof Level _level) {
			_ent.openMenu(world.getBlockState(mainPos).getMenuProvider(_level, mainPos));
		}
	}
}
