// Stand-in for Minecraft: the overridable block behaviour.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.BlockHitResult;

public abstract class BlockBehaviour {
	public final BlockBehaviour.Properties properties;
	protected BlockBehaviour(BlockBehaviour.Properties properties) { this.properties = properties; }
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) { return InteractionResult.PASS; }
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) { }
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) { }
	/**
	 * Checks only the flag; Minecraft also refuses when the held item is this block's own item.
	 */
	protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) { return properties.replaceable; }
	protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) { return null; }
	protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) { return false; }

	public static class Properties {
		boolean replaceable;
		public static Properties of() { return new Properties(); }
		public Properties mapColor(MapColor color) { return this; }
		/**
		 * Destroy time and resistance are ignored here; Minecraft stores both.
		 */
		public Properties strength(float destroyTime, float explosionResistance) { return this; }
		public Properties noOcclusion() { return this; }
		public Properties isViewBlocking(StatePredicate predicate) { return this; }
		public Properties replaceable() { replaceable = true; return this; }
	}

	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}
}
