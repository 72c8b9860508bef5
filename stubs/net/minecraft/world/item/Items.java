// Stand-in for Minecraft: the vanilla items that the mod names.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = register("air", new Item(new Item.Properties()));
	public static final Item EGG = register("egg", new Item(new Item.Properties().stacksTo(16)));
	public static final Item BAMBOO_CHEST_RAFT = register("bamboo_chest_raft", new Item(new Item.Properties().stacksTo(1)));
	public static final Item POWDER_SNOW_BUCKET = register("powder_snow_bucket", new Item(new Item.Properties().stacksTo(1)));
	/**
	 * No rarity or food is set, unlike Minecraft's epic, edible apple.
	 */
	public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple", new Item(new Item.Properties()));
	public static final Item TOTEM_OF_UNDYING = register("totem_of_undying", new Item(new Item.Properties().stacksTo(1)));
	public static final Item BELL = register("bell", new Item(new Item.Properties()));
	public static final Item STICK = register("stick", new Item(new Item.Properties()));
	public static final Item FLOWERING_AZALEA_LEAVES = block(Blocks.FLOWERING_AZALEA_LEAVES);
	public static final Item LILY_PAD = block(Blocks.LILY_PAD);
	public static final Item BONE_BLOCK = block(Blocks.BONE_BLOCK);
	public static final Item CALIBRATED_SCULK_SENSOR = block(Blocks.CALIBRATED_SCULK_SENSOR);

	private static Item block(Block block) { return register(BuiltInRegistries.BLOCK.getKey(block).getPath(), new BlockItem(block, new Item.Properties())); }

	private static Item register(String id, Item item) {
		BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(id), item);
		return item;
	}
}
