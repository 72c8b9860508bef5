/*
 * Reports whether a block has a boolean property named shredding that is currently true; a missing
 * or non-boolean property gives false.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class CardShredderPlaybackConditionProcedure {
    public static boolean execute(BlockState blockstate) {
        return blockstate.getBlock().getStateDefinition().getProperty("shredding") instanceof BooleanProperty _bp 
               && blockstate.getValue(_bp);
    }
}
