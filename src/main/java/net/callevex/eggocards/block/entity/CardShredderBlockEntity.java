/*
 * Card shredder block entity with no state or logic of its own. Its type is read from the
 * registered CARD_SHREDDER holder, so that must resolve first.
 */
package net.callevex.eggocards.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.callevex.eggocards.init.EggocardsModBlockEntities;

public class CardShredderBlockEntity extends BlockEntity {
	public CardShredderBlockEntity(BlockPos position, BlockState state) {
		super(EggocardsModBlockEntities.CARD_SHREDDER.get(), position, state);
	}
}
