/*
 * Block entity with no fields or logic of its own. Its type comes from the
 * REGGCONSTRUCTOR_AIR_BLOCK holder, which must be registered before one is built.
 */
package net.callevex.eggocards.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.callevex.eggocards.init.EggocardsModBlockEntities;

public class ReggconstructorAirBlockBlockEntity extends BlockEntity {
	public ReggconstructorAirBlockBlockEntity(BlockPos position, BlockState state) {
		super(EggocardsModBlockEntities.REGGCONSTRUCTOR_AIR_BLOCK.get(), position, state);
	}
}
