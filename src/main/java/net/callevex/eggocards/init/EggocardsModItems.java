/*
 * Declares every item of the mod as a deferred registration under the "eggocards" namespace, with
 * block items made through a helper that reuses each block's registry path. Each static field is a
 * handle that only resolves through get() once the item registry has fired. The capability event
 * and the client setup handler both call get(), so they depend on running after registration. The
 * capability handler gives the two container items an item-handler inventory built from the stack,
 * and the client handler gives those same items a model property whose value comes from a
 * procedure run on the holding entity.
 */
package net.callevex.eggocards.init;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.callevex.eggocards.item.AddDamageCardNeutralItem;
import net.callevex.eggocards.item.AloneattheeggRemainItem;
import net.callevex.eggocards.item.AstralCardItem;
import net.callevex.eggocards.item.BasaltEggItem;
import net.callevex.eggocards.item.BurntCardDustItem;
import net.callevex.eggocards.item.BurntEggBurntItem;
import net.callevex.eggocards.item.BurntPackItem;
import net.callevex.eggocards.item.ClumsyEggDarkItem;
import net.callevex.eggocards.item.CollectibeSixNeutralItem;
import net.callevex.eggocards.item.CollectibleEightDarkItem;
import net.callevex.eggocards.item.CollectibleEightNeutralItem;
import net.callevex.eggocards.item.CollectibleFiveDarkItem;
import net.callevex.eggocards.item.CollectibleFiveNeutralItem;
import net.callevex.eggocards.item.CollectibleFourDarkItem;
import net.callevex.eggocards.item.CollectibleFourNeutralItem;
import net.callevex.eggocards.item.CollectibleOneDarkItem;
import net.callevex.eggocards.item.CollectibleOneNeutralItem;
import net.callevex.eggocards.item.CollectibleSevenDarkItem;
import net.callevex.eggocards.item.CollectibleSevenNeutralItem;
import net.callevex.eggocards.item.CollectibleSixDarkItem;
import net.callevex.eggocards.item.CollectibleThreeDarkItem;
import net.callevex.eggocards.item.CollectibleThreeNeutralItem;
import net.callevex.eggocards.item.CollectibleTwoDarkItem;
import net.callevex.eggocards.item.CollectibleTwoNeutralItem;
import net.callevex.eggocards.item.CowardCardItem;
import net.callevex.eggocards.item.DarkCardDustItem;
import net.callevex.eggocards.item.DarkPackItem;
import net.callevex.eggocards.item.DiamondStomachDarkItem;
import net.callevex.eggocards.item.EggchestRemainItem;
import net.callevex.eggocards.item.EggersAugmentsItem;
import net.callevex.eggocards.item.EggersBookItem;
import net.callevex.eggocards.item.ElementalAugmentItem;
import net.callevex.eggocards.item.EndereggShieldRemainItem;
import net.callevex.eggocards.item.ExchangeRemainItem;
import net.callevex.eggocards.item.FarmerCardItem;
import net.callevex.eggocards.item.FireBreathBurntItem;
import net.callevex.eggocards.item.FlyFlyAwayRemainItem;
import net.callevex.eggocards.item.FrostbittenCardItem;
import net.callevex.eggocards.item.GlowstoneAuraBurntItem;
import net.callevex.eggocards.item.HeartItem;
import net.callevex.eggocards.item.HotEggBurntItem;
import net.callevex.eggocards.item.InfernoTouchBurntItem;
import net.callevex.eggocards.item.LaserArrowRemainItem;
import net.callevex.eggocards.item.LavaEggBurntItem;
import net.callevex.eggocards.item.MagnetCardItem;
import net.callevex.eggocards.item.MetalEggDarkItem;
import net.callevex.eggocards.item.MomentumAugmentItem;
import net.callevex.eggocards.item.NaturesRhythmAugmentItem;
import net.callevex.eggocards.item.NeutralCardDustItem;
import net.callevex.eggocards.item.NeutralPackItem;
import net.callevex.eggocards.item.NightShiftDarkItem;
import net.callevex.eggocards.item.NightVisionDarkCardItem;
import net.callevex.eggocards.item.NoEggsRemainingItem;
import net.callevex.eggocards.item.OvergrownCardItem;
import net.callevex.eggocards.item.ParasiteEggDarkItem;
import net.callevex.eggocards.item.PhotosynthesisCardNeutralItem;
import net.callevex.eggocards.item.PredatorAugmentItem;
import net.callevex.eggocards.item.RemainCardDustItem;
import net.callevex.eggocards.item.RemainPackItem;
import net.callevex.eggocards.item.ResistanceCardNeutralItem;
import net.callevex.eggocards.item.SensesAugmentItem;
import net.callevex.eggocards.item.ShieldOfGoldItem;
import net.callevex.eggocards.item.SoakedCardItem;
import net.callevex.eggocards.item.SonarCardItem;
import net.callevex.eggocards.item.SpeedCardNeutralItem;
import net.callevex.eggocards.item.StarEjectRemainItem;
import net.callevex.eggocards.item.SurvivorAugmentItem;
import net.callevex.eggocards.item.TricksterAugmentItem;
import net.callevex.eggocards.item.TurbineCardItem;
import net.callevex.eggocards.item.VampireDarkItem;
import net.callevex.eggocards.item.VipCardItem;
import net.callevex.eggocards.item.VoidRepelRemainItem;
import net.callevex.eggocards.item.WindEjectDarkItem;
import net.callevex.eggocards.item.WolfEggItem;
import net.callevex.eggocards.item.WoodenCardItem;
import net.callevex.eggocards.item.inventory.EggersAugmentsInventoryCapability;
import net.callevex.eggocards.item.inventory.EggersBookInventoryCapability;
import net.callevex.eggocards.procedures.EggersAugmentsPropertyValueProviderProcedure;
import net.callevex.eggocards.procedures.EggersBookPropertyValueProviderProcedure;

@EventBusSubscriber
public class EggocardsModItems {
	/**
	 * Must stay above every field that calls register or block, because static fields initialize
	 * in source order; a field placed before it would see null and fail with a
	 * NullPointerException while the class loads.
	 */
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems("eggocards");
	/**
	 * Passing a constructor reference rather than an instance means no item object is built here;
	 * the register calls the supplier when the item registry event fires, and until then get() on
	 * the returned handle has nothing to return.
	 */
	public static final DeferredItem<Item> NEUTRAL_PACK = REGISTRY.register("neutral_pack", NeutralPackItem::new);
	public static final DeferredItem<Item> EGGERS_BOOK = REGISTRY.register("eggers_book", EggersBookItem::new);
	public static final DeferredItem<Item> SPEED_CARD_NEUTRAL = REGISTRY.register("speed_card_neutral", SpeedCardNeutralItem::new);
	public static final DeferredItem<Item> RESISTANCE_CARD_NEUTRAL = REGISTRY.register("resistance_card_neutral", ResistanceCardNeutralItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_ONE_NEUTRAL = REGISTRY.register("collectible_one_neutral", CollectibleOneNeutralItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_TWO_NEUTRAL = REGISTRY.register("collectible_two_neutral", CollectibleTwoNeutralItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_THREE_NEUTRAL = REGISTRY.register("collectible_three_neutral", CollectibleThreeNeutralItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_FOUR_NEUTRAL = REGISTRY.register("collectible_four_neutral", CollectibleFourNeutralItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_FIVE_NEUTRAL = REGISTRY.register("collectible_five_neutral", CollectibleFiveNeutralItem::new);
	/**
	 * The path string, not the field name, is the item ID, so this one is registered exactly as
	 * spelled; renaming it would change the ID, and stacks saved under the old ID, plus models,
	 * textures and translations keyed to it, would no longer match.
	 */
	public static final DeferredItem<Item> COLLECTIBE_SIX_NEUTRAL = REGISTRY.register("collectibe_six_neutral", CollectibeSixNeutralItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_SEVEN_NEUTRAL = REGISTRY.register("collectible_seven_neutral", CollectibleSevenNeutralItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_EIGHT_NEUTRAL = REGISTRY.register("collectible_eight_neutral", CollectibleEightNeutralItem::new);
	public static final DeferredItem<Item> ADD_DAMAGE_CARD_NEUTRAL = REGISTRY.register("add_damage_card_neutral", AddDamageCardNeutralItem::new);
	public static final DeferredItem<Item> PHOTOSYNTHESIS_CARD_NEUTRAL = REGISTRY.register("photosynthesis_card_neutral", PhotosynthesisCardNeutralItem::new);

	/**
	 * Grouping has no effect on the IDs: each item is identified only by its path string, which
	 * must be unique within this register, since registering the same path twice fails while the
	 * class loads.
	 */
	public static final DeferredItem<Item> SONAR_CARD = REGISTRY.register("sonar_card", SonarCardItem::new);
	public static final DeferredItem<Item> COWARD_CARD = REGISTRY.register("coward_card", CowardCardItem::new);
	public static final DeferredItem<Item> MAGNET_CARD = REGISTRY.register("magnet_card", MagnetCardItem::new);
	public static final DeferredItem<Item> FARMER_CARD = REGISTRY.register("farmer_card", FarmerCardItem::new);
	public static final DeferredItem<Item> NIGHT_VISION_DARK_CARD = REGISTRY.register("night_vision_dark_card", NightVisionDarkCardItem::new);
	public static final DeferredItem<Item> DARK_PACK = REGISTRY.register("dark_pack", DarkPackItem::new);

	public static final DeferredItem<Item> WIND_EJECT_DARK = REGISTRY.register("wind_eject_dark", WindEjectDarkItem::new);
	public static final DeferredItem<Item> VAMPIRE_DARK = REGISTRY.register("vampire_dark", VampireDarkItem::new);
	public static final DeferredItem<Item> METAL_EGG_DARK = REGISTRY.register("metal_egg_dark", MetalEggDarkItem::new);
	public static final DeferredItem<Item> DIAMOND_STOMACH_DARK = REGISTRY.register("diamond_stomach_dark", DiamondStomachDarkItem::new);
	public static final DeferredItem<Item> CLUMSY_EGG_DARK = REGISTRY.register("clumsy_egg_dark", ClumsyEggDarkItem::new);
	public static final DeferredItem<Item> PARASITE_EGG_DARK = REGISTRY.register("parasite_egg_dark", ParasiteEggDarkItem::new);
	public static final DeferredItem<Item> NIGHT_SHIFT_DARK = REGISTRY.register("night_shift_dark", NightShiftDarkItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_ONE_DARK = REGISTRY.register("collectible_one_dark", CollectibleOneDarkItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_TWO_DARK = REGISTRY.register("collectible_two_dark", CollectibleTwoDarkItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_THREE_DARK = REGISTRY.register("collectible_three_dark", CollectibleThreeDarkItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_FOUR_DARK = REGISTRY.register("collectible_four_dark", CollectibleFourDarkItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_FIVE_DARK = REGISTRY.register("collectible_five_dark", CollectibleFiveDarkItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_SIX_DARK = REGISTRY.register("collectible_six_dark", CollectibleSixDarkItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_SEVEN_DARK = REGISTRY.register("collectible_seven_dark", CollectibleSevenDarkItem::new);
	public static final DeferredItem<Item> COLLECTIBLE_EIGHT_DARK = REGISTRY.register("collectible_eight_dark", CollectibleEightDarkItem::new);

	public static final DeferredItem<Item> BURNT_PACK = REGISTRY.register("burnt_pack", BurntPackItem::new);
	public static final DeferredItem<Item> GLOWSTONE_AURA_BURNT = REGISTRY.register("glowstone_aura_burnt", GlowstoneAuraBurntItem::new);
	public static final DeferredItem<Item> HOT_EGG_BURNT = REGISTRY.register("hot_egg_burnt", HotEggBurntItem::new);
	public static final DeferredItem<Item> BASALT_EGG = REGISTRY.register("basalt_egg", BasaltEggItem::new);
	public static final DeferredItem<Item> SHIELD_OF_GOLD = REGISTRY.register("shield_of_gold", ShieldOfGoldItem::new);
	public static final DeferredItem<Item> INFERNO_TOUCH_BURNT = REGISTRY.register("inferno_touch_burnt", InfernoTouchBurntItem::new);
	public static final DeferredItem<Item> FIRE_BREATH_BURNT = REGISTRY.register("fire_breath_burnt", FireBreathBurntItem::new);
	public static final DeferredItem<Item> BURNT_EGG_BURNT = REGISTRY.register("burnt_egg_burnt", BurntEggBurntItem::new);
	public static final DeferredItem<Item> LAVA_EGG_BURNT = REGISTRY.register("lava_egg_burnt", LavaEggBurntItem::new);

	public static final DeferredItem<Item> REMAIN_PACK = REGISTRY.register("remain_pack", RemainPackItem::new);
	public static final DeferredItem<Item> ALONEATTHEEGG_REMAIN = REGISTRY.register("aloneattheegg_remain", AloneattheeggRemainItem::new);
	public static final DeferredItem<Item> ENDEREGG_SHIELD_REMAIN = REGISTRY.register("enderegg_shield_remain", EndereggShieldRemainItem::new);
	public static final DeferredItem<Item> EGGCHEST_REMAIN = REGISTRY.register("eggchest_remain", EggchestRemainItem::new);
	public static final DeferredItem<Item> LASER_ARROW_REMAIN = REGISTRY.register("laser_arrow_remain", LaserArrowRemainItem::new);
	public static final DeferredItem<Item> FLY_FLY_AWAY_REMAIN = REGISTRY.register("fly_fly_away_remain", FlyFlyAwayRemainItem::new);
	public static final DeferredItem<Item> STAR_EJECT_REMAIN = REGISTRY.register("star_eject_remain", StarEjectRemainItem::new);
	public static final DeferredItem<Item> EXCHANGE_REMAIN = REGISTRY.register("exchange_remain", ExchangeRemainItem::new);
	public static final DeferredItem<Item> VOID_REPEL_REMAIN = REGISTRY.register("void_repel_remain", VoidRepelRemainItem::new);

	/**
	 * Unlike the fields above, this calls the block helper, which reads the block holder's ID at
	 * once; touching EggocardsModBlocks here makes that class initialize first, so its holders
	 * exist before this line uses them.
	 */
	public static final DeferredItem<Item> CARD_STAND = block(EggocardsModBlocks.CARD_STAND);
	public static final DeferredItem<Item> NO_EGGS_REMAINING = REGISTRY.register("no_eggs_remaining", NoEggsRemainingItem::new);
	public static final DeferredItem<Item> NEUTRAL_CARD_DUST = REGISTRY.register("neutral_card_dust", NeutralCardDustItem::new);
	public static final DeferredItem<Item> DARK_CARD_DUST = REGISTRY.register("dark_card_dust", DarkCardDustItem::new);
	public static final DeferredItem<Item> BURNT_CARD_DUST = REGISTRY.register("burnt_card_dust", BurntCardDustItem::new);
	public static final DeferredItem<Item> REMAIN_CARD_DUST = REGISTRY.register("remain_card_dust", RemainCardDustItem::new);
	/**
	 * Like the card stand, this item takes its ID from the block's path, so renaming the block's
	 * registration renames the item too.
	 */
	public static final DeferredItem<Item> CARD_SHREDDER_BLOCK = block(EggocardsModBlocks.CARD_SHREDDER_BLOCK);
	public static final DeferredItem<Item> REGGCONSTRUCTOR_BLOCK = block(EggocardsModBlocks.REGGCONSTRUCTOR_BLOCK);
	public static final DeferredItem<Item> WOODEN_CARD = REGISTRY.register("wooden_card", WoodenCardItem::new);
	public static final DeferredItem<Item> OVERGROWN_CARD = REGISTRY.register("overgrown_card", OvergrownCardItem::new);
	public static final DeferredItem<Item> SOAKED_CARD = REGISTRY.register("soaked_card", SoakedCardItem::new);
	public static final DeferredItem<Item> WOLF_EGG = REGISTRY.register("wolf_egg", WolfEggItem::new);
	public static final DeferredItem<Item> FROSTBITTEN_CARD = REGISTRY.register("frostbitten_card", FrostbittenCardItem::new);
	public static final DeferredItem<Item> TURBINE_CARD = REGISTRY.register("turbine_card", TurbineCardItem::new);
	public static final DeferredItem<Item> VIP_CARD = REGISTRY.register("vip_card", VipCardItem::new);
	public static final DeferredItem<Item> ASTRAL_CARD = REGISTRY.register("astral_card", AstralCardItem::new);

	/**
	 * This field and EGGERS_BOOK are the only items that registerCapabilities and the client
	 * handler look up, so both of those rely on these suppliers having been run.
	 */
	public static final DeferredItem<Item> EGGERS_AUGMENTS = REGISTRY.register("eggers_augments", EggersAugmentsItem::new);
	public static final DeferredItem<Item> MOMENTUM_AUGMENT = REGISTRY.register("momentum_augment", MomentumAugmentItem::new);
	public static final DeferredItem<Item> PREDATOR_AUGMENT = REGISTRY.register("predator_augment", PredatorAugmentItem::new);
	public static final DeferredItem<Item> TRICKSTER_AUGMENT = REGISTRY.register("trickster_augment", TricksterAugmentItem::new);
	public static final DeferredItem<Item> SENSES_AUGMENT = REGISTRY.register("senses_augment", SensesAugmentItem::new);
	public static final DeferredItem<Item> ELEMENTAL_AUGMENT = REGISTRY.register("elemental_augment", ElementalAugmentItem::new);
	public static final DeferredItem<Item> SURVIVOR_AUGMENT = REGISTRY.register("survivor_augment", SurvivorAugmentItem::new);
	public static final DeferredItem<Item> NATURES_RHYTHM_AUGMENT = REGISTRY.register("natures_rhythm_augment", NaturesRhythmAugmentItem::new);
	public static final DeferredItem<Item> HEART = REGISTRY.register("heart", HeartItem::new);
	/**
	 * The air block also gets a block item with default properties through the same helper, so an
	 * item with its path is registered as well.
	 */
	public static final DeferredItem<Item> REGGCONSTRUCTOR_AIR_BLOCK = block(EggocardsModBlocks.REGGCONSTRUCTOR_AIR_BLOCK);

	/**
	 * Runs once capabilities are being registered, by which point the items exist, so the get()
	 * calls can resolve. The provider lambdas ignore the context and build a new inventory wrapper
	 * from the stack on every lookup, so nothing is cached between queries and each wrapper works
	 * on the stack it was given.
	 */
	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		event.registerItem(Capabilities.ItemHandler.ITEM, (stack, context) -> new EggersBookInventoryCapability(stack), EGGERS_BOOK.get());
		event.registerItem(Capabilities.ItemHandler.ITEM, (stack, context) -> new EggersAugmentsInventoryCapability(stack), EGGERS_AUGMENTS.get());
	}

	/**
	 * Overload for blocks that need no special item settings; it hands over a fresh default
	 * Item.Properties.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block) {
		return block(block, new Item.Properties());
	}

	/**
	 * Only the path of the block's ID is reused and this register adds its own namespace, so a
	 * block with ID eggocards:card_stand yields an item with ID eggocards:card_stand. block.get()
	 * sits inside the supplier because the block is bound only once block registration has run;
	 * calling it while this class initializes would fail. The properties object is captured by the
	 * lambda and passed to the one BlockItem it builds.
	 */
	private static DeferredItem<Item> block(DeferredHolder<Block, Block> block, Item.Properties properties) {
		return REGISTRY.register(block.getId().getPath(), () -> new BlockItem(block.get(), properties));
	}

	/**
	 * Restricted to the client dist because it calls ItemProperties, a client renderer class that
	 * is absent on a dedicated server, where loading this handler would fail.
	 */
	@EventBusSubscriber(Dist.CLIENT)
	public static class ItemsClientSideHandler {
		@SubscribeEvent
		@OnlyIn(Dist.CLIENT)
		public static void clientLoad(FMLClientSetupEvent event) {
			// The client setup event may be dispatched in parallel with other mods' setup, so the
			// property registrations are queued to run on the main thread instead of inside the
			// handler itself.
			event.enqueueWork(() -> {
				// Adds a numeric property named eggocards:eggers_book_open that the item's model
				// overrides can test; the returned float is compared against the thresholds
				// declared in the model file.
				ItemProperties.register(EGGERS_BOOK.get(), ResourceLocation.parse("eggocards:eggers_book_open"),
						(itemStackToRender, clientWorld, entity, itemEntityId) -> {
							// Only the entity is used: the stack, level and seed arguments are
							// ignored, so every stack of this item held by the same entity gets
							// the same value. The entity can be null when no living entity holds
							// the stack, and it is passed to the procedure unchecked; the cast
							// converts the procedure's result to the float the property function
							// must return.
							return (float) EggersBookPropertyValueProviderProcedure.execute(entity);
						});
				// Same arrangement for the augments item, under the property
				// eggocards:eggers_augments_open and fed by its own procedure.
				ItemProperties.register(EGGERS_AUGMENTS.get(), ResourceLocation.parse("eggocards:eggers_augments_open"),
						(itemStackToRender, clientWorld, entity, itemEntityId) -> {
							// As with the book, a null entity is handed to the procedure as is,
							// and the result is cast to float.
							return (float) EggersAugmentsPropertyValueProviderProcedure.execute(entity);
						});
			});
		}
	}
}
