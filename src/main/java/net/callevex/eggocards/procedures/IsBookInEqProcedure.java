/*
 * Once a second, checks the player's inventory for the book and augments items and turns off
 * effects that depend on a missing item. Without the book, every card flag is cleared. Without the
 * augments item, the seven augment flags are cleared. If the all-augments bonus was active, the
 * max-health modifier is removed, 1 damage is dealt and the bonus flag is reset, matching the
 * removal in EggersAugmentsItemInInventoryTickProcedure.
 */
package net.callevex.eggocards.procedures;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.callevex.eggocards.init.EggocardsModItems;
import net.callevex.eggocards.network.EggocardsModVariables;

@EventBusSubscriber
public class IsBookInEqProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity());
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * A non-player entity counts as holding neither item, so both clearing blocks run for it.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// Runs on ticks 0, 20, 40 and so on of the entity's tickCount. An item removed between
		// checks keeps its effects for up to 19 more ticks.
		if (entity.tickCount % 20 == 0) {
			// The new ItemStack only serves as an item template. The match is by item alone, so
			// count and components do not matter.
			if (!(hasEntityInInventory(entity, new ItemStack(EggocardsModItems.EGGERS_BOOK.get())))) {
				{
					// All card flags are reset together. A new card flag must be added to this
					// block, or it stays on after the book is gone.
					EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
					_vars.AntiFarmTrampleCard = false;
					_vars.WindEject_Card = false;
					_vars.Vampire_Card = false;
					_vars.MetalEgg_Card = false;
					_vars.DiamondStomach_Card = false;
					_vars.ClumsyEgg_Card = false;
					_vars.ParasiteEgg_Card = false;
					_vars.GlowstoneAura_Card = false;
					_vars.HotEgg_Card = false;
					_vars.BasaltEgg_Card = false;
					_vars.ShieldOfGold_Card = false;
					_vars.InfernoTouch_Card = false;
					_vars.FireBreath_Card = false;
					_vars.FireBreath_Card = false;
					_vars.EndereggShield_Card = false;
					_vars.VoidRepel_Card = false;
					_vars.Exchange_Card = false;
					_vars.FlyFlyAway_Card = false;
					_vars.StarEject_Card = false;
					_vars.IsStarWindEjectCombined = false;
					_vars.Eggchest_Card = false;
					_vars.LaserArrow_Card = false;
					_vars.VoidRepelling = false;
					_vars.LaserArrow_Card = false;
					_vars.FastEgg_Card = false;
					_vars.EggArmor_Card = false;
					_vars.Strength_Card = false;
					_vars.LaserArrow_Card = false;
					_vars.Photosynth_Card = false;
					_vars.Magnet_Card = false;
					_vars.Coward_Card = false;
					_vars.Sonar_Card = false;
					_vars.NightVision_Card = false;
					_vars.NightShift_Card = false;
					_vars.WoodenEgg_Card = false;
					_vars.OvergrownEgg_Card = false;
					_vars.SoakedEgg_Card = false;
					_vars.WolfEgg_Card = false;
					_vars.FrostbittenEgg_Card = false;
					_vars.TurbineEgg_Card = false;

					_vars.VipEgg_Card = false;
					_vars.AstralEgg_Card = false;
					_vars.markSyncDirty();
				}
			}
			// This check is independent of the book check, and both can run in the same call.
			if (!(hasEntityInInventory(entity, new ItemStack(EggocardsModItems.EGGERS_AUGMENTS.get())))) {
				{
					EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
					_vars.MomentumAugment_Active = false;
					_vars.SensesAugment_Active = false;
					_vars.PredatorAugment_Active = false;
					_vars.NaturesRhythmAugment_Active = false;
					_vars.ElementalAugment_Active = false;
					_vars.TricksterAugment_Active = false;
					_vars.SurvivorAugment_Active = false;
					_vars.markSyncDirty();
				}
				// The bonus is removed by the same modifier id that the augments procedure adds.
				if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).AllAugmentsBonus) {
					if (entity instanceof LivingEntity _entity)
						_entity.getAttribute(Attributes.MAX_HEALTH).removeModifier(ResourceLocation.parse("eggocards" + ":" + "jajkowiecejzycia"));
					// The damage command runs only on the server, with the entity as @s.
					if (!entity.level().isClientSide() && entity.getServer() != null)
						entity.getServer().getCommands().performPrefixedCommand(
								new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
										entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
								"damage @s 1");
					{
						EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
						_vars.AllAugmentsBonus = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Scans the whole player inventory for any non-empty stack of the same item. Any entity that
	 * is not a Player gives false.
	 */
	private static boolean hasEntityInInventory(Entity entity, ItemStack itemstack) {
		if (entity instanceof Player p)
			return p.getInventory().contains((stackToMatch) -> {
				return !stackToMatch.isEmpty() && ItemStack.isSameItem(stackToMatch, itemstack);
			});

		return false;
	}
}
