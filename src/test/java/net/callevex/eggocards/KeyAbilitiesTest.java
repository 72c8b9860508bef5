/*
 * Checks the key-bound card abilities: each test stores one card in a carried Eggers Book, presses
 * a key mapping through the shared helper, and reads motion, position, food, cooldown variables
 * and the action-bar messages the host records. Cooldowns are checked by pressing again at once
 * and again after the ticks they last. The last test presses keys with no card carried.
 */
package net.callevex.eggocards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.phys.Vec3;
import net.callevex.eggocards.init.EggocardsModItems;
import net.callevex.eggocards.init.EggocardsModKeyMappings;
import org.junit.jupiter.api.Test;
import standin.Host;

class KeyAbilitiesTest extends ModTestBase {
	/**
	 * Puts the book holding one card in inventory slot 0 and runs one tick, so the carried card
	 * takes effect before any key is pressed.
	 */
	private void carryCard(int slot, ItemLike card) {
		carry(filled(EggocardsModItems.EGGERS_BOOK.get(), slot, card));
		Host.tick(1);
	}

	@Test
	void turbineDashesAlongTheLookCostsFoodAndCoolsDown() {
		carryCard(53, EggocardsModItems.TURBINE_CARD);
		press(EggocardsModKeyMappings.TURBINE_USE);
		// The dash goes along the look direction, +z for the default facing, at 2.5 with 0.3 lift,
		// and costs 3 food: 20 down to 17.
		assertEquals(2.5, player.getDeltaMovement().z, 1e-6);
		assertEquals(0.3, player.getDeltaMovement().y, 1e-6);
		assertEquals(17, player.getFoodData().getFoodLevel());
		// A second press at once only reports the cooldown and spends no food.
		press(EggocardsModKeyMappings.TURBINE_USE);
		assertEquals(List.of("Turbine on cooldown."), Host.ACTION_BAR);
		assertEquals(17, player.getFoodData().getFoodLevel());
		Host.tick(100);
		// After 100 ticks the dash works again: 17 down to 14.
		press(EggocardsModKeyMappings.TURBINE_USE);
		assertEquals(14, player.getFoodData().getFoodLevel());
		Host.tick(100);
		player.getFoodData().setFoodLevel(2);
		// With food 2 the dash is refused; the refusal is the second action-bar message, after the
		// cooldown one.
		press(EggocardsModKeyMappings.TURBINE_USE);
		assertEquals("Too hungy to turbine.", Host.ACTION_BAR.get(1));
	}

	@Test
	void astralAwayGoesToTheRespawnPointElseWorldSpawnShorterWithSurvivor() {
		carryCard(55, EggocardsModItems.ASTRAL_CARD);
		player.setPos(40, 64, 40);
		// With no respawn point set, the player lands on the block-centre spot (0.5, 65, 0.5) and
		// a 12000-tick cooldown starts.
		press(EggocardsModKeyMappings.ASTRAL_CARD_USE);
		assertEquals(new Vec3(0.5, 65, 0.5).distanceToSqr(player.position()), 0, 1e-9);
		assertEquals(12000, vars(player).AstralCard_Timer);
		press(EggocardsModKeyMappings.ASTRAL_CARD_USE);
		assertEquals(List.of("Astral-Away on cooldown."), Host.ACTION_BAR);
		Host.tick(12000);
		player.setRespawnPosition(Level.OVERWORLD, new BlockPos(10, 70, -5), 0, true, false);
		// Carries the book again, now with the survivor augment in slot 6 of the augments
		// container; the tick after lets the augment take effect.
		carry(filled(EggocardsModItems.EGGERS_BOOK.get(), 55, EggocardsModItems.ASTRAL_CARD), filled(EggocardsModItems.EGGERS_AUGMENTS.get(), 6, EggocardsModItems.SURVIVOR_AUGMENT));
		Host.tick(1);
		press(EggocardsModKeyMappings.ASTRAL_CARD_USE);
		// The respawn point (10, 70, -5) gives the block-centre spot one higher, (10.5, 71, -4.5),
		// and the survivor augment halves the cooldown to 6000.
		assertEquals(new Vec3(10.5, 71, -4.5).distanceToSqr(player.position()), 0, 1e-9);
		assertEquals(6000, vars(player).AstralCard_Timer);
	}

	@Test
	void eggchestKeyOpensTheEnderChest() {
		// Without the card the key leaves the player's own inventory menu open.
		press(EggocardsModKeyMappings.OPEN_ENDERCHEST);
		assertSame(player.inventoryMenu, player.containerMenu);
		carryCard(41, EggocardsModItems.EGGCHEST_REMAIN);
		press(EggocardsModKeyMappings.OPEN_ENDERCHEST);
		// The chest menu that opens must wrap the player's own ender chest container.
		assertSame(player.getEnderChestInventory(), assertInstanceOf(ChestMenu.class, player.containerMenu).getContainer());
	}

	@Test
	void magnetKeyTogglesPullingNearbyItems() {
		carryCard(4, EggocardsModItems.MAGNET_CARD);
		// A stick two blocks along +x from the player stays still until the magnet is toggled on,
		// then moves toward the player (negative x).
		ItemEntity item = new ItemEntity(level, 2.5, 64, 0.5, new ItemStack(Items.STICK));
		level.addFreshEntity(item);
		Host.tick(1);
		assertEquals(Vec3.ZERO, item.getDeltaMovement());
		press(EggocardsModKeyMappings.TOGGLE_MAGNET);
		assertTrue(vars(player).NeutralMagnetCardToggle);
		Host.tick(1);
		assertTrue(item.getDeltaMovement().x < 0);
		press(EggocardsModKeyMappings.TOGGLE_MAGNET);
		assertFalse(vars(player).NeutralMagnetCardToggle);
	}

	@Test
	void fireBreathBurnsWhatIsInFrontButNotTheBreatherAndCoolsDown() {
		// Alex stands 2.5 blocks ahead along +z; an egg item named Steve, the breather's own name,
		// sits between them and must still burn.
		ServerPlayer target = Host.join("Alex");
		target.setPos(0.5, 64, 3);
		ItemEntity namesake = new ItemEntity(level, 0.5, 65.3, 2.4, new ItemStack(Items.EGG));
		namesake.setCustomName(Component.literal("Steve"));
		level.addFreshEntity(namesake);
		carryCard(35, EggocardsModItems.FIRE_BREATH_BURNT);
		press(EggocardsModKeyMappings.FIRE_BREATH);
		// A press sets 40 active ticks; one tick later the target is hurt and burning while the
		// breather is untouched.
		assertEquals(40, vars(player).FireBreathCard_ActiveTick);
		Host.tick(1);
		assertTrue(target.getHealth() < 20 && target.isOnFire());
		assertTrue(player.getHealth() == 20 && !player.isOnFire());
		assertTrue(namesake.isOnFire());
		assertTrue(Host.PARTICLES.contains("flame x2"));
		press(EggocardsModKeyMappings.FIRE_BREATH);
		assertEquals(List.of("Fire breath on cooldown."), Host.ACTION_BAR);
	}

	@Test
	void withoutTheCardNoKeyDoesAnything() {
		// No card is carried, so none of these presses may move the player, teleport, start fire
		// breath or post a message.
		press(EggocardsModKeyMappings.TURBINE_USE);
		press(EggocardsModKeyMappings.ASTRAL_CARD_USE);
		press(EggocardsModKeyMappings.FIRE_BREATH);
		assertEquals(Vec3.ZERO, player.getDeltaMovement());
		assertEquals(new Vec3(0.5, 64, 0.5).distanceToSqr(player.position()), 0);
		assertEquals(0, vars(player).FireBreathCard_ActiveTick);
		assertTrue(Host.ACTION_BAR.isEmpty());
	}
}
