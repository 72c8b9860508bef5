/*
 * Returns true only when the block state has a boolean property named constructing and it is set;
 * a state without that property, or with a non-boolean one, yields false.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class ReggconstructorPlaybackConditionProcedure {
	public static boolean execute(BlockState blockstate) {
		return (blockstate.getBlock().getStateDefinition().getProperty("constructing") instanceof BooleanProperty booleanProperty
				&& blockstate.getValue(booleanProperty)) == true;
	}
}
