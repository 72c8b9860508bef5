/*
 * Block entity for the constructor machine. It holds a seven-slot item handler, which the block's
 * removal code spills onto the ground, and saves and loads it under the "inventory" tag. As a menu
 * provider, it opens the constructor menu for its own position.
 */
package net.callevex.eggocards.block.entity;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.items.ItemStackHandler;
import net.callevex.eggocards.init.EggocardsModBlockEntities;
import net.callevex.eggocards.world.inventory.EggconstructorMenu;

public class ReggconstructorBlockEntity extends BlockEntity implements MenuProvider {
	/**
	 * Slot indices are 0 to 6. The menu treats slot 5 as output-only.
	 */
	private final ItemStackHandler itemHandler = new ItemStackHandler(7);

	public ReggconstructorBlockEntity(BlockPos position, BlockState state) {
		super(EggocardsModBlockEntities.REGGCONSTRUCTOR.get(), position, state);
	}

	public ItemStackHandler getItemHandler() {
		return itemHandler;
	}

	@Override
	protected void loadAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.loadAdditional(compound, lookupProvider);
		// Reads back the compound that saveAdditional writes under the same "inventory" key.
		itemHandler.deserializeNBT(lookupProvider, compound.getCompound("inventory"));
	}

	@Override
	protected void saveAdditional(CompoundTag compound, HolderLookup.Provider lookupProvider) {
		super.saveAdditional(compound, lookupProvider);
		// The key must match the one loadAdditional reads, or items are lost on reload.
		compound.put("inventory", itemHandler.serializeNBT(lookupProvider));
	}

	@Override
	public Component getDisplayName() {
		return Component.translatable("container.eggocards.eggconstructor");
	}

	@Override
	public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
		// The menu constructor reads a block position from its buffer, so this writes its own
		// position into a fresh buffer.
		return new EggconstructorMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(this.worldPosition));
	}
}
