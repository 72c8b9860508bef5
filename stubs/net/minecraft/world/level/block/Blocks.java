// Stand-in for Minecraft: the vanilla blocks that the mod names.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Each block here has bare properties, with only air, fire and lava marked replaceable; Minecraft
 * also sets hardness, sound and light, and uses special classes such as a liquid block for lava.
 */
public class Blocks {
	public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.of().replaceable()));
	public static final Block STONE = register("stone", new Block(BlockBehaviour.Properties.of()));
	public static final Block DIAMOND_ORE = register("diamond_ore", new Block(BlockBehaviour.Properties.of()));
	public static final Block DEEPSLATE_DIAMOND_ORE = register("deepslate_diamond_ore", new Block(BlockBehaviour.Properties.of()));
	public static final Block GOLD_ORE = register("gold_ore", new Block(BlockBehaviour.Properties.of()));
	public static final Block DEEPSLATE_GOLD_ORE = register("deepslate_gold_ore", new Block(BlockBehaviour.Properties.of()));
	public static final Block FLOWERING_AZALEA_LEAVES = register("flowering_azalea_leaves", new Block(BlockBehaviour.Properties.of()));
	public static final Block LILY_PAD = register("lily_pad", new Block(BlockBehaviour.Properties.of()));
	public static final Block BONE_BLOCK = register("bone_block", new Block(BlockBehaviour.Properties.of()));
	public static final Block CALIBRATED_SCULK_SENSOR = register("calibrated_sculk_sensor", new Block(BlockBehaviour.Properties.of()));
	public static final Block EMERALD_BLOCK = register("emerald_block", new Block(BlockBehaviour.Properties.of()));
	public static final Block DIAMOND_BLOCK = register("diamond_block", new Block(BlockBehaviour.Properties.of()));
	public static final Block STONE_BUTTON = register("stone_button", new ButtonBlock(BlockBehaviour.Properties.of()));
	public static final Block CHEST = register("chest", new ChestBlock(BlockBehaviour.Properties.of()));
	public static final Block FIRE = register("fire", new Block(BlockBehaviour.Properties.of().replaceable()));
	public static final Block LAVA = register("lava", new Block(BlockBehaviour.Properties.of().replaceable()));
	public static final Block MAGMA_BLOCK = register("magma_block", new Block(BlockBehaviour.Properties.of()));
	public static final Block CAMPFIRE = register("campfire", new Block(BlockBehaviour.Properties.of()));

	private static Block register(String id, Block block) {
		BuiltInRegistries.BLOCK.register(ResourceLocation.withDefaultNamespace(id), block);
		return block;
	}
}
