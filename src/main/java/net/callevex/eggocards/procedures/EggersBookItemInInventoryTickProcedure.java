/*
 * Keeps a set of per-entity card flags in step with what sits in the fixed slots of a card-holding
 * item, and applies the passive effects of several of those cards. Each call reads one slot after
 * another through getItemStackFromItemStackSlot and compares it with one expected card item. It
 * then writes true or false into the entity's attached PlayerVariables and marks that data for
 * sync. Some cards also act at once: potion effects added only on the server side, per-call
 * counters that fire at a threshold, an item magnet, an ore scan with a chime and a one-time howl.
 * Augment flags read from the same PlayerVariables change amplifiers, durations and thresholds,
 * and every counter advances once per call of execute.
 */
package net.callevex.eggocards.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.callevex.eggocards.init.EggocardsModItems;
import net.callevex.eggocards.network.EggocardsModVariables;

/**
 * Has one static entry point and one slot-reading helper and keeps no fields, so all state that
 * lasts between calls lives in the entity's PlayerVariables.
 */
public class EggersBookItemInInventoryTickProcedure {
	/**
	 * Runs the whole card check once for one holder. x, y and z are the centre used for the sky
	 * checks, the magnet box and the ore scan, and world is used for block, entity and day
	 * queries. A null entity returns at once. Otherwise every card block runs in a fixed order and
	 * writes its flag in both branches, so a card taken out of its slot clears its flag on the
	 * next call. Effects are only added when the entity's level is not client-side, but flag
	 * writes and counters run on either side.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Found, i, j and k are shared by both ore scans below. They are doubles because they are
		// added straight onto the double coordinates.
		boolean Found = false;
		double i = 0;
		double j = 0;
		double k = 0;
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == EggocardsModItems.SPEED_CARD_NEUTRAL.get()) {
			{
				// getData returns the entity's attached PlayerVariables object, and the field is
				// changed on it directly. markSyncDirty runs on every call, in both branches, even
				// when the flag already had that value.
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.FastEgg_Card = true;
				_vars.markSyncDirty();
			}
			// Speed is only added when the entity has no Speed at all. Any other source, such as a
			// Speed II potion, therefore blocks the card until it runs out. The 60-tick effect is
			// not extended while it lasts; it lapses and is added again on a later call. Amplifier
			// 0 is Speed I, and MomentumAugment_Active raises it to 1. The two false arguments
			// mark it as non-ambient with hidden particles.
			if (!(entity instanceof LivingEntity _living && _living.hasEffect(MobEffects.MOVEMENT_SPEED))) {
				if (!entity.getData(EggocardsModVariables.PLAYER_VARIABLES).MomentumAugment_Active) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 0, false, false));
				} else {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 1, false, false));
				}
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.FastEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		// Slot 1 works like slot 0 but with Resistance, and SurvivorAugment_Active raises it from
		// amplifier 0 to 1.
		if (getItemStackFromItemStackSlot(1, itemstack).getItem() == EggocardsModItems.RESISTANCE_CARD_NEUTRAL.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.EggArmor_Card = true;
				_vars.markSyncDirty();
			}
			if (!(entity instanceof LivingEntity _living && _living.hasEffect(MobEffects.DAMAGE_RESISTANCE))) {
				if (!entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SurvivorAugment_Active) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 0, false, false));
				} else {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_RESISTANCE, 60, 1, false, false));
				}
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.EggArmor_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(2, itemstack).getItem() == EggocardsModItems.ADD_DAMAGE_CARD_NEUTRAL.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Strength_Card = true;
				_vars.markSyncDirty();
			}
			if (!(entity instanceof LivingEntity _living && _living.hasEffect(MobEffects.DAMAGE_BOOST))) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 60, 0, false, false));
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Strength_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(3, itemstack).getItem() == EggocardsModItems.PHOTOSYNTHESIS_CARD_NEUTRAL.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Photosynth_Card = true;
				_vars.markSyncDirty();
			}
			// The counter only advances when the world is a Level in daytime, the block at the
			// holder's position can see the sky, and hunger is below 18. A non-player reads as
			// food 0, so it passes this test but never gets food. When any part fails,
			// Timer_Photosynt keeps its value, so progress pauses rather than resetting.
			if (world instanceof Level _level && _level.isDay() && (world.canSeeSkyFromBelowWater(BlockPos.containing(x, y, z))
					&& (entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) < 18)) {
				{
					EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
					_vars.Timer_Photosynt = (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Timer_Photosynt) + 1;
					_vars.markSyncDirty();
				}
				// The threshold is 1200 calls without NaturesRhythmAugment_Active. At that point
				// the counter is zeroed and food rises by one. The counter only moves while food
				// is below 18, so food ends at most at 18, for example 17 + 1.
				if (!entity.getData(EggocardsModVariables.PLAYER_VARIABLES).NaturesRhythmAugment_Active) {
					if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Timer_Photosynt >= 1200) {
						{
							EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
							_vars.Timer_Photosynt = 0;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player)
							_player.getFoodData().setFoodLevel((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) + 1);
					}
				} else {
					// With the augment the threshold is 400 calls per food point, in the same
					// reset-then-feed order. A counter left between 400 and 1199 by the plain path
					// is reset on the very next qualifying call once the augment is active.
					if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Timer_Photosynt >= 400) {
						{
							EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
							_vars.Timer_Photosynt = 0;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player)
							_player.getFoodData().setFoodLevel((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) + 1);
					}
				}
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Photosynth_Card = false;
				_vars.markSyncDirty();
			}
		}
		// The Magnet_Card flag is set whenever slot 4 holds the card, but items are only pulled
		// while NeutralMagnetCardToggle is also true.
		if (getItemStackFromItemStackSlot(4, itemstack).getItem() == EggocardsModItems.MAGNET_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Magnet_Card = true;
				_vars.markSyncDirty();
			}
			if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).NeutralMagnetCardToggle) {
				{
					final Vec3 _center = new Vec3(x, y, z);
					// The box is the single point (x, y, z) grown by 2.5 in every direction, a
					// cube 5 blocks wide. The filter keeps every entity, and the sort puts them
					// nearest first, but each item is then handled on its own.
					List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(2.5), e -> true).stream()
							.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
					for (Entity entityiterator : _entfound) {
						if (entityiterator instanceof ItemEntity) {
							// This replaces the item's velocity rather than adding to it, with 5%
							// of the offset to a point 0.7 above the centre. Example: an item 2
							// blocks east and 0.7 below the centre gets (-0.1, 0.07, 0). The pull
							// weakens as the item closes in, because speed scales with distance.
							entityiterator.setDeltaMovement(new Vec3((x - entityiterator.getX()) * 0.05, (y + 0.7 - entityiterator.getY()) * 0.05, (z - entityiterator.getZ()) * 0.05));
						}
					}
				}
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Magnet_Card = false;
				_vars.markSyncDirty();
			}
		}
		// Slot 5 only records AntiFarmTrampleCard; nothing else in this method acts on it.
		if (getItemStackFromItemStackSlot(5, itemstack).getItem() == EggocardsModItems.FARMER_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.AntiFarmTrampleCard = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.AntiFarmTrampleCard = false;
				_vars.markSyncDirty();
			}
		}
		// This cooldown runs whether or not slot 6 holds its card. Values above 1205 are first
		// clamped to 1200 and then lose one in the next check, so 5000 becomes 1199 within this
		// call.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Timer_AdrenalineRun > 1205) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Timer_AdrenalineRun = 1200;
				_vars.markSyncDirty();
			}
		}
		// The cooldown counts down by one per call and stops at 0, the value the slot 6 trigger
		// waits for. The countdown runs before that check, so a value of 1 reaches 0 and can
		// trigger in the same call.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Timer_AdrenalineRun > 0) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Timer_AdrenalineRun = (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Timer_AdrenalineRun) - 1;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(6, itemstack).getItem() == EggocardsModItems.COWARD_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Coward_Card = true;
				_vars.markSyncDirty();
			}
			// The card fires when health is below 6 and the cooldown is 0. A non-living entity
			// reads as health -1, so it passes the test. It gets no effect but still has its
			// cooldown set to 1200.
			if ((entity instanceof LivingEntity _livingEntity3 ? _livingEntity3.getHealth() : -1) < 6
					&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Timer_AdrenalineRun == 0) {
				// Speed IV (amplifier 3) lasts 60 ticks, or 100 with PredatorAugment_Active. The
				// three-argument constructor leaves particles visible, unlike the other card
				// effects. There is no hasEffect guard here; the cooldown alone limits how often
				// this fires.
				if (!entity.getData(EggocardsModVariables.PLAYER_VARIABLES).PredatorAugment_Active) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 60, 3));
				} else {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 100, 3));
				}
				{
					// The cooldown is set after either branch, so the next trigger waits for the
					// countdown above to run 1200 calls back to 0.
					EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
					_vars.Timer_AdrenalineRun = 1200;
					_vars.markSyncDirty();
				}
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Coward_Card = false;
				_vars.markSyncDirty();
			}
		}
		// Timer_Sonar only moves while slot 7 holds the card and keeps its value when the card is
		// removed. It is checked against 200, or 100 with SensesAugment_Active.
		if (getItemStackFromItemStackSlot(7, itemstack).getItem() == EggocardsModItems.SONAR_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Sonar_Card = true;
				_vars.Timer_Sonar = (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Timer_Sonar) + 1;
				_vars.markSyncDirty();
			}
			if (!entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SensesAugment_Active) {
				if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Timer_Sonar >= 200) {
					{
						EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
						_vars.Timer_Sonar = 0;
						_vars.markSyncDirty();
					}
					// scan the blocks around the player for diamond or gold ore
					i = -3;
					// The scan walks offsets -3 to 3 on each axis, a 7x7x7 cube of 343 positions
					// around the holder. It looks for diamond or gold ore in either stone or
					// deepslate form. BlockPos.containing floors each summed coordinate.
					Found = false;
					for (int index0 = 0; index0 < 7; index0++) {
						j = -3;
						for (int index1 = 0; index1 < 7; index1++) {
							k = -3;
							for (int index2 = 0; index2 < 7; index2++) {
								// Each position may be read up to four times, once for each ore
								// block compared.
								if (world.getBlockState(BlockPos.containing(x + i, y + j, z + k)).getBlock() == Blocks.DIAMOND_ORE
										|| world.getBlockState(BlockPos.containing(x + i, y + j, z + k)).getBlock() == Blocks.DEEPSLATE_DIAMOND_ORE
										|| world.getBlockState(BlockPos.containing(x + i, y + j, z + k)).getBlock() == Blocks.GOLD_ORE
										|| world.getBlockState(BlockPos.containing(x + i, y + j, z + k)).getBlock() == Blocks.DEEPSLATE_GOLD_ORE) {
									Found = true;
									// The break only leaves the k loop, and the j and i loops
									// carry on because k is reset for each column. Found stays
									// true, so one hit anywhere in the cube is enough.
									break;
								}
								k = k + 1;
							}
							j = j + 1;
						}
						i = i + 1;
					}
					// On a hit, the server plays the chime at the holder's block. With a null
					// player, no one is left out of hearing it. A client plays it only locally.
					// Both use volume 0.2 and pitch 3.
					if (Found) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.note_block.chime")), SoundSource.MASTER, 0.2f, 3f);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.note_block.chime")), SoundSource.MASTER, 0.2f, 3f, false);
							}
						}
						Found = false;
						// Each hit costs one food point but never goes below 0, so food 0 stays 0.
						// There is no cost when nothing is found.
						if (entity instanceof Player _player)
							_player.getFoodData().setFoodLevel(Math.max((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) - 1, 0));
					}
				}
			} else {
				// The augmented branch runs the same scan with the same chime and food cost at
				// half the interval, every 100 calls.
				if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Timer_Sonar >= 100) {
					{
						EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
						_vars.Timer_Sonar = 0;
						_vars.markSyncDirty();
					}
					// scan the blocks around the player for diamond or gold ore
					i = -3;
					Found = false;
					for (int index3 = 0; index3 < 7; index3++) {
						j = -3;
						for (int index4 = 0; index4 < 7; index4++) {
							k = -3;
							for (int index5 = 0; index5 < 7; index5++) {
								if (world.getBlockState(BlockPos.containing(x + i, y + j, z + k)).getBlock() == Blocks.DIAMOND_ORE
										|| world.getBlockState(BlockPos.containing(x + i, y + j, z + k)).getBlock() == Blocks.DEEPSLATE_DIAMOND_ORE
										|| world.getBlockState(BlockPos.containing(x + i, y + j, z + k)).getBlock() == Blocks.GOLD_ORE
										|| world.getBlockState(BlockPos.containing(x + i, y + j, z + k)).getBlock() == Blocks.DEEPSLATE_GOLD_ORE) {
									Found = true;
									break;
								}
								k = k + 1;
							}
							j = j + 1;
						}
						i = i + 1;
					}
					if (Found) {
						if (world instanceof Level _level) {
							if (!_level.isClientSide()) {
								_level.playSound(null, BlockPos.containing(x, y, z),
										BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.note_block.chime")), SoundSource.MASTER, 0.2f, 3f);
							} else {
								_level.playLocalSound(x, y, z, BuiltInRegistries.SOUND_EVENT.get(ResourceLocation.parse("block.note_block.chime")), SoundSource.MASTER, 0.2f, 3f, false);
							}
						}
						Found = false;
						if (entity instanceof Player _player)
							_player.getFoodData().setFoodLevel(Math.max((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) - 1, 0));
					}
				}
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Sonar_Card = false;
				_vars.markSyncDirty();
			}
		}
		// Night Vision II lasts 300 ticks and is added whenever it is not day, including when
		// world is not a Level. With no hasEffect guard it is re-added on each call and stays near
		// full length all night. In daytime it is no longer renewed and runs down.
		if (getItemStackFromItemStackSlot(16, itemstack).getItem() == EggocardsModItems.NIGHT_VISION_DARK_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.NightVision_Card = true;
				_vars.markSyncDirty();
			}
			if (!(world instanceof Level _lvl0 && _lvl0.isDay())) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 300, 1, false, false));
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.NightVision_Card = false;
				_vars.markSyncDirty();
			}
		}
		// This slot, like slots 18, 20 through 23, 32 through 37, 40 through 46, 48, 49, 52, 53
		// and 55, only records whether its card is present. Nothing else in this method acts on
		// those flags.
		if (getItemStackFromItemStackSlot(17, itemstack).getItem() == EggocardsModItems.CLUMSY_EGG_DARK.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.ClumsyEgg_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.ClumsyEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(18, itemstack).getItem() == EggocardsModItems.DIAMOND_STOMACH_DARK.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.DiamondStomach_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.DiamondStomach_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(19, itemstack).getItem() == EggocardsModItems.NIGHT_SHIFT_DARK.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.NightShift_Card = true;
				_vars.markSyncDirty();
			}
			if (!(entity instanceof LivingEntity _living && _living.hasEffect(MobEffects.DIG_SPEED))) {
				if (!entity.getData(EggocardsModVariables.PLAYER_VARIABLES).NaturesRhythmAugment_Active) {
					if (!(world instanceof Level _lvl0 && _lvl0.isDay())) {
						if ((world.canSeeSkyFromBelowWater(BlockPos.containing(x, y, z))) && (entity instanceof LivingEntity _entity && !_entity.level().isClientSide()))
							_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 60, 0, false, false));
					}
				} else {
					if (!(world instanceof Level _lvl0 && _lvl0.isDay())) {
						if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
							_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 60, 0, false, false));
					}
				}
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.NightShift_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(20, itemstack).getItem() == EggocardsModItems.PARASITE_EGG_DARK.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.ParasiteEgg_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.ParasiteEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(21, itemstack).getItem() == EggocardsModItems.WIND_EJECT_DARK.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.WindEject_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.WindEject_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(22, itemstack).getItem() == EggocardsModItems.METAL_EGG_DARK.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.MetalEgg_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.MetalEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(23, itemstack).getItem() == EggocardsModItems.VAMPIRE_DARK.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Vampire_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Vampire_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(32, itemstack).getItem() == EggocardsModItems.GLOWSTONE_AURA_BURNT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.GlowstoneAura_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.GlowstoneAura_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(33, itemstack).getItem() == EggocardsModItems.HOT_EGG_BURNT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.HotEgg_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.HotEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(34, itemstack).getItem() == EggocardsModItems.INFERNO_TOUCH_BURNT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.InfernoTouch_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.InfernoTouch_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(35, itemstack).getItem() == EggocardsModItems.FIRE_BREATH_BURNT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.FireBreath_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.FireBreath_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(36, itemstack).getItem() == EggocardsModItems.BASALT_EGG.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.BasaltEgg_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.BasaltEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(37, itemstack).getItem() == EggocardsModItems.SHIELD_OF_GOLD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.ShieldOfGold_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.ShieldOfGold_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(40, itemstack).getItem() == EggocardsModItems.ENDEREGG_SHIELD_REMAIN.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.EndereggShield_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.EndereggShield_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(41, itemstack).getItem() == EggocardsModItems.EGGCHEST_REMAIN.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Eggchest_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Eggchest_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(42, itemstack).getItem() == EggocardsModItems.LASER_ARROW_REMAIN.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.LaserArrow_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.LaserArrow_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(43, itemstack).getItem() == EggocardsModItems.FLY_FLY_AWAY_REMAIN.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.FlyFlyAway_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.FlyFlyAway_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(44, itemstack).getItem() == EggocardsModItems.STAR_EJECT_REMAIN.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.StarEject_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.StarEject_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(45, itemstack).getItem() == EggocardsModItems.EXCHANGE_REMAIN.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Exchange_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.Exchange_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(46, itemstack).getItem() == EggocardsModItems.VOID_REPEL_REMAIN.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.VoidRepel_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.VoidRepel_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(48, itemstack).getItem() == EggocardsModItems.WOODEN_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.WoodenEgg_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.WoodenEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(49, itemstack).getItem() == EggocardsModItems.OVERGROWN_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.OvergrownEgg_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.OvergrownEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(50, itemstack).getItem() == EggocardsModItems.SOAKED_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.SoakedEgg_Card = true;
				_vars.markSyncDirty();
			}
			// This only fires while fully under water and with neither Water Breathing nor Haste.
			// Both effects last 20 ticks, so they run out together and are added again on a later
			// call. Haste from any source, including slot 19 earlier in this same call, also
			// blocks the Water Breathing added here.
			if (entity.isUnderWater()
					&& !((entity instanceof LivingEntity _livingEntity2 && _livingEntity2.hasEffect(MobEffects.WATER_BREATHING))
							|| (entity instanceof LivingEntity _living && _living.hasEffect(MobEffects.DIG_SPEED)))) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.DIG_SPEED, 20, 1, false, false));
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 20, 1, false, false));
				// With ElementalAugment_Active, Dolphin's Grace is added for 40 ticks when it is
				// absent. It is guarded on its own and still only applies under water.
				if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).ElementalAugment_Active
						&& !((entity instanceof LivingEntity _livingEntity10 && _livingEntity10.hasEffect(MobEffects.DOLPHINS_GRACE)))) {
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 40, 1, false, false));
				}
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.SoakedEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		// WolfCard_Howled is set after the first howl and cleared only by the day branches below,
		// so the howl plays once per stretch of night.
		if (getItemStackFromItemStackSlot(51, itemstack).getItem() == EggocardsModItems.WOLF_EGG.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.WolfEgg_Card = true;
				_vars.markSyncDirty();
			}
			if (!entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SurvivorAugment_Active) {
				// Without SurvivorAugment_Active, daytime or any dimension other than the
				// Overworld clears WolfCard_Howled and gives no buffs. When world is not a Level
				// the isDay test fails, so only the dimension decides.
				if (world instanceof Level _lvl0 && _lvl0.isDay() || entity.level().dimension() != Level.OVERWORLD) {
					{
						EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
						_vars.WolfCard_Howled = false;
						_vars.markSyncDirty();
					}
				} else {
					if (!entity.getData(EggocardsModVariables.PLAYER_VARIABLES).WolfCard_Howled) {
						{
							Entity _ent = entity;
							// The howl runs as a server command sourced from the holder at
							// permission level 4. It targets @s, so only the holder hears it, one
							// block above their position at volume 0.3. It is skipped client-side
							// or when getServer returns null.
							if (!_ent.level().isClientSide() && _ent.getServer() != null)
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"/playsound entity.wolf.howl master @s ~ ~1 ~ 0.3");
						}
						{
							EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
							_vars.WolfCard_Howled = true;
							_vars.markSyncDirty();
						}
					}
					// Speed II and Strength II last 40 ticks and are added again on every call at
					// night without a hasEffect guard, so they stay topped up until daytime.
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 1, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 40, 1, false, false));
				}
			} else {
				// With SurvivorAugment_Active only daytime stops the card, and the dimension is
				// not checked. The howl and buffs therefore apply wherever isDay is false, and
				// this command adds a pitch of 0.8.
				if (world instanceof Level _lvl0 && _lvl0.isDay()) {
					{
						EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
						_vars.WolfCard_Howled = false;
						_vars.markSyncDirty();
					}
				} else {
					if (!entity.getData(EggocardsModVariables.PLAYER_VARIABLES).WolfCard_Howled) {
						{
							Entity _ent = entity;
							if (!_ent.level().isClientSide() && _ent.getServer() != null)
								_ent.getServer().getCommands().performPrefixedCommand(
										new CommandSourceStack(CommandSource.NULL, _ent.position(), _ent.getRotationVector(), _ent.level() instanceof ServerLevel _serverLevel ? _serverLevel : null, 4,
												_ent.getName().getString(), _ent.getDisplayName(), _ent.level().getServer(), _ent),
										"/playsound entity.wolf.howl master @s ~ ~1 ~ 0.3 0.8");
						}
						{
							EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
							_vars.WolfCard_Howled = true;
							_vars.markSyncDirty();
						}
					}
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SPEED, 40, 1, false, false));
					if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
						_entity.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 40, 1, false, false));
				}
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.WolfEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(52, itemstack).getItem() == EggocardsModItems.FROSTBITTEN_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.FrostbittenEgg_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.FrostbittenEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(53, itemstack).getItem() == EggocardsModItems.TURBINE_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.TurbineEgg_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.TurbineEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(54, itemstack).getItem() == EggocardsModItems.VIP_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.VipEgg_Card = true;
				_vars.markSyncDirty();
			}
			// Hero of the Village III (amplifier 2) lasts 40 ticks and is added only when the
			// holder has none.
			if (!(entity instanceof LivingEntity _living && _living.hasEffect(MobEffects.HERO_OF_THE_VILLAGE))) {
				if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
					_entity.addEffect(new MobEffectInstance(MobEffects.HERO_OF_THE_VILLAGE, 40, 2, false, false));
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.VipEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(55, itemstack).getItem() == EggocardsModItems.ASTRAL_CARD.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.AstralEgg_Card = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.AstralEgg_Card = false;
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Reads one slot of the stack's item-handler capability, queried with a null context, and
	 * returns a copy of it. Comparing or holding the result therefore leaves the stack in the slot
	 * as it was. When the stack has no handler it returns ItemStack.EMPTY, so every card check in
	 * execute fails and every flag is written false.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemStack) {
		IItemHandler itemHandler = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (itemHandler != null)
			return itemHandler.getStackInSlot(slotID).copy();
		return ItemStack.EMPTY;
	}
}
