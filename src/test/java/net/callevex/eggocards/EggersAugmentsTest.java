/*
 * Checks the augments item. Opening it from the hand sets an open item property. Filling slots 0
 * to 6 with the seven augments in order turns on each player flag and raises max health from 20 to
 * 30, with a single equip sound. Removing one augment, or dropping the item, turns the flags off
 * again and brings health back to 20. An augment in the wrong slot does nothing, and so does
 * putting the augments item inside.
 */
package net.callevex.eggocards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.callevex.eggocards.init.EggocardsModItems;
import net.callevex.eggocards.network.EggocardsModVariables.PlayerVariables;
import org.junit.jupiter.api.Test;
import standin.Host;

class EggersAugmentsTest extends ModTestBase {
	/**
	 * The order matters: augment i belongs in slot i.
	 */
	private final List<Item> augments = List.of(EggocardsModItems.SENSES_AUGMENT.get(), EggocardsModItems.MOMENTUM_AUGMENT.get(), EggocardsModItems.PREDATOR_AUGMENT.get(), EggocardsModItems.NATURES_RHYTHM_AUGMENT.get(),
			EggocardsModItems.ELEMENTAL_AUGMENT.get(), EggocardsModItems.TRICKSTER_AUGMENT.get(), EggocardsModItems.SURVIVOR_AUGMENT.get());

	private boolean allActive(PlayerVariables v) {
		return v.SensesAugment_Active && v.MomentumAugment_Active && v.PredatorAugment_Active && v.NaturesRhythmAugment_Active && v.ElementalAugment_Active && v.TricksterAugment_Active && v.SurvivorAugment_Active;
	}

	private boolean upgradedMarkDrawn() {
		// Clears the draw log and renders the open screen, then checks whether the upgraded
		// texture was drawn.
		Host.DRAWN.clear();
		Minecraft.getInstance().screen.render(new GuiGraphics(), 0, 0, 0);
		return Host.DRAWN.contains("eggocards:textures/screens/augments_upgraded.png");
	}

	@Test
	void allSevenAugmentsGiveTheirFlagsAndTenHealthOnceUntilOneGoes() {
		ItemStack stack = hold(EggocardsModItems.EGGERS_AUGMENTS.get(), 1);
		useItem();
		AbstractContainerMenu menu = player.containerMenu;
		// The open property reads 1 while its menu is open.
		assertEquals(1, ItemProperties.getProperty(stack, ResourceLocation.parse("eggocards:eggers_augments_open")).call(stack, null, player, 0));
		assertFalse(upgradedMarkDrawn());
		for (int i = 0; i < 7; i++)
			menu.getSlot(i).set(new ItemStack(augments.get(i)));
		// Three ticks pass with all seven augments in place.
		Host.tick(3);
		assertTrue(allActive(vars(player)));
		assertEquals(30, player.getMaxHealth());
		// Exactly one equip sound across those ticks shows the bonus is applied once, not every
		// tick.
		assertEquals(1, Host.COMMANDS.stream().filter("playsound item.armor.equip_chain master @s ~ ~1 ~ 0.5 0.3"::equals).count());
		assertTrue(upgradedMarkDrawn());

		menu.getSlot(3).set(ItemStack.EMPTY);
		Host.tick(1);
		assertFalse(vars(player).NaturesRhythmAugment_Active);
		assertEquals(20, player.getMaxHealth());
		// Removing an augment issues "damage @s 1" along with the health drop back to 20.
		assertTrue(Host.COMMANDS.contains("damage @s 1"));
		assertFalse(upgradedMarkDrawn());
	}

	@Test
	void augmentsInTheWrongSlotOrTheAugmentsItselfDoNothing() {
		// The momentum augment sits in slot 0, which belongs to the senses augment, so neither
		// flag turns on.
		ItemStack stack = filled(EggocardsModItems.EGGERS_AUGMENTS.get(), 0, EggocardsModItems.MOMENTUM_AUGMENT.get());
		carry(stack);
		useItem();
		// Under addPlayerSlots, inventory slot 9 is the first player slot, right after the
		// internal ones. Quick-moving that augments item must return EMPTY, meaning nothing moved
		// in.
		player.getInventory().setItem(9, new ItemStack(EggocardsModItems.EGGERS_AUGMENTS.get()));
		assertTrue(player.containerMenu.quickMoveStack(player, 7).isEmpty());
		Host.tick(1);
		assertFalse(vars(player).MomentumAugment_Active || vars(player).SensesAugment_Active);
	}

	@Test
	void droppingTheAugmentsClearsTheFlagsAndTheBonus() {
		carry(filled(EggocardsModItems.EGGERS_AUGMENTS.get(), 0, augments.get(0), 1, augments.get(1), 2, augments.get(2), 3, augments.get(3), 4, augments.get(4), 5, augments.get(5), 6, augments.get(6)));
		Host.tick(1);
		assertEquals(30, player.getMaxHealth());
		player.getInventory().setItem(0, ItemStack.EMPTY);
		// After the item leaves the inventory, 19 more ticks clear the survivor flag, the
		// all-augments bonus and the extra health.
		Host.tick(19);
		assertFalse(vars(player).SurvivorAugment_Active || vars(player).AllAugmentsBonus);
		assertEquals(20, player.getMaxHealth());
		assertTrue(Host.COMMANDS.contains("damage @s 1"));
	}
}
