/*
 * Drives the Eggers Book item through the test host: storing cards through its menu, shift-click
 * moves between book and inventory, and the per-tick effects of cards carried in the book, with
 * and without augments. Each test fills inventory slots with the ModTestBase helpers and steps the
 * game with Host.tick. It then reads effects, food, player variables and the sounds, commands and
 * particles the host records.
 */
package net.callevex.eggocards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.callevex.eggocards.client.gui.EggersBookGuiScreen;
import net.callevex.eggocards.init.EggocardsModItems;
import net.callevex.eggocards.world.inventory.EggersBookGuiMenu;
import org.junit.jupiter.api.Test;
import standin.Host;

class EggersBookTest extends ModTestBase {
	/**
	 * Reads the eggers_book_open item property for the stack with no level and seed 0; the test
	 * expects 1 while the book's menu is open and 0 once it is closed.
	 */
	private float bookOpen(ItemStack book) {
		return ItemProperties.getProperty(book, ResourceLocation.parse("eggocards:eggers_book_open")).call(book, null, player, 0);
	}

	@Test
	void cardsPutInThroughTheMenuStayInTheBookAndWorkWhileCarried() {
		ItemStack book = hold(EggocardsModItems.EGGERS_BOOK.get(), 1);
		// Diamond ore goes near the player before the sonar card is stored; the test later expects
		// a chime at tick 200.
		level.setBlock(new BlockPos(3, 67, 3), Blocks.DIAMOND_ORE.defaultBlockState(), 3);
		useItem();
		EggersBookGuiMenu menu = assertInstanceOf(EggersBookGuiMenu.class, player.containerMenu);
		assertInstanceOf(EggersBookGuiScreen.class, Minecraft.getInstance().screen);
		// The menu has the 56 book slots ahead of the 36 player inventory slots, so menu index 56
		// is the first inventory slot used in the shift-click test.
		assertEquals(56 + 36, menu.slots.size());
		assertEquals(1, bookOpen(book));
		// Cards set through menu slots must end up in the held book stack itself, which is read
		// through its item handler after the menu closes.
		menu.getSlot(0).set(new ItemStack(EggocardsModItems.SPEED_CARD_NEUTRAL.get()));
		menu.getSlot(7).set(new ItemStack(EggocardsModItems.SONAR_CARD.get()));
		player.closeContainer();
		assertEquals(0, bookOpen(book));
		assertSame(EggocardsModItems.SONAR_CARD.get(), book.getCapability(Capabilities.ItemHandler.ITEM).getStackInSlot(7).getItem());

		// Tick trace: after 1 tick the speed card sets FastEgg_Card and gives speed amplifier 0;
		// ticks 2 to 199 leave food at 20; tick 200 plays the chime and takes one food point.
		Host.tick(1);
		assertTrue(vars(player).FastEgg_Card);
		assertEquals(0, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
		Host.tick(198);
		assertEquals(20, player.getFoodData().getFoodLevel());
		Host.tick(1);
		assertTrue(Host.SOUNDS.contains("minecraft:block.note_block.chime"));
		assertEquals(19, player.getFoodData().getFoodLevel());
		// With food at 0, a further 200 ticks are expected to leave it at 0 rather than push it
		// lower.
		player.getFoodData().setFoodLevel(0);
		Host.tick(200);
		assertEquals(0, player.getFoodData().getFoodLevel());

		// Emptying slot 0, where the book is held, must clear both card flags within 20 ticks.
		player.getInventory().setItem(0, ItemStack.EMPTY);
		Host.tick(20);
		assertFalse(vars(player).FastEgg_Card || vars(player).Sonar_Card);
	}

	@Test
	void shiftClickMovesCardsBetweenInventoryAndBookButNotTheBookItself() {
		ItemStack book = hold(EggocardsModItems.EGGERS_BOOK.get(), 1);
		// Inventory slot 9 is the first main-inventory slot, so menu index 56 holds the three
		// magnet cards and menu index 57 holds the second book from slot 10.
		player.getInventory().setItem(9, new ItemStack(EggocardsModItems.MAGNET_CARD.get(), 3));
		player.getInventory().setItem(10, new ItemStack(EggocardsModItems.EGGERS_BOOK.get()));
		useItem();
		player.containerMenu.quickMoveStack(player, 56);
		assertEquals(3, book.getCapability(Capabilities.ItemHandler.ITEM).getStackInSlot(0).getCount());
		assertTrue(player.getInventory().getItem(9).isEmpty());
		// Shift-clicking the second book returns empty, so a book is not moved into the book.
		assertTrue(player.containerMenu.quickMoveStack(player, 57).isEmpty());
		// Moving book slot 0 back sends the whole stack of three to inventory index 8.
		player.containerMenu.quickMoveStack(player, 0);
		assertEquals(3, player.getInventory().getItem(8).getCount());
		// Taking the held book away while its menu is open must close the menu within one tick.
		player.getInventory().setItem(0, ItemStack.EMPTY);
		Host.tick(1);
		assertSame(player.inventoryMenu, player.containerMenu);
	}

	@Test
	void speedIsStrongerWithMomentum() {
		// The augments container goes in slot 0 with momentum in its slot 1, and the book goes in
		// slot 1 with the speed card; amplifier 1 here against 0 without momentum in the first
		// test.
		carry(filled(EggocardsModItems.EGGERS_AUGMENTS.get(), 1, EggocardsModItems.MOMENTUM_AUGMENT.get()), filled(EggocardsModItems.EGGERS_BOOK.get(), 0, EggocardsModItems.SPEED_CARD_NEUTRAL.get()));
		Host.tick(1);
		assertEquals(1, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
	}

	@Test
	void photosynthesisFeedsInDaylightUnderOpenSkyFasterWithNaturesRhythm() {
		carry(filled(EggocardsModItems.EGGERS_BOOK.get(), 3, EggocardsModItems.PHOTOSYNTHESIS_CARD_NEUTRAL.get()));
		// Food starts at 10 so a gain shows; the first point must arrive on tick 1200, not 1199.
		player.getFoodData().setFoodLevel(10);
		Host.tick(1199);
		assertEquals(10, player.getFoodData().getFoodLevel());
		Host.tick(1);
		assertEquals(11, player.getFoodData().getFoodLevel());
		// A stone block above the player's column covers the sky, and 1200 more ticks give no
		// food.
		level.setBlock(new BlockPos(0, 70, 0), Blocks.STONE.defaultBlockState(), 3);
		Host.tick(1200);
		assertEquals(11, player.getFoodData().getFoodLevel());

		level.removeBlock(new BlockPos(0, 70, 0), false);
		carry(filled(EggocardsModItems.EGGERS_AUGMENTS.get(), 3, EggocardsModItems.NATURES_RHYTHM_AUGMENT.get()), filled(EggocardsModItems.EGGERS_BOOK.get(), 3, EggocardsModItems.PHOTOSYNTHESIS_CARD_NEUTRAL.get()));
		// Resets the photosynthesis timer so the 400-tick count with Nature's Rhythm starts from
		// zero; 400 is a third of the 1200 ticks needed without it.
		vars(player).Timer_Photosynt = 0;
		Host.tick(400);
		assertEquals(12, player.getFoodData().getFoodLevel());
		// At food 18 another 400 ticks bring nothing, so feeding stops at that level.
		player.getFoodData().setFoodLevel(18);
		Host.tick(400);
		assertEquals(18, player.getFoodData().getFoodLevel());
	}

	@Test
	void cowardRunsBelowSixHealthThenWaitsOutTheAdrenalineCooldown() {
		carry(filled(EggocardsModItems.EGGERS_BOOK.get(), 6, EggocardsModItems.COWARD_CARD.get()));
		Host.tick(1);
		assertFalse(player.hasEffect(MobEffects.MOVEMENT_SPEED));
		// Health 5 is below 6: the next tick gives speed amplifier 3 and sets Timer_AdrenalineRun
		// to 1200.
		player.setHealth(5);
		Host.tick(1);
		assertEquals(3, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
		assertEquals(1200, vars(player).Timer_AdrenalineRun);
		// After 100 ticks the speed is gone while the cooldown still runs; 1100 more ticks, 1200
		// in all, let it trigger again because health is still 5.
		Host.tick(100);
		assertFalse(player.hasEffect(MobEffects.MOVEMENT_SPEED));
		Host.tick(1100);
		assertEquals(3, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
	}

	@Test
	void nightVisionOnlyAtNight() {
		carry(filled(EggocardsModItems.EGGERS_BOOK.get(), 16, EggocardsModItems.NIGHT_VISION_DARK_CARD.get()));
		Host.tick(1);
		assertFalse(player.hasEffect(MobEffects.NIGHT_VISION));
		// Day time 14000 counts as night, so the effect appears on the next tick.
		level.setDayTime(14000);
		Host.tick(1);
		assertTrue(player.hasEffect(MobEffects.NIGHT_VISION));
	}

	@Test
	void wolfCardHowlsOnceAtNightAndBuffs() {
		carry(filled(EggocardsModItems.EGGERS_BOOK.get(), 51, EggocardsModItems.WOLF_EGG.get()));
		Host.tick(5);
		assertFalse(player.hasEffect(MobEffects.DAMAGE_BOOST));
		level.setDayTime(14000);
		// Five night ticks must run the howl command exactly once, with strength and speed both at
		// amplifier 1.
		Host.tick(5);
		assertEquals(1, Host.COMMANDS.stream().filter("playsound entity.wolf.howl master @s ~ ~1 ~ 0.3"::equals).count());
		assertEquals(1, player.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
		assertEquals(1, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
	}
}
