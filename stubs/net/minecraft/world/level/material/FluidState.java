// Stand-in for Minecraft: no fluids, so always the empty fluid.
package net.minecraft.world.level.material;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FluidState {
	public BlockState createLegacyBlock() { return Blocks.AIR.defaultBlockState(); }
}
