/*
 * Defines the card shredder block. Its state holds a horizontal facing and a shredding flag, and
 * it creates its own block entity. Using it with an empty hand runs the used procedure with the
 * block's coordinates, state and player. On the server a ticker runs the tick procedure for the
 * block's position and state each tick; on the client no ticker is returned.
 */
package net.callevex.eggocards.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.callevex.eggocards.block.entity.CardShredderBlockEntity;
import net.callevex.eggocards.procedures.CardShredderOnBlockUsedProcedure;
import net.callevex.eggocards.procedures.CardShredderTickProcedure;

public class CardShredderBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
	/**
	 * A custom flag with two values; callers read it from the block state, so it must stay listed
	 * in createBlockStateDefinition.
	 */
	public static final BooleanProperty SHREDDING = BooleanProperty.create("shredding");

	public CardShredderBlock() {
		super(BlockBehaviour.Properties.of().strength(1f, 10f).noOcclusion());
		// The default state faces north with shredding off. Both properties must also be added in
		// createBlockStateDefinition, or setValue would throw for an unknown property.
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(SHREDDING, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING, SHREDDING);
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		// The procedure gets the integer block coordinates, the current state and the player. The
		// method then reports SUCCESS whatever the superclass returned.
		CardShredderOnBlockUsedProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate, entity);
		return InteractionResult.SUCCESS;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new CardShredderBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// Returning null on the client means the tick procedure only runs in the server world; it
		// receives the position and state, not the block entity.
		return level.isClientSide() ? null : (world, pos, blockstate, blockEntity) -> CardShredderTickProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate);
	}
}
