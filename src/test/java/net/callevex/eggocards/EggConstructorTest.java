/*
 * Walks the constructor machine through building, heating, crafting and teardown. Placing it puts
 * the main block at main and helper blocks above, west and west-above. The inventory holds an egg
 * in slot 0, stick materials in slots 1 to 4, the output in slot 5 and a recipe item in slot 6.
 * Heat comes from fire, lava, magma or a campfire next to the block. A run takes 400 ticks at heat
 * 1 and 160 at heat 4.
 */
package net.callevex.eggocards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.callevex.eggocards.block.ReggconstructorBlock;
import net.callevex.eggocards.init.EggocardsModBlocks;
import net.callevex.eggocards.init.EggocardsModItems;
import net.callevex.eggocards.world.inventory.EggconstructorMenu;
import org.junit.jupiter.api.Test;
import standin.Host;

class EggConstructorTest extends ModTestBase {
	private final BlockPos main = new BlockPos(0, 64, 3);
	/**
	 * These match the positions the block clears on removal when it faces north, because west is
	 * counter-clockwise of north.
	 */
	private final BlockPos[] helpers = {main.above(), main.west(), main.west().above()};

	private void place(Block below) {
		level.setBlock(main.below(), below.defaultBlockState(), 3);
		hold(EggocardsModItems.REGGCONSTRUCTOR_BLOCK.get(), 1);
		useOn(main.below());
		// Empties hotbar slot 0, so later uses are made with an empty hand and open the menu.
		player.getInventory().setItem(0, ItemStack.EMPTY);
	}

	private IItemHandlerModifiable inventory() {
		// The cast allows setStackInSlot, which bypasses the menu's mayPlace, so tests can fill
		// the output slot directly.
		return (IItemHandlerModifiable) level.getCapability(Capabilities.ItemHandler.BLOCK, main, null);
	}

	private void fill(Item recipe, int... counts) {
		// Always puts one egg in slot 0 and the recipe item in slot 6. Counts fill slots 1 onward
		// in order, so fill(BONE_BLOCK, 5, 10, 2, 0) leaves slot 4 as an empty stack.
		inventory().setStackInSlot(0, new ItemStack(Items.EGG));
		inventory().setStackInSlot(6, new ItemStack(recipe));
		for (int i = 0; i < counts.length; i++)
			inventory().setStackInSlot(i + 1, new ItemStack(Items.STICK, counts[i]));
	}

	private void construct() {
		((Button) Minecraft.getInstance().screen.children().get(0)).onPress();
	}

	private boolean constructing() {
		return level.getBlockState(main).getValue(ReggconstructorBlock.CONSTRUCTING);
	}

	@Test
	void buildFillFromAHelperConstructAndGetAWoodenCard() {
		// A campfire east of a north-facing block is on its clockwise side, one of the four heat
		// positions, so heat is 1.
		level.setBlock(main.east(), Blocks.CAMPFIRE.defaultBlockState(), 3);
		place(Blocks.STONE);
		assertTrue(level.getBlockState(main).is(EggocardsModBlocks.REGGCONSTRUCTOR.get()));
		for (BlockPos helper : helpers)
			assertTrue(level.getBlockState(helper).is(EggocardsModBlocks.REGGCONSTRUCTOR_AIR_BLOCK.get()));
		// Using the west helper opens the machine's menu.
		useOn(main.west());
		EggconstructorMenu menu = assertInstanceOf(EggconstructorMenu.class, player.containerMenu);
		menu.getSlot(0).set(new ItemStack(Items.EGG));
		menu.getSlot(1).set(new ItemStack(Items.STICK, 5));
		menu.getSlot(2).set(new ItemStack(Items.STICK, 2));
		menu.getSlot(3).set(new ItemStack(Items.STICK, 1));
		menu.getSlot(6).set(new ItemStack(Items.BAMBOO_CHEST_RAFT));
		assertFalse(menu.getSlot(5).mayPlace(new ItemStack(Items.EGG)));
		// One tick lets the ticker compute HEAT before the check.
		Host.tick(1);
		assertEquals(1, level.getBlockState(main).getValue(ReggconstructorBlock.HEAT));
		construct();
		assertTrue(constructing());
		// Starting consumes the egg, the sticks and the recipe item at once.
		for (int slot : new int[] {0, 1, 2, 3, 6})
			assertTrue(menu.getSlot(slot).getItem().isEmpty());
		// At heat 1, 399 ticks leave the output empty and the 400th produces the card.
		Host.tick(399);
		assertTrue(menu.getSlot(5).getItem().isEmpty());
		Host.tick(1);
		assertFalse(constructing());
		assertTrue(menu.getSlot(5).getItem().is(EggocardsModItems.WOODEN_CARD.get()));
		assertTrue(Host.COMMANDS.stream().anyMatch(c -> c.contains("summon item_display") && c.contains("eggocards:wooden_card")));
		// Moving the player 17 blocks away makes stillValid fail on the next tick, which closes
		// the menu.
		player.setPos(0.5, 64, 20);
		Host.tick(1);
		assertSame(player.inventoryMenu, player.containerMenu);
	}

	@Test
	void withoutHeatAFullOutputOrNoEggNothingStarts() {
		// Stone below and no neighbours give heat 0.
		place(Blocks.STONE);
		useOn(main);
		fill(Items.BAMBOO_CHEST_RAFT, 5, 2, 1);
		Host.tick(1);
		// Without heat, construction does not start.
		construct();
		assertFalse(constructing());
		level.setBlock(main.south(), Blocks.LAVA.defaultBlockState(), 3);
		// Lava to the south gives heat 1, but an occupied output slot still blocks the start.
		inventory().setStackInSlot(5, new ItemStack(Items.STICK));
		Host.tick(1);
		construct();
		assertFalse(constructing());
		inventory().setStackInSlot(5, ItemStack.EMPTY);
		// With no egg in slot 0, nothing starts.
		inventory().setStackInSlot(0, ItemStack.EMPTY);
		construct();
		assertFalse(constructing());
		// Failed attempts leave the materials untouched.
		assertEquals(5, inventory().getStackInSlot(1).getCount());
		// The bone block recipe needs 5, 10, 2 and 1, and here slot 4 is short.
		fill(Items.BONE_BLOCK, 5, 10, 2, 0);
		construct();
		assertFalse(constructing());
		// The calibrated sculk sensor recipe needs 10, 3, 3 and 2, but slot 4 has only 1.
		fill(Items.CALIBRATED_SCULK_SENSOR, 10, 3, 3, 1);
		construct();
		assertFalse(constructing());
		// A reload shows that the inventory survives a save and load.
		Host.reload(main);
		assertEquals(3, inventory().getStackInSlot(3).getCount());
		assertTrue(inventory().getStackInSlot(6).is(Items.CALIBRATED_SCULK_SENSOR));
	}

	@Test
	void fourHeatSourcesShortenItTo160TicksAndEachRecipeItemGivesItsCard() {
		// Fire at the front, lava at the back, a campfire on the right and magma below cover all
		// four positions, giving heat 4.
		level.setBlock(main.north(), Blocks.FIRE.defaultBlockState(), 3);
		level.setBlock(main.south(), Blocks.LAVA.defaultBlockState(), 3);
		level.setBlock(main.east(), Blocks.CAMPFIRE.defaultBlockState(), 3);
		place(Blocks.MAGMA_BLOCK);
		useOn(main);
		Host.tick(1);
		assertEquals(4, level.getBlockState(main).getValue(ReggconstructorBlock.HEAT));
		// Stick counts for slots 1 onward, per recipe item.
		Map<Item, int[]> recipes = Map.of(Items.BAMBOO_CHEST_RAFT, new int[] {5, 2, 1}, Items.FLOWERING_AZALEA_LEAVES, new int[] {5, 5, 1}, Items.LILY_PAD, new int[] {8, 5}, Items.BONE_BLOCK, new int[] {5, 10, 2, 1},
				Items.POWDER_SNOW_BUCKET, new int[] {8, 8}, Items.CALIBRATED_SCULK_SENSOR, new int[] {10, 3, 3, 2}, Items.ENCHANTED_GOLDEN_APPLE, new int[] {10, 5, 3, 2}, Items.TOTEM_OF_UNDYING, new int[] {5, 10, 5, 10});
		Map<Item, String> cards = Map.of(Items.BAMBOO_CHEST_RAFT, "wooden_card", Items.FLOWERING_AZALEA_LEAVES, "overgrown_card", Items.LILY_PAD, "soaked_card", Items.BONE_BLOCK, "wolf_egg", Items.POWDER_SNOW_BUCKET,
				"frostbitten_card", Items.CALIBRATED_SCULK_SENSOR, "turbine_card", Items.ENCHANTED_GOLDEN_APPLE, "vip_card", Items.TOTEM_OF_UNDYING, "astral_card");
		recipes.forEach((recipe, counts) -> {
			// The output must be cleared before each run, because a full output blocks the start.
			inventory().setStackInSlot(5, ItemStack.EMPTY);
			fill(recipe, counts);
			construct();
			assertTrue(constructing(), cards.get(recipe));
			// At heat 4, tick 159 is still running and tick 160 finishes.
			Host.tick(159);
			assertTrue(constructing());
			Host.tick(1);
			assertEquals("eggocards:" + cards.get(recipe), BuiltInRegistries.ITEM.getKey(inventory().getStackInSlot(5).getItem()).toString());
		});
	}

	@Test
	void breakingAHelperGivesOneItemAndRemovesTheWholeMachine() {
		place(Blocks.STONE);
		inventory().setStackInSlot(0, new ItemStack(Items.EGG, 3));
		// Breaking the west-above helper removes the whole machine. That drops one block item and
		// the three eggs from its inventory at main.
		player.gameMode.destroyBlock(helpers[2]);
		assertTrue(level.getBlockState(main).isAir());
		for (BlockPos helper : helpers)
			assertTrue(level.getBlockState(helper).isAir());
		assertEquals(1, dropped(main, EggocardsModItems.REGGCONSTRUCTOR_BLOCK.get()));
		assertEquals(3, dropped(main, Items.EGG));
	}

	@Test
	void aBlockedSpotRemovesTheMachineAndGivesTheItemBack() {
		// Blocking the west helper spot with stone makes placement undo itself. Main and the
		// helper above end up as air, the stone stays, and the item drops back.
		level.setBlock(helpers[1], Blocks.STONE.defaultBlockState(), 3);
		place(Blocks.STONE);
		assertTrue(level.getBlockState(main).isAir());
		assertTrue(level.getBlockState(helpers[0]).isAir());
		assertTrue(level.getBlockState(helpers[1]).is(Blocks.STONE));
		assertEquals(1, dropped(main, EggocardsModItems.REGGCONSTRUCTOR_BLOCK.get()));
	}
}
