/*
 * Starts a crafting run on an idle, heated constructor block and returns true only when one
 * starts. It reads slots through the NeoForge block item-handler capability. It needs an empty
 * output slot 5, an egg in slot 0, and a recipe item in slot 6 that matches one of eight fixed
 * recipes with minimum counts in slots 1 to 4. It then consumes the egg, one recipe item and the
 * required counts. Finally it sets constructing, stores the recipe name and a heat-based timer in
 * persistent data, and plays a fill sound.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ConstructorConstructProcedure {

	public static boolean execute(LevelAccessor world, double x, double y, double z, BlockState blockstate) {
		BlockPos blockPos = BlockPos.containing(x, y, z);
		BlockState currentState = world.getBlockState(blockPos);
		BlockEntity blockEntity = world.getBlockEntity(blockPos);

		if (blockEntity == null)
			return false;

		// 0. Проверка состояния блока (производство и нагрев)
		boolean isConstructing = currentState.getBlock().getStateDefinition()
				.getProperty("constructing") instanceof BooleanProperty bp ? currentState.getValue(bp) : false;
		int heat = currentState.getBlock().getStateDefinition()
				.getProperty("heat") instanceof IntegerProperty bp ? currentState.getValue(bp) : 0;

		// A run already in progress, or a cold block, stops here before any slot is read.
		if (isConstructing || heat <= 0)
			return false;

		// 1. Проверка выходного слота (Индекс 5)
		ItemStack slot5 = itemFromBlockInventory(world, blockPos, 5, currentState);
		if (!slot5.isEmpty())
			return false;

		// 2. Проверка яйца (Индекс 0)
		ItemStack slot0 = itemFromBlockInventory(world, blockPos, 0, currentState);
		// An empty slot holds air, so this check also requires at least one egg.
		if (slot0.getItem() != Items.EGG)
			return false;

		// 3. Проверка рецепта (Индекс 6)
		ItemStack slot6 = itemFromBlockInventory(world, blockPos, 6, currentState);
		ItemStack s1 = itemFromBlockInventory(world, blockPos, 1, currentState);
		ItemStack s2 = itemFromBlockInventory(world, blockPos, 2, currentState);
		ItemStack s3 = itemFromBlockInventory(world, blockPos, 3, currentState);
		ItemStack s4 = itemFromBlockInventory(world, blockPos, 4, currentState);

		String recipe = "";
		int req1 = 0, req2 = 0, req3 = 0, req4 = 0;

		// Only counts in slots 1 to 4 are checked, not which items fill them. For example,
		// wooden_card needs at least 5, 2 and 1 of anything in slots 1, 2 and 3.
		if (slot6.getItem() == Items.BAMBOO_CHEST_RAFT) {
			if (s1.getCount() >= 5 && s2.getCount() >= 2 && s3.getCount() >= 1) {
				recipe = "wooden_card";
				req1 = 5;
				req2 = 2;
				req3 = 1;
			}
		} else if (slot6.getItem() == Blocks.FLOWERING_AZALEA_LEAVES.asItem()) {
			if (s1.getCount() >= 5 && s2.getCount() >= 5 && s3.getCount() >= 1) {
				recipe = "overgrown_card";
				req1 = 5;
				req2 = 5;
				req3 = 1;
			}
		} else if (slot6.getItem() == Blocks.LILY_PAD.asItem()) {
			if (s1.getCount() >= 8 && s2.getCount() >= 5) {
				recipe = "soaked_card";
				req1 = 8;
				req2 = 5;
			}
		} else if (slot6.getItem() == Blocks.BONE_BLOCK.asItem()) {
			if (s1.getCount() >= 5 && s2.getCount() >= 10 && s3.getCount() >= 2 && s4.getCount() >= 1) {
				recipe = "wolf_egg";
				req1 = 5;
				req2 = 10;
				req3 = 2;
				req4 = 1;
			}
		} else if (slot6.getItem() == Items.POWDER_SNOW_BUCKET) {
			if (s1.getCount() >= 8 && s2.getCount() >= 8) {
				recipe = "frostbitten_card";
				req1 = 8;
				req2 = 8;
			}
		} else if (slot6.getItem() == Blocks.CALIBRATED_SCULK_SENSOR.asItem()) {
			if (s1.getCount() >= 10 && s2.getCount() >= 3 && s3.getCount() >= 3 && s4.getCount() >= 2) {
				recipe = "turbine_card";
				req1 = 10;
				req2 = 3;
				req3 = 3;
				req4 = 2;
			}
		} else if (slot6.getItem() == Items.ENCHANTED_GOLDEN_APPLE) {
			if (s1.getCount() >= 10 && s2.getCount() >= 5 && s3.getCount() >= 3 && s4.getCount() >= 2) {
				recipe = "vip_card";
				req1 = 10;
				req2 = 5;
				req3 = 3;
				req4 = 2;
			}
		} else if (slot6.getItem() == Items.TOTEM_OF_UNDYING) {
			if (s1.getCount() >= 5 && s2.getCount() >= 10 && s3.getCount() >= 5 && s4.getCount() >= 10) {
				recipe = "astral_card";
				req1 = 5;
				req2 = 10;
				req3 = 5;
				req4 = 10;
			}
		}

		// A matching slot-6 item with too few inputs leaves recipe empty, so nothing is consumed.
		if (recipe.isEmpty())
			return false;

		// --- ПОТРЕБЛЕНИЕ (Старт) ---
		// Убираем 1 яйцо, 1 ячейку с рецептом и требуемые слоты
		shrinkItemInSlot(blockEntity, 0, 1, currentState);
		shrinkItemInSlot(blockEntity, 6, 1, currentState); // Тот самый рецепт

		// A zero requirement leaves that slot untouched; soaked_card, for example, never shrinks
		// slots 3 and 4.
		if (req1 > 0)
			shrinkItemInSlot(blockEntity, 1, req1, currentState);
		if (req2 > 0)
			shrinkItemInSlot(blockEntity, 2, req2, currentState);
		if (req3 > 0)
			shrinkItemInSlot(blockEntity, 3, req3, currentState);
		if (req4 > 0)
			shrinkItemInSlot(blockEntity, 4, req4, currentState);

		// ЗВУК НАЧАЛА
		if (world instanceof Level level) {
			if (!level.isClientSide()) {
				// The server broadcasts to nearby players through the null player argument, while
				// the client only plays the sound locally.
				level.playSound(null, blockPos, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.bottle.fill")), SoundSource.BLOCKS, 1.0f, 0.8f);
			} else {
				level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("item.bottle.fill")), SoundSource.BLOCKS, 1.0f, 0.8f, false);
			}
		}

		// Активируем состояние производства
		if (currentState.getBlock().getStateDefinition()
				.getProperty("constructing") instanceof BooleanProperty bp) {
			world.setBlock(blockPos, currentState.setValue(bp, true), 3);
		}

		if (!world.isClientSide()) {
			blockEntity.getPersistentData().putString("producing", recipe);
			// Таймер: чем ниже нагрев, тем дольше (20 сек при 1 нагреве, 8 сек при 4)
			double duration = Math.max(4, 24 - (heat * 4)) * 20;
			blockEntity.getPersistentData().putDouble("construct_timer", duration);

			if (world instanceof Level level)
				level.sendBlockUpdated(blockPos, currentState, currentState, 3);
		}

		return true;
	}

	/**
	 * The slot is copied, shrunk and written back through setStackInSlot, so the change goes
	 * through the handler. A handler that is not modifiable leaves the slot unchanged without any
	 * error.
	 */
	private static void shrinkItemInSlot(BlockEntity blockEntity, int slot, int amount, BlockState state) {
		Level level = blockEntity.getLevel();
		BlockPos pos = blockEntity.getBlockPos();
		IItemHandler handler = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, state, blockEntity, null);
		if (handler instanceof IItemHandlerModifiable modifiable) {
			ItemStack stack = modifiable.getStackInSlot(slot).copy();
			stack.shrink(amount);
			modifiable.setStackInSlot(slot, stack);
		}
	}

	/**
	 * Gives EMPTY when there is no block entity or no item capability. Otherwise it returns the
	 * handler's own stack, which callers here only read.
	 */
	private static ItemStack itemFromBlockInventory(LevelAccessor level, BlockPos pos, int slot, BlockState state) {
		BlockEntity blockEntity = level.getBlockEntity(pos);
		if (blockEntity == null)
			return ItemStack.EMPTY;
		IItemHandler handler = blockEntity.getLevel().getCapability(Capabilities.ItemHandler.BLOCK, pos, state, blockEntity, null);
		return handler != null ? handler.getStackInSlot(slot) : ItemStack.EMPTY;
	}
}
