/*
 * Checks two world events. The ritual is an emerald block with diamond blocks on its four sides, a
 * stone button on top, and chests beside the button, each holding an augment in slot 13; pressing
 * the button must use it all up and drop a survivor augment, while one missing augment must leave
 * everything in place. Exploding bells must turn them into trickster augments.
 */
package net.callevex.eggocards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.callevex.eggocards.init.EggocardsModItems;
import org.junit.jupiter.api.Test;
import standin.Host;

class WorldEventsTest extends ModTestBase {
	private final BlockPos emerald = new BlockPos(5, 64, 5);
	private final BlockPos button = emerald.above();
	private final List<BlockPos> diamonds = List.of(emerald.north(), emerald.south(), emerald.east(), emerald.west());
	/**
	 * The chests sit one level up, beside the button and on top of the diamond blocks.
	 */
	private final List<BlockPos> chests = List.of(button.north(), button.south(), button.east(), button.west());

	/**
	 * Chests 0 and 2 (north, east) get momentum and 1 and 3 (south, west) get senses; with fewer
	 * than four, the last chests stay empty.
	 */
	private void buildRitual(int augmentedChests) {
		level.setBlock(emerald, Blocks.EMERALD_BLOCK.defaultBlockState(), 3);
		diamonds.forEach(p -> level.setBlock(p, Blocks.DIAMOND_BLOCK.defaultBlockState(), 3));
		chests.forEach(p -> level.setBlock(p, Blocks.CHEST.defaultBlockState(), 3));
		level.setBlock(button, Blocks.STONE_BUTTON.defaultBlockState(), 3);
		for (int i = 0; i < augmentedChests; i++)
			((ChestBlockEntity) level.getBlockEntity(chests.get(i))).setItem(13, new ItemStack(i % 2 == 0 ? EggocardsModItems.MOMENTUM_AUGMENT.get() : EggocardsModItems.SENSES_AUGMENT.get()));
		// Empties slot 0 so the button is clicked with an empty hand.
		player.getInventory().setItem(0, ItemStack.EMPTY);
		useOn(button);
	}

	@Test
	void pressingTheButtonOnTheFullRitualGivesASurvivorAugment() {
		buildRitual(4);
		// Samples the emerald, the button, two diamonds and two chests; all must be air after the
		// ritual.
		for (BlockPos p : List.of(emerald, button, diamonds.get(0), diamonds.get(3), chests.get(0), chests.get(2)))
			assertTrue(level.getBlockState(p).isAir(), p.toString());
		assertEquals(1, dropped(emerald, EggocardsModItems.SURVIVOR_AUGMENT.get()));
		assertTrue(Host.PARTICLES.contains("totem_of_undying x500"));
		assertTrue(Host.SOUNDS.contains("minecraft:entity.lightning_bolt.thunder"));
	}

	@Test
	void aChestWithoutItsAugmentLeavesTheRitualAlone() {
		buildRitual(3);
		// The button was pressed and is powered, yet the emerald and the augment in chest 0
		// remain, so nothing was used up.
		assertTrue(level.getBlockState(button).getValue(BlockStateProperties.POWERED));
		assertTrue(level.getBlockState(emerald).is(Blocks.EMERALD_BLOCK));
		assertEquals(0, dropped(emerald, EggocardsModItems.SURVIVOR_AUGMENT.get()));
		assertTrue(((ChestBlockEntity) level.getBlockEntity(chests.get(0))).getItem(13).is(EggocardsModItems.MOMENTUM_AUGMENT.get()));
	}

	@Test
	void explodedBellsTurnIntoTricksterAugmentsAndNoBellsGiveNone() {
		BlockPos at = new BlockPos(0, 64, 20);
		level.addFreshEntity(new ItemEntity(level, 0.5, 64, 20.5, new ItemStack(Items.STICK, 64)));
		// With only sticks in the blast, no trickster augment appears.
		level.explode(null, 0.5, 64, 20.5, 4, Level.ExplosionInteraction.TNT);
		assertEquals(0, dropped(at, EggocardsModItems.TRICKSTER_AUGMENT.get()));
		for (int i = 0; i < 3; i++)
			level.addFreshEntity(new ItemEntity(level, 0.5 + i, 64, 20.5, new ItemStack(Items.BELL, 64)));
		level.explode(null, 0.5, 64, 20.5, 4, Level.ExplosionInteraction.TNT);
		assertEquals(0, dropped(at, Items.BELL));
		assertTrue(dropped(at, EggocardsModItems.TRICKSTER_AUGMENT.get()) >= 1);
	}
}
