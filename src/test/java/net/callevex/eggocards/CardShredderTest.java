/*
 * Exercises the card shredder from placement to collection. One card at a time is consumed into a
 * shredding block that shows it with an item_display. Shredding finishes after 200 ticks, and a
 * later use yields two dust of the card's kind. The tests read Host.COMMANDS and Host.SOUNDS in
 * the order the mod issued them.
 */
package net.callevex.eggocards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.callevex.eggocards.block.CardShredderBlock;
import net.callevex.eggocards.init.EggocardsModBlocks;
import net.callevex.eggocards.init.EggocardsModItems;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.Host;

class CardShredderTest extends ModTestBase {
	/**
	 * Before each test, stone goes below this position and the shredder item is used on the stone,
	 * so the shredder lands at pos.
	 */
	private final BlockPos pos = new BlockPos(0, 64, 2);

	@BeforeEach
	void placeShredder() {
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		hold(EggocardsModItems.CARD_SHREDDER_BLOCK.get(), 1);
		useOn(pos.below());
	}

	private boolean shredding() {
		return level.getBlockState(pos).getValue(CardShredderBlock.SHREDDING);
	}

	@Test
	void shredACardWaitAndCollectTwoDustOfItsKind() {
		BlockState state = level.getBlockState(pos);
		assertTrue(state.is(EggocardsModBlocks.CARD_SHREDDER.get()));
		// Placed with the test player's default orientation, the shredder faces north.
		assertEquals(Direction.NORTH, state.getValue(CardShredderBlock.FACING));
		ItemStack cards = hold(EggocardsModItems.VAMPIRE_DARK.get(), 2);
		useOn(pos);
		// Only one of the two held cards is taken.
		assertEquals(1, cards.getCount());
		assertTrue(shredding());
		assertTrue(Host.COMMANDS.get(0).startsWith("summon item_display") && Host.COMMANDS.get(0).contains("eggocards:vampire_dark"));
		assertEquals("eggocards:shreddingmono", Host.SOUNDS.get(0));
		// A second use while shredding consumes nothing and issues no new command.
		useOn(pos);
		assertEquals(1, cards.getCount());
		assertEquals(1, Host.COMMANDS.size());

		// At tick 199 it is still shredding, and the 200th tick ends it.
		Host.tick(199);
		assertTrue(shredding());
		Host.tick(1);
		assertFalse(shredding());
		assertTrue(Host.COMMANDS.contains("kill @e[type=item_display,tag=shred_card,distance=..1]"));
		// By now the third recorded command summons the dust display with the matching dust item.
		assertTrue(Host.COMMANDS.get(2).contains("shred_dust") && Host.COMMANDS.get(2).contains("eggocards:dark_card_dust"));
		useOn(pos);
		// A dark card yields dark dust, two of it.
		assertEquals(2, dropped(pos, EggocardsModItems.DARK_CARD_DUST.get()));
		assertTrue(Host.COMMANDS.contains("kill @e[type=item_display,tag=shred_dust,distance=..0.5]"));
		// Using it again after collection gives no more: the total stays 2.
		useOn(pos);
		assertEquals(2, dropped(pos, EggocardsModItems.DARK_CARD_DUST.get()));
	}

	@Test
	void aNonCardDoesNothingAndAConstructorCardGivesNeutralDust() {
		ItemStack sticks = hold(Items.STICK, 5);
		useOn(pos);
		assertEquals(5, sticks.getCount());
		assertFalse(shredding());
		// A card the constructor makes yields neutral dust.
		hold(EggocardsModItems.ASTRAL_CARD.get(), 1);
		useOn(pos);
		Host.tick(200);
		useOn(pos);
		assertEquals(2, dropped(pos, EggocardsModItems.NEUTRAL_CARD_DUST.get()));
	}

	@Test
	void miningTheShredderGivesBackItsItem() {
		// Mining the shredder drops its own block item.
		player.gameMode.destroyBlock(pos);
		assertTrue(level.getBlockState(pos).isAir());
		assertEquals(1, dropped(pos, EggocardsModItems.CARD_SHREDDER_BLOCK.get()));
	}
}
