/*
 * Handles a right-click on the card shredder in one of three ways. If the block state already
 * shows SHREDDING, the click is consumed and nothing else happens. If the block entity's
 * persistent data has is_full set, the dust display is removed, dust items are dropped on top and
 * the flag is cleared. Otherwise a card held in the main hand is taken, its dust type, amount and
 * a timer are stored in that same persistent data, SHREDDING is switched on, a display of the card
 * is summoned and a sound plays.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.callevex.eggocards.block.CardShredderBlock;
import net.callevex.eggocards.init.EggocardsModItems;

public class CardShredderOnBlockUsedProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Entity entity) {
        // A null entity is the only case that returns false; every other path returns true, so the
        // click counts as handled even when nothing changes.
        if (entity == null) return false;
        BlockPos pos = BlockPos.containing(x, y, z);

        // 1. Защита от спама, если блок уже в процессе измельчения
        if (blockstate.hasProperty(CardShredderBlock.SHREDDING) && blockstate.getValue(CardShredderBlock.SHREDDING)) {
            // Returning true here stops a second card from being loaded, and stops a reward from
            // being taken, while a shred is running.
            return true; 
        }

        // 2. ЛОГИКА ВЫДАЧИ ПЫЛИ (REWARD)
        // Проверяем, заполнён ли блок пылью
        if (getBlockNBTLogic(world, pos, "is_full")) {
            
            // Убить эффекты декоративного ItemDisplay
            if (world instanceof ServerLevel _srv) {
                // Runs at permission level 4 from the block centre with output suppressed, so the
                // distance filter only catches item displays tagged shred_dust within half a block
                // of that centre.
                _srv.getServer().getCommands().performPrefixedCommand(
                        new CommandSourceStack(CommandSource.NULL,
                                new Vec3(x + 0.5, y + 0.5, z + 0.5), Vec2.ZERO, _srv, 4, "", Component.literal(""),
                                _srv.getServer(), null).withSuppressedOutput(),
                        "kill @e[type=item_display,tag=shred_dust,distance=..0.5]");
            }

            // Читаем тип пыли и количество предметов из NBT
            String dustType = getBlockNBTString(world, pos, "dust_type");
            // With no block entity this is -1, which casts to 0 below, so no items drop; a missing
            // key reads as 0 by the standard CompoundTag default.
            double amount = getBlockNBTNumber(world, pos, "dust_amount");

            // Создаем стак пыли
            ItemStack dustStack = ItemStack.EMPTY;
            // An empty or unrecognised dust_type matches none of these branches and leaves the
            // stack as ItemStack.EMPTY.
            if (dustType.equals("neutral")) {
                dustStack = new ItemStack(EggocardsModItems.NEUTRAL_CARD_DUST.get());
            } else if (dustType.equals("dark")) {
                dustStack = new ItemStack(EggocardsModItems.DARK_CARD_DUST.get());
            } else if (dustType.equals("burnt")) {
                dustStack = new ItemStack(EggocardsModItems.BURNT_CARD_DUST.get());
            } else if (dustType.equals("remain")) {
                dustStack = new ItemStack(EggocardsModItems.REMAIN_CARD_DUST.get());
            }

            // Спавним entity на блоке
            for (int index = 0; index < (int) amount; index++) {
                if (world instanceof ServerLevel _level) {
                    // Each entity gets its own copy, so the drops never share one stack instance;
                    // they appear centred one block above the block's base.
                    ItemEntity entityToSpawn = new ItemEntity(_level, (x + 0.5), y + 1, (z + 0.5), dustStack.copy());
                    entityToSpawn.setPickUpDelay(1);
                    _level.addFreshEntity(entityToSpawn);
                }
            }

            // Only the server clears the flag, so a client-side call still drops nothing, because
            // the spawn loop needs a ServerLevel.
            if (!world.isClientSide()) {
                // Сбрасываем метку полноты
                BlockEntity _be = world.getBlockEntity(pos);
                if (_be != null) _be.getPersistentData().putBoolean("is_full", false);

                // Обновляем блок для сброса рендера
                if (world instanceof Level level) {
                    // The same state is passed as old and new, with flag 3, only to push the
                    // changed block entity data to clients so the full look is redrawn.
                    level.sendBlockUpdated(pos, blockstate, blockstate, 3);
                }
            }
            // The reward path returns before the hand is read, so a click on a full shredder never
            // loads a new card.
            return true;
        }

        // 3. ЛОГИКА ЗАГРУЗКИ СЛОТА (INPUT)
        ItemStack handItem = entity instanceof LivingEntity _live ? _live.getMainHandItem() : ItemStack.EMPTY;

        // An empty hand or an item outside the eggocards:cards tag skips loading and falls through
        // to the final return true.
        if (handItem.is(ItemTags.create(ResourceLocation.parse("eggocards:cards")))) {
            // The copy is taken before the shrink, because shrinking a single card would leave the
            // hand stack empty and lose the item used for the dust type and the display.
            ItemStack givencard = handItem.copy();
            // Non-player living entities keep their card but still start a shred.
            if (entity instanceof Player) {
                handItem.shrink(1);
            }

            // Определяем тип пыли для будущей выдачи
            String finalDustType = "neutral";
            if (givencard.is(ItemTags.create(ResourceLocation.parse("eggocards:neutral_cards")))) {
                finalDustType = "neutral";
            } else if (givencard.is(ItemTags.create(ResourceLocation.parse("eggocards:dark_cards")))) {
                finalDustType = "dark";
            } else if (givencard.is(ItemTags.create(ResourceLocation.parse("eggocards:burnt_cards")))) {
                finalDustType = "burnt";
            } else if (givencard.is(ItemTags.create(ResourceLocation.parse("eggocards:remain_cards")))) {
                finalDustType = "remain";
            }

            if (!world.isClientSide()) {
                // Пишем в NBT данные
                BlockEntity _be = world.getBlockEntity(pos);
                if (_be != null) {
                    _be.getPersistentData().putString("dust_type", finalDustType);
                    // Every card yields a fixed 2 dust with a timer of 200. The timer is only
                    // stored here; nothing in this method counts it down.
                    _be.getPersistentData().putDouble("dust_amount", 2.0);
                    _be.getPersistentData().putBoolean("is_shredding", true);
                    _be.getPersistentData().putDouble("shred_timer", 200.0);
                }

                // Включаем блоковую анимацию
                if (world instanceof Level level) {
                    // The state is read again from the level rather than taken from the parameter,
                    // and SHREDDING is only set when the block actually has that property.
                    BlockState currentState = level.getBlockState(pos);
                    if (currentState.hasProperty(CardShredderBlock.SHREDDING)) {
                        level.setBlock(pos, currentState.setValue(CardShredderBlock.SHREDDING, true), 3);
                    }
                }
            }

            // --- СПАВН DISPLAY ---
            Direction facing = blockstate.getValue(BlockStateProperties.HORIZONTAL_FACING);
            // toYRot gives SOUTH 0, WEST 90, NORTH 180 and EAST 270, so an east-facing shredder
            // formats as Rotation:[270.000000f,0f].
            float yaw = facing.toYRot();

            if (world instanceof ServerLevel _srv) {
                // The command source sits at the block's corner (x, y, z), so ~0.5 ~0.95 ~0.5 puts
                // the card centred just under the block's top face, scaled to 0.8.
                String cardCmd = String.format(
                    "summon item_display ~0.5 ~0.95 ~0.5 {Tags:['shred_card'], Rotation:[%ff,0f], " +
                    "transformation:{left_rotation:[0f,0f,0f,1f],right_rotation:[0f,0f,0f,1f]," +
                    "translation:[0f,0f,0f],scale:[0.8f,0.8f,0.8f]}, " +
                    "item:{id:'%s', Count:1b}}",
                    yaw,
                    BuiltInRegistries.ITEM.getKey(givencard.getItem()).toString()
                );
                
                _srv.getServer().getCommands().performPrefixedCommand(
                    new CommandSourceStack(CommandSource.NULL, new Vec3(x, y, z),
                        Vec2.ZERO, _srv, 4, "", Component.literal(""),
                        _srv.getServer(), null).withSuppressedOutput(),
                    cardCmd
                );
            }

            if (world instanceof Level _level) {
                // A null player means everyone nearby hears the sound, including the one who
                // clicked, at volume 0.3.
                _level.playSound(null, pos, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("eggocards:shreddingmono")), SoundSource.BLOCKS, 0.3f, 1);
            }
        }
        return true;
    }

    // Вспомогательные методы чтения NBT блока
    private static boolean getBlockNBTLogic(LevelAccessor world, BlockPos pos, String tag) {
        // A missing block entity or a missing key both read as false.
        BlockEntity _be = world.getBlockEntity(pos);
        return _be != null && _be.getPersistentData().getBoolean(tag);
    }

    private static String getBlockNBTString(LevelAccessor world, BlockPos pos, String tag) {
        BlockEntity _be = world.getBlockEntity(pos);
        // With no block entity this gives an empty string, which matches no dust type in the
        // reward branch.
        return _be != null ? _be.getPersistentData().getString(tag) : "";
    }

    private static double getBlockNBTNumber(LevelAccessor world, BlockPos pos, String tag) {
        BlockEntity _be = world.getBlockEntity(pos);
        // The -1 fallback applies only when the block entity is absent; a missing key inside
        // existing data reads as 0.
        return _be != null ? _be.getPersistentData().getDouble(tag) : -1;
    }
}
