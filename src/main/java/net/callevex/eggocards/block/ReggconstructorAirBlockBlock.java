/*
 * Implements an invisible helper block that has its own block entity, lets light through, does not
 * block view and cannot be overwritten by block placement. When a player breaks it, the server
 * drops one REGGCONSTRUCTOR_BLOCK item. It then reads the main block's coordinates from the block
 * entity's persistent data and removes the REGGCONSTRUCTOR block there, if it is still present.
 * Right-clicks go to a separate procedure, and block events are passed on to the block entity.
 */
package net.callevex.eggocards.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;
import net.callevex.eggocards.block.entity.ReggconstructorAirBlockBlockEntity;
import net.callevex.eggocards.init.EggocardsModBlocks;
import net.callevex.eggocards.init.EggocardsModItems;
import net.callevex.eggocards.procedures.ReggconstructorairOnBlockRightclickedProcedure;

public class ReggconstructorAirBlockBlock extends Block implements EntityBlock {
   public ReggconstructorAirBlockBlock() {
      super(
         BlockBehaviour.Properties.of()
            .mapColor(MapColor.NONE)
            .strength(1.0F, 10.0F)
            .noOcclusion()
            .isViewBlocking((bs, br, bp) -> false)
      );
   }

   /**
    * The entity created here carries the mainX, mainY and mainZ values that onDestroyedByPlayer
    * reads to find the main block.
    */
   public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
      return new ReggconstructorAirBlockBlockEntity(pos, state);
   }

   /**
    * Returning false means that using a block item on this position places next to it instead of
    * replacing it, as would happen with real air.
    */
   public boolean canBeReplaced(BlockState state, BlockPlaceContext useContext) {
      return false;
   }

   @Override
   public boolean onDestroyedByPlayer(BlockState blockstate, Level world, BlockPos pos, Player entity, boolean willHarvest, FluidState fluid) {
      if (!world.isClientSide()) {
         popResource(world, pos, new ItemStack(EggocardsModItems.REGGCONSTRUCTOR_BLOCK.get()));
      }

      // Remove the main constructor block this helper block belongs to
      BlockEntity blockEntity = world.getBlockEntity(pos);
      if (blockEntity instanceof ReggconstructorAirBlockBlockEntity airEntity) {
         // The coordinates are stored as doubles and the int cast truncates toward zero, so 12.0
         // becomes 12 and -3.7 becomes -3.
         int mX = (int)airEntity.getPersistentData().getDouble("mainX");
         int mY = (int)airEntity.getPersistentData().getDouble("mainY");
         int mZ = (int)airEntity.getPersistentData().getDouble("mainZ");
         BlockPos target = new BlockPos(mX, mY, mZ);
         // The type check ensures that only a constructor is cleared, not some other block now
         // standing at the stored position.
         if (world.getBlockState(target).getBlock() == EggocardsModBlocks.REGGCONSTRUCTOR.get()) {
            // Flag 3 notifies neighbours and sends the change to clients.
            world.setBlock(target, Blocks.AIR.defaultBlockState(), 3);
         }
      }

      // The super call is what removes this helper block itself.
      return super.onDestroyedByPlayer(blockstate, world, pos, entity, willHarvest, fluid);
   }

   @Override
   public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
      // The value returned by super is discarded, so a right-click always reports SUCCESS after
      // the procedure runs.
      super.useWithoutItem(blockstate, world, pos, entity, hit);
      ReggconstructorairOnBlockRightclickedProcedure.execute(world, pos.getX(), pos.getY(), pos.getZ(), entity);
      return InteractionResult.SUCCESS;
   }

   @Override
   public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
      super.triggerEvent(state, world, pos, eventID, eventParam);
      BlockEntity blockEntity = world.getBlockEntity(pos);
      // Without a block entity, the event is reported as unhandled.
      return blockEntity == null ? false : blockEntity.triggerEvent(eventID, eventParam);
   }
}
