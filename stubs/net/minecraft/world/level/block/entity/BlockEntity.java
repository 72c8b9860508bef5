// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected final BlockPos worldPosition;
	protected Level level;
	private CompoundTag persistentData = new CompoundTag();
	/**
	 * The given state is not kept, so getBlockState reads the level each time.
	 */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.type = type; this.worldPosition = pos; }
	public BlockEntityType<?> getType() { return type; }
	public BlockPos getBlockPos() { return worldPosition; }
	public Level getLevel() { return level; }
	public void setLevel(Level level) { this.level = level; }
	public BlockState getBlockState() { return level.getBlockState(worldPosition); }
	public CompoundTag getPersistentData() { return persistentData; }
	public void setChanged() { }
	public boolean triggerEvent(int id, int param) { return false; }
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) { }
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) { }

	/**
	 * Writes no id or x, y, z keys, which Minecraft adds here.
	 */
	public final CompoundTag saveWithFullMetadata(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag, registries);
		tag.put("NeoForgeData", persistentData);
		return tag;
	}

	public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag, HolderLookup.Provider registries) {
		BlockEntity blockEntity = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
		blockEntity.loadAdditional(tag, registries);
		blockEntity.persistentData = tag.getCompound("NeoForgeData");
		return blockEntity;
	}
}
