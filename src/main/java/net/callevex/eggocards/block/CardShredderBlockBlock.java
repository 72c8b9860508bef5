/*
 * A plain block that places the registered card shredder's default state instead of its own,
 * turned away from the placer's horizontal direction. For example, a player looking north places a
 * shredder facing south.
 */
package net.callevex.eggocards.block;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.callevex.eggocards.init.EggocardsModBlocks;

public class CardShredderBlockBlock extends Block {
	public CardShredderBlockBlock() {
		super(BlockBehaviour.Properties.of().strength(1f, 10f));
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return EggocardsModBlocks.CARD_SHREDDER.get().defaultBlockState().setValue(CardShredderBlock.FACING, context.getHorizontalDirection().getOpposite());
	}
}
