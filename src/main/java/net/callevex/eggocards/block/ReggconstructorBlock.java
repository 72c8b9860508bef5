/*
 * Defines the constructor machine's main block. Its state holds a horizontal facing, a
 * constructing flag and a heat level from 0 to 4, and it owns a block entity whose seven-slot
 * inventory backs the menu. When a different block is replaced, placement runs the
 * added-procedure. Removal drops the inventory and clears the helper blocks above the machine and
 * to its left. On the server, each tick recounts nearby heat sources into HEAT and then runs the
 * tick procedure.
 */
package net.callevex.eggocards.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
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
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.callevex.eggocards.block.entity.ReggconstructorBlockEntity;
import net.callevex.eggocards.init.EggocardsModBlocks;
import net.callevex.eggocards.procedures.ReggconstructorBlockAddedProcedure;
import net.callevex.eggocards.procedures.ReggconstructorTickProcedure;

public class ReggconstructorBlock extends Block implements EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
	public static final BooleanProperty CONSTRUCTING = BooleanProperty.create("constructing");
	/**
	 * The range 0 to 4 matches the four positions the ticker checks, so the computed count always
	 * fits the property.
	 */
	public static final IntegerProperty HEAT = IntegerProperty.create("heat", 0, 4);

	public ReggconstructorBlock() {
		// noOcclusion stops neighbouring faces from being culled against this block.
		super(BlockBehaviour.Properties.of().strength(1f, 10f).noOcclusion());
		this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(CONSTRUCTING, false).setValue(HEAT, 0));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		super.createBlockStateDefinition(builder);
		builder.add(FACING, CONSTRUCTING, HEAT);
	}

	@Override
	public void onPlace(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.onPlace(blockstate, world, pos, oldState, moving);
		// A plain state change, such as the ticker writing a new HEAT, calls onPlace with an old
		// state of this same block. This guard keeps the added-procedure from running again on
		// every such update.
		if (!oldState.is(this))
			ReggconstructorBlockAddedProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), blockstate);
	}

	@Override
	public void onRemove(BlockState blockstate, Level world, BlockPos pos, BlockState newState, boolean moving) {
		// The same guard as onPlace: a HEAT or CONSTRUCTING update must not drop the inventory or
		// tear down the helper blocks.
		if (!newState.is(this)) {
			if (world.getBlockEntity(pos) instanceof ReggconstructorBlockEntity be)
				for (int i = 0; i < be.getItemHandler().getSlots(); i++)
					popResource(world, pos, be.getItemHandler().getStackInSlot(i));
			// Left is counter-clockwise of the facing. For a north-facing block, left is west, so
			// the parts are above, west and west-above.
			Direction left = blockstate.getValue(FACING).getCounterClockWise();
			for (BlockPos part : new BlockPos[] {pos.above(), pos.relative(left), pos.relative(left).above()}) {
				// Only positions that still hold the helper air block are cleared, so whatever
				// else stands there is left alone.
				if (world.getBlockState(part).is(EggocardsModBlocks.REGGCONSTRUCTOR_AIR_BLOCK.get()))
					world.setBlock(part, Blocks.AIR.defaultBlockState(), 3);
			}
		}
		// The block entity is read before super runs, because super removes the block entity once
		// the block changes.
		super.onRemove(blockstate, world, pos, newState, moving);
	}

	@Override
	public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
		// The result of super is ignored and SUCCESS is returned on both sides. Only the server
		// opens the menu.
		super.useWithoutItem(blockstate, world, pos, entity, hit);
		if (entity instanceof ServerPlayer player)
			player.openMenu(blockstate.getMenuProvider(world, pos));
		return InteractionResult.SUCCESS;
	}

	@Override
	public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
		BlockEntity tileEntity = worldIn.getBlockEntity(pos);
		// Returns null when there is no block entity or it is not a MenuProvider.
		return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
	}

	@Override
	public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
		return new ReggconstructorBlockEntity(pos, state);
	}

	@Override
	public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
		// The ticker exists only on the server. The client gets no ticker.
		return level.isClientSide() ? null : (world, pos, blockstate, blockEntity) -> {
			Direction facing = blockstate.getValue(FACING);
			int heat = 0;
			// Checks four positions: below, front, back and right (clockwise). The left side,
			// where a helper block sits, is not counted.
			for (BlockPos source : new BlockPos[] {pos.below(), pos.relative(facing), pos.relative(facing.getOpposite()), pos.relative(facing.getClockWise())}) {
				BlockState sourceState = world.getBlockState(source);
				// Each matching neighbour adds one. For example, a campfire east of a north-facing
				// block (east is its clockwise side) with stone below gives heat 1.
				if (sourceState.is(Blocks.FIRE) || sourceState.is(Blocks.LAVA) || sourceState.is(Blocks.MAGMA_BLOCK) || sourceState.is(Blocks.CAMPFIRE))
					heat++;
			}
			// Writes only on change, so a steady heat causes no block update each tick.
			if (blockstate.getValue(HEAT) != heat)
				world.setBlock(pos, blockstate.setValue(HEAT, heat), 3);
			// The procedure gets only coordinates, so it reads the state just written back from
			// the world.
			ReggconstructorTickProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ());
		};
	}
}
