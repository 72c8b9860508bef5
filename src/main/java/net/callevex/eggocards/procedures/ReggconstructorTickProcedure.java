/*
 * Advances a constructor block by one step: a countdown stored in its block entity's persistent
 * data ticks down on the server, and on reaching zero it clears the block's constructing flag,
 * plays a brewing sound and places one item, named by the stored producing id, into slot 5 of the
 * block's item handler. It then keeps a floating item_display entity in line with slot 5 by
 * running server commands. An empty slot kills the displays carrying this block's position tag;
 * otherwise one is summoned above the block unless a tagged one already exists. The position tag
 * ties each display to one block.
 */
package net.callevex.eggocards.procedures;

import java.util.Locale;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.callevex.eggocards.block.ReggconstructorBlock;

public class ReggconstructorTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos blockPos = BlockPos.containing(x, y, z);
		BlockState blockState = world.getBlockState(blockPos);
		// Tag derived from the block position, e.g. a block at (10, 64, -3) gives mac_10_64_-3;
		// both the kill and the summon selectors match on it, so each machine touches only its own
		// display.
		String machineId = "mac_" + blockPos.getX() + "_" + blockPos.getY() + "_" + blockPos.getZ();

		// Block tick timer logic...
		BlockEntity be = world.getBlockEntity(blockPos);
		if (be == null) return;
		// CompoundTag.getDouble returns 0 for a missing key, so a block entity that never started
		// constructing skips the countdown.
		double timerValue = be.getPersistentData().getDouble("construct_timer");
		// The countdown runs only on the server; a stored value of 1 drops to 0 here and finishes
		// construction on this same call.
		if (timerValue > 0 && !world.isClientSide()) {
			timerValue--;
			be.getPersistentData().putDouble("construct_timer", timerValue);
			if (timerValue <= 0) {
				// Pins the stored value to exactly 0, since a fractional timer can pass below
				// zero, e.g. 0.5 becomes -0.5.
				be.getPersistentData().putDouble("construct_timer", 0);
				// setValue throws for a state lacking the property, so CONSTRUCTING is written
				// only while the block is still a ReggconstructorBlock.
				if (blockState.getBlock() instanceof ReggconstructorBlock)
					world.setBlock(blockPos, blockState.setValue(ReggconstructorBlock.CONSTRUCTING, false), 3);
				if (world instanceof Level _level) {
					SoundEvent _soundEvent = BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.brewing_stand.brew"));
					_level.playSound(null, blockPos, _soundEvent, SoundSource.BLOCKS, 1, 0.7f);
				}
				String producing = be.getPersistentData().getString("producing");
				// The producing string gets the mod namespace and is lowercased, e.g. Red_Egg
				// resolves to eggocards:red_egg; the stack is then forced to a count of 1.
				ItemStack outputStack = (new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(("eggocards:" + producing).toLowerCase(Locale.ENGLISH)))))
						.copy();
				outputStack.setCount(1);
				if (world instanceof Level _level) {
					IItemHandler inventory = _level.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.BLOCK, blockPos, blockState, be, null);
					if (inventory instanceof IItemHandlerModifiable itemHandlerModifiable) {
						// Overwrites slot 5 outright, replacing anything already there; a handler
						// that is not modifiable receives nothing.
						itemHandlerModifiable.setStackInSlot(5, outputStack);
					}
				}
			}
			// Runs on every countdown step, not just the last, so the new timer value is saved and
			// the block is resent to clients each time.
			be.setChanged();
			if (world instanceof Level _level) {
				_level.sendBlockUpdated(blockPos, blockState, blockState, 3);
			}
		}

		// 3D DISPLAY
		ItemStack slot5Item = ItemStack.EMPTY;
		// Slot 5 is read after any write above, so an item finished on this call is displayed on
		// this same call.
		if (world instanceof Level _level) {
			IItemHandler iItemHandler = _level.getCapability(net.neoforged.neoforge.capabilities.Capabilities.ItemHandler.BLOCK, blockPos, blockState, be, null);
			if (iItemHandler != null) {
				slot5Item = iItemHandler.getStackInSlot(5);
			}
		}

		if (slot5Item.isEmpty()) {
			if (world instanceof ServerLevel serverLevel) {
				MinecraftServer server = serverLevel.getServer();
				// Permission level 4 with suppressed output lets the kill command run silently
				// from the block's position.
				CommandSourceStack stack = new CommandSourceStack(
					CommandSource.NULL,
					new Vec3(x, y, z),
					Vec2.ZERO,
					serverLevel,
					4,
					"",
					Component.literal(""),
					server,
					null
				).withSuppressedOutput();
				String command = "kill @e[type=item_display,tag=" + machineId + "]";
				server.getCommands().performPrefixedCommand(stack, command);
			}
		} else {
			// Determine block facing
			Direction dir = blockState.getValue(BlockStateProperties.HORIZONTAL_FACING);

			// Shift the summon Y up to float just above the block's top face
			double spawnX = blockPos.getX() + 0.5;
			// An offset of 1.07 sets the display just over the top face of a full block.
			double spawnY = blockPos.getY() + 1.07;
			double spawnZ = blockPos.getZ() + 0.5;

			// Determine rotation in degrees based on block facing
			float yaw = 0;
			if (dir == Direction.SOUTH) yaw = 180;
			else if (dir == Direction.WEST) yaw = -90;
			else if (dir == Direction.EAST) yaw = 90;

			// Shift the display to the left based on facing direction
			if (dir == Direction.NORTH) {
				// Facing north, shift display west (x - 1)
				spawnX -= 1;  // Moving the display to the left
				yaw = 0;  // No rotation for north
			} else if (dir == Direction.SOUTH) {
				// Facing south, shift display east (x + 1)
				spawnX += 1;  // Moving the display to the left
				yaw = 180;  // Rotate 180 degrees for south
			} else if (dir == Direction.WEST) {
				// Facing west, shift display south (z + 1)
				spawnZ += 1;  // Moving the display to the left
				yaw = -90;  // Rotate -90 degrees for west
			} else if (dir == Direction.EAST) {
				// Facing east, shift display north (z - 1)
				spawnZ -= 1;  // Moving the display to the left
				yaw = 90;  // Rotate 90 degrees for east
			}

			if (world instanceof ServerLevel serverLevel) {
				MinecraftServer server = serverLevel.getServer();
				// The source sits at the shifted spawn point and the summon uses ~ ~ ~, so the
				// entity lands there; e.g. a block at (10, 64, -3) facing north gives 10 + 0.5 - 1
				// = 9.5, 65.07, -3 + 0.5 = -2.5.
				CommandSourceStack stack = new CommandSourceStack(
					CommandSource.NULL,
					new Vec3(spawnX, spawnY, spawnZ),
					Vec2.ZERO,
					serverLevel,
					4,
					"",
					Component.literal(""),
					server,
					null
				).withSuppressedOutput();

				// The registry key of the slot 5 item, such as minecraft:diamond, becomes the
				// displayed item id.
				String itemId = BuiltInRegistries.ITEM.getKey(slot5Item.getItem()).toString();

				// Locale.US keeps a dot as the decimal separator, so %f gives numbers like
				// 9.500000 that the command parser reads; the execute unless guard means nothing
				// is summoned while a display with this tag exists. The transformation scales the
				// item uniformly to 0.85, and brightness is fixed at full.
				String summonCommand = String.format(Locale.US,
					"execute unless entity @e[type=item_display,tag=%s] positioned %f %f %f run summon item_display ~ ~ ~ {Tags:['constructor_display', '%s'], item_display:'fixed', item:{id:'%s',Count:1b}, brightness:{block:15,sky:15}, transformation:[0.85f,0f,0f,0f,0f,0.85f,0f,0f,0f,0f,0.85f,0f,0f,0f,0f,1f], Rotation:[%ff, 90f]}",
					machineId, spawnX, spawnY, spawnZ, machineId, itemId, yaw
				);

				server.getCommands().performPrefixedCommand(stack, summonCommand);
			}
		}
	}

	/**
	 * Returns the named string from the block entity's persistent data, or an empty string when
	 * pos has no block entity.
	 */
	private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tagName) {
		BlockEntity blockEntity = world.getBlockEntity(pos);
		if (blockEntity != null)
			return blockEntity.getPersistentData().getString(tagName);
		return "";
	}
}
