/*
 * Watches block update notifications on the server for a stone button sitting on an altar. The
 * altar is an emerald block below the button, with diamond blocks on its four horizontal sides and
 * chests on the button's four sides, each chest holding an item tagged eggocards:augments in slot
 * 13. When every check passes, the chests are emptied, all ten blocks are removed, particles and
 * sounds play at the emerald, and one survivor augment drops above it. Any failed check returns
 * early, so nothing changes unless the whole pattern matches.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.callevex.eggocards.init.EggocardsModItems;

@EventBusSubscriber
public class SurvivorstructureProcedure {

    /**
     * Tag key matched against slot 13 of each chest; which items carry it is decided by the tag's
     * data files.
     */
    private static final TagKey<Item> AUGMENTS_TAG =
        ItemTags.create(ResourceLocation.parse("eggocards:augments"));

    /**
     * Runs for every neighbour notification sent from pos, not only for a press, so any update of
     * a stone button on a complete altar triggers it.
     */
    @SubscribeEvent
    public static void onButtonPress(BlockEvent.NeighborNotifyEvent event) {
        if (event.getLevel().isClientSide()) return;

        Level level = (Level) event.getLevel();
        BlockPos pos = event.getPos();
        BlockState state = level.getBlockState(pos);

        if (!(state.getBlock() instanceof ButtonBlock)) return;
        // Only the vanilla stone button continues; wooden and other buttons stop here.
        if (state.getBlock() != Blocks.STONE_BUTTON) return;

        // Emerald sits below the button
        BlockPos emeraldCenter = pos.below();
        if (level.getBlockState(emeraldCenter).getBlock() != Blocks.EMERALD_BLOCK) return;

        // 4 diamonds around emerald
        BlockPos nDiamond = emeraldCenter.north();
        BlockPos sDiamond = emeraldCenter.south();
        BlockPos eDiamond = emeraldCenter.east();
        BlockPos wDiamond = emeraldCenter.west();
        if (level.getBlockState(nDiamond).getBlock() != Blocks.DIAMOND_BLOCK) return;
        if (level.getBlockState(sDiamond).getBlock() != Blocks.DIAMOND_BLOCK) return;
        if (level.getBlockState(eDiamond).getBlock() != Blocks.DIAMOND_BLOCK) return;
        if (level.getBlockState(wDiamond).getBlock() != Blocks.DIAMOND_BLOCK) return;

        // 4 chests around the button
        BlockPos nChest = pos.north();
        BlockPos sChest = pos.south();
        BlockPos eChest = pos.east();
        BlockPos wChest = pos.west();
        if (level.getBlockState(nChest).getBlock() != Blocks.CHEST) return;
        if (level.getBlockState(sChest).getBlock() != Blocks.CHEST) return;
        if (level.getBlockState(eChest).getBlock() != Blocks.CHEST) return;
        if (level.getBlockState(wChest).getBlock() != Blocks.CHEST) return;

        // All 4 chests must have an augment in slot 13
        if (!hasAugmentInMiddleSlot(level, nChest)) return;
        if (!hasAugmentInMiddleSlot(level, sChest)) return;
        if (!hasAugmentInMiddleSlot(level, eChest)) return;
        if (!hasAugmentInMiddleSlot(level, wChest)) return;

        // Structure validated — clear all chests
        clearChest(level, nChest);
        clearChest(level, sChest);
        clearChest(level, eChest);
        clearChest(level, wChest);

        // Destroy everything including the button
        level.removeBlock(pos, false);
        // With the button already removed, any neighbour notification these removals fire finds no
        // stone button at pos and returns early, so one altar cannot be consumed twice.
        level.removeBlock(emeraldCenter, false);
        level.removeBlock(nDiamond, false);
        level.removeBlock(sDiamond, false);
        level.removeBlock(eDiamond, false);
        level.removeBlock(wDiamond, false);
        level.removeBlock(nChest, false);
        level.removeBlock(sChest, false);
        level.removeBlock(eChest, false);
        level.removeBlock(wChest, false);

        // Effects
        double cx = emeraldCenter.getX() + 0.5;
        // Effects center one block above the emerald's corner plus half a block, e.g. an emerald
        // at (0, 60, 0) gives (0.5, 61.0, 0.5).
        double cy = emeraldCenter.getY() + 1.0;
        double cz = emeraldCenter.getZ() + 0.5;
        if (level instanceof ServerLevel sl) {
            // After the position the arguments are count, spread in x, y, z and speed; the four
            // bursts send 500 + 200 + 80 + 50 = 830 particles.
            sl.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, cx, cy, cz, 500, 0.8, 0.8, 0.8, 0.5);
            sl.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, cx, cy + 1, cz, 200, 0.4, 0.4, 0.4, 0.3);
            sl.sendParticles(ParticleTypes.END_ROD, cx, cy, cz, 80, 0.6, 0.1, 0.6, 0.05);
            sl.sendParticles(ParticleTypes.END_ROD, cx, cy + 0.5, cz, 50, 0.4, 0.05, 0.4, 0.03);
            sl.playSound(null, emeraldCenter, SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.MASTER, 2.0f, 0.8f);
            sl.playSound(null, emeraldCenter, SoundEvents.FIREWORK_ROCKET_LARGE_BLAST, SoundSource.MASTER, 2.0f, 0.9f);
            sl.playSound(null, emeraldCenter, SoundEvents.FIREWORK_ROCKET_LARGE_BLAST_FAR, SoundSource.MASTER, 2.0f, 1.0f);
        }

        // The reward spawns whether or not level is a ServerLevel; the 10-tick pickup delay keeps
        // it from being collected on the tick it appears.
        ItemEntity drop = new ItemEntity(level, cx, cy, cz,
            new ItemStack(EggocardsModItems.SURVIVOR_AUGMENT.get()));
        drop.setPickUpDelay(10);
        level.addFreshEntity(drop);
    }

    /**
     * Slot 13 is the center of a 27-slot chest: the middle row runs from 9 to 17 and its center is
     * 9 + 4. A non-chest block entity or an empty slot fails the check.
     */
    private static boolean hasAugmentInMiddleSlot(Level level, BlockPos pos) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof ChestBlockEntity chest) {
            ItemStack stack = chest.getItem(13);
            return !stack.isEmpty() && stack.is(AUGMENTS_TAG);
        }
        return false;
    }

    /**
     * Emptying before removal keeps the chests from spilling their items when they are removed, so
     * the augments are used up; block entities that are not chests are left as they are.
     */
    private static void clearChest(Level level, BlockPos pos) {
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof ChestBlockEntity chest) {
            chest.clearContent();
        }
    }
}
