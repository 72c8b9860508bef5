/*
 * Checks the card-collection advancements. A carried book filled with cards at chosen slots earns
 * the neutral, dark, burnt, remain and all-cards advancements, and a filled augments item earns
 * all_augments. Books are built from arrays that alternate a slot index with an item. The tests
 * step tick by tick to show the award arrives on the twentieth tick and not before.
 */
package net.callevex.eggocards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.callevex.eggocards.init.EggocardsModItems;
import org.junit.jupiter.api.Test;
import standin.Host;

class AdvancementsTest extends ModTestBase {
	/**
	 * Alternating slot and item pairs that place the neutral set in slots 0 to 7.
	 */
	private static final Object[] NEUTRAL = {0, EggocardsModItems.SPEED_CARD_NEUTRAL, 1, EggocardsModItems.RESISTANCE_CARD_NEUTRAL, 2, EggocardsModItems.ADD_DAMAGE_CARD_NEUTRAL, 3, EggocardsModItems.PHOTOSYNTHESIS_CARD_NEUTRAL, 4,
			EggocardsModItems.MAGNET_CARD, 5, EggocardsModItems.FARMER_CARD, 6, EggocardsModItems.COWARD_CARD, 7, EggocardsModItems.SONAR_CARD};
	/**
	 * The remaining sets fill slot runs 16 to 23, 32 to 37 and 40 to 46.
	 */
	private static final Object[] OTHER_SETS = {16, EggocardsModItems.NIGHT_VISION_DARK_CARD, 17, EggocardsModItems.CLUMSY_EGG_DARK, 18, EggocardsModItems.DIAMOND_STOMACH_DARK, 19, EggocardsModItems.NIGHT_SHIFT_DARK, 20,
			EggocardsModItems.PARASITE_EGG_DARK, 21, EggocardsModItems.WIND_EJECT_DARK, 22, EggocardsModItems.METAL_EGG_DARK, 23, EggocardsModItems.VAMPIRE_DARK, 32, EggocardsModItems.GLOWSTONE_AURA_BURNT, 33, EggocardsModItems.HOT_EGG_BURNT, 34,
			EggocardsModItems.INFERNO_TOUCH_BURNT, 35, EggocardsModItems.FIRE_BREATH_BURNT, 36, EggocardsModItems.BASALT_EGG, 37, EggocardsModItems.SHIELD_OF_GOLD, 40, EggocardsModItems.ENDEREGG_SHIELD_REMAIN, 41,
			EggocardsModItems.EGGCHEST_REMAIN, 42, EggocardsModItems.LASER_ARROW_REMAIN, 43, EggocardsModItems.FLY_FLY_AWAY_REMAIN, 44, EggocardsModItems.STAR_EJECT_REMAIN, 45, EggocardsModItems.EXCHANGE_REMAIN, 46,
			EggocardsModItems.VOID_REPEL_REMAIN};

	private boolean earned(String name) {
		// Looks up the advancement by the eggocards namespace and name, and reports whether this
		// player has completed it.
		return player.getAdvancements().getOrStartProgress(Host.server.getAdvancements().get(ResourceLocation.fromNamespaceAndPath("eggocards", name))).isDone();
	}

	private ItemStack book(Object[]... sets) {
		List<Object> slots = new ArrayList<>();
		for (Object[] set : sets)
			slots.addAll(List.of(set));
		// Concatenates the pairs of every set. Each pair names its own slot, so the order of the
		// sets does not matter.
		return filled(EggocardsModItems.EGGERS_BOOK.get(), slots.toArray());
	}

	@Test
	void theWholeNeutralSetEarnsItsAdvancementOnTheTwentiethTick() {
		carry(book(NEUTRAL));
		// Nineteen ticks are not enough. The award appears only after the twentieth.
		Host.tick(19);
		assertFalse(earned("neutral_cards_adv"));
		Host.tick(1);
		assertTrue(earned("neutral_cards_adv"));
		// The neutral set alone must not spill into the dark or all-cards advancements.
		assertFalse(earned("dark_cards_adv") || earned("all_cards_adv"));
	}

	@Test
	void oneCardShortEarnsNothing() {
		// copyOf 14 keeps the first seven pairs, slots 0 to 6, and drops the slot-7 card. Forty
		// ticks is twice the time the full set needed.
		carry(book(Arrays.copyOf(NEUTRAL, 14)));
		Host.tick(40);
		assertFalse(earned("neutral_cards_adv"));
	}

	@Test
	void allFourSetsEarnAllCardsAndAllAugmentsEarnAllAugments() {
		ItemLike[] augments = {EggocardsModItems.SENSES_AUGMENT, EggocardsModItems.MOMENTUM_AUGMENT, EggocardsModItems.PREDATOR_AUGMENT, EggocardsModItems.NATURES_RHYTHM_AUGMENT, EggocardsModItems.ELEMENTAL_AUGMENT,
				EggocardsModItems.TRICKSTER_AUGMENT, EggocardsModItems.SURVIVOR_AUGMENT};
		// Fourteen entries form seven pairs, putting augment i in slot i.
		Object[] augmentSlots = new Object[14];
		for (int i = 0; i < 7; i++) {
			augmentSlots[2 * i] = i;
			augmentSlots[2 * i + 1] = augments[i];
		}
		carry(book(NEUTRAL, OTHER_SETS), filled(EggocardsModItems.EGGERS_AUGMENTS.get(), augmentSlots));
		Host.tick(20);
		assertEquals(List.of(true, true, true, true, true, true), List.of(earned("neutral_cards_adv"), earned("dark_cards_adv"), earned("burnt_cards_adv"), earned("remain_cards_adv"), earned("all_cards_adv"), earned("all_augments")));
		// Completing every set and augment does not earn special_needs.
		assertFalse(earned("special_needs"));
	}
}
