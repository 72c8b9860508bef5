// Stand-in for NeoForge.
package net.neoforged.neoforge.event.level;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.Event;

public abstract class BlockEvent extends Event {
	private final LevelAccessor level;
	private final BlockPos pos;
	/**
	 * Drops the state, unlike NeoForge, which keeps it for getState.
	 */
	protected BlockEvent(LevelAccessor level, BlockPos pos, BlockState state) { this.level = level; this.pos = pos; }
	public LevelAccessor getLevel() { return level; }
	public BlockPos getPos() { return pos; }

	public static class NeighborNotifyEvent extends BlockEvent {
		public NeighborNotifyEvent(Level level, BlockPos pos, BlockState state, EnumSet<Direction> notifiedSides, boolean forceRedstoneUpdate) { super(level, pos, state); }
	}
}
