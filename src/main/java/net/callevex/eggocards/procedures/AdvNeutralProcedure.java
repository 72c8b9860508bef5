/*
 * Once per second for each player, checks groups of card or augment flags in the player's attached
 * variables and grants the matching advancement when every flag in a group is true. Each group
 * maps to one advancement id. Granting means awarding all of that advancement's remaining
 * criteria, and it is skipped when the server has no such advancement or it is already done. After
 * the four card-set groups, a nested check grants the all-cards advancement once those four are
 * complete, and two more groups follow for special eggs and augments. Advancements are granted
 * only to server players, since awarding goes through the server-side player's advancement
 * tracker.
 */
package net.callevex.eggocards.procedures;

import javax.annotation.Nullable;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.callevex.eggocards.network.EggocardsModVariables;

@EventBusSubscriber
public class AdvNeutralProcedure {
	/**
	 * Runs after each player tick and passes the event's player on as the entity.
	 */
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	/**
	 * Entry for callers that have no event; it passes null, and the private overload never reads
	 * the event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Skips 19 of every 20 ticks so the checks run about once a second, so tickCount 40 goes
		// on and 41 returns.
		if (!(entity.tickCount % 20 == 0))
			return;
		// Neutral set: all eight flags must be true, and the && chain stops at the first false
		// one.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).FastEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).EggArmor_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Strength_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Photosynth_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Magnet_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).AntiFarmTrampleCard
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Coward_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Sonar_Card) {
			if (entity instanceof ServerPlayer _player) {
				// Looked up by id on every pass; a null holder means the server has no advancement
				// with this id, so nothing is granted.
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("eggocards:neutral_cards_adv"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					// Awarding every remaining criterion completes the advancement whatever
					// criteria it defines, and the isDone check keeps later passes from repeating
					// the work.
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// Dark set: eight flags with the same grant pattern and its own advancement id.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).NightVision_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).ClumsyEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).DiamondStomach_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).NightShift_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).ParasiteEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).WindEject_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).MetalEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Vampire_Card) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("eggocards:dark_cards_adv"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// Burnt set: six flags.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).GlowstoneAura_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).HotEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).InfernoTouch_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).FireBreath_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).BasaltEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).ShieldOfGold_Card) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("eggocards:burnt_cards_adv"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// Remain set: seven flags.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).EndereggShield_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Eggchest_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).LaserArrow_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).FlyFlyAway_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).StarEject_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).Exchange_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).VoidRepel_Card) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("eggocards:remain_cards_adv"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// All-cards advancement: each nested test needs the previous set's advancement to be done,
		// in the order neutral, dark, burnt, remain. The four set grants above run first in the
		// same pass, so finishing the last set and earning the all-cards advancement can happen on
		// the same tick.
		if (entity instanceof ServerPlayer _player && _player.level() instanceof ServerLevel
				&& _player.getAdvancements().getOrStartProgress(_player.server.getAdvancements().get(ResourceLocation.parse("eggocards:neutral_cards_adv"))).isDone()) {
			if (entity instanceof ServerPlayer _player1 && _player1.level() instanceof ServerLevel
					&& _player1.getAdvancements().getOrStartProgress(_player1.server.getAdvancements().get(ResourceLocation.parse("eggocards:dark_cards_adv"))).isDone()) {
				if (entity instanceof ServerPlayer _player2 && _player2.level() instanceof ServerLevel
						&& _player2.getAdvancements().getOrStartProgress(_player2.server.getAdvancements().get(ResourceLocation.parse("eggocards:burnt_cards_adv"))).isDone()) {
					if (entity instanceof ServerPlayer _player3 && _player3.level() instanceof ServerLevel
							&& _player3.getAdvancements().getOrStartProgress(_player3.server.getAdvancements().get(ResourceLocation.parse("eggocards:remain_cards_adv"))).isDone()) {
						if (entity instanceof ServerPlayer _player4) {
							// Granted the same way as the set advancements, only after all four
							// nested tests pass.
							AdvancementHolder _adv = _player4.server.getAdvancements().get(ResourceLocation.parse("eggocards:all_cards_adv"));
							if (_adv != null) {
								AdvancementProgress _ap = _player4.getAdvancements().getOrStartProgress(_adv);
								if (!_ap.isDone()) {
									for (String criteria : _ap.getRemainingCriteria())
										_player4.getAdvancements().award(_adv, criteria);
								}
							}
						}
					}
				}
			}
		}
		// Eight special egg flags grant a separate advancement that the all-cards check does not
		// depend on.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).WoodenEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).OvergrownEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SoakedEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).WolfEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).FrostbittenEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).TurbineEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).VipEgg_Card
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).AstralEgg_Card) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("eggocards:special_needs"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
		// This group reads the Active flags, not card ownership, so all seven augments must be
		// active at the moment a check runs.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).MomentumAugment_Active
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SensesAugment_Active
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).PredatorAugment_Active
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).NaturesRhythmAugment_Active
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).ElementalAugment_Active
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).TricksterAugment_Active
				&& entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SurvivorAugment_Active) {
			if (entity instanceof ServerPlayer _player) {
				AdvancementHolder _adv = _player.server.getAdvancements().get(ResourceLocation.parse("eggocards:all_augments"));
				if (_adv != null) {
					AdvancementProgress _ap = _player.getAdvancements().getOrStartProgress(_adv);
					if (!_ap.isDone()) {
						for (String criteria : _ap.getRemainingCriteria())
							_player.getAdvancements().award(_adv, criteria);
					}
				}
			}
		}
	}
}
