/*
 * Mirrors which augment items sit in the fixed slots of a container item into per-entity flags,
 * then grants or revokes a one-time max-health bonus. Each call reads slots 0 to 6 of the stack's
 * item handler in order and sets the matching flag to true or false. It then compares the seven
 * flags with AllAugmentsBonus, which records whether the +10 max-health modifier is applied.
 * Because of that, the modifier, sound and damage happen only when the all-augments state changes,
 * not on every call.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.callevex.eggocards.init.EggocardsModItems;
import net.callevex.eggocards.network.EggocardsModVariables;

public class EggersAugmentsItemInInventoryTickProcedure {
	/**
	 * A null entity returns at once. If the stack has no item handler capability, every slot read
	 * gives EMPTY, so all seven flags are written false.
	 */
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;

		// Slot positions are fixed: only slot 0 counts for the senses augment, and the same item
		// in another slot leaves this flag false. Every branch writes the flag both ways, so
		// taking an item out clears its flag on the next call.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == EggocardsModItems.SENSES_AUGMENT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.SensesAugment_Active = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.SensesAugment_Active = false;
				_vars.markSyncDirty();
			}
		}
		// Same pattern for slot 1; slots 2 to 6 below follow it with their own augments and flags.
		if (getItemStackFromItemStackSlot(1, itemstack).getItem() == EggocardsModItems.MOMENTUM_AUGMENT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.MomentumAugment_Active = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.MomentumAugment_Active = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(2, itemstack).getItem() == EggocardsModItems.PREDATOR_AUGMENT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.PredatorAugment_Active = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.PredatorAugment_Active = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(3, itemstack).getItem() == EggocardsModItems.NATURES_RHYTHM_AUGMENT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.NaturesRhythmAugment_Active = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.NaturesRhythmAugment_Active = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(4, itemstack).getItem() == EggocardsModItems.ELEMENTAL_AUGMENT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.ElementalAugment_Active = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.ElementalAugment_Active = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(5, itemstack).getItem() == EggocardsModItems.TRICKSTER_AUGMENT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.TricksterAugment_Active = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.TricksterAugment_Active = false;
				_vars.markSyncDirty();
			}
		}
		if (getItemStackFromItemStackSlot(6, itemstack).getItem() == EggocardsModItems.SURVIVOR_AUGMENT.get()) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.SurvivorAugment_Active = true;
				_vars.markSyncDirty();
			}
		} else {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.SurvivorAugment_Active = false;
				_vars.markSyncDirty();
			}
		}
		// The seven flags were just written from slots 0 to 6, so this holds only when every slot
		// holds its expected augment at this moment.
		if ((entity.getData(EggocardsModVariables.PLAYER_VARIABLES).MomentumAugment_Active) && (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SensesAugment_Active)
				&& (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SurvivorAugment_Active) && (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).ElementalAugment_Active)
				&& (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).TricksterAugment_Active) && (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).PredatorAugment_Active)
				&& (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).NaturesRhythmAugment_Active)) {
			// AllAugmentsBonus makes the modifier and sound run once when the set is completed,
			// rather than on every tick while it stays complete.
			if (!(entity.getData(EggocardsModVariables.PLAYER_VARIABLES).AllAugmentsBonus)) {
				if (entity instanceof LivingEntity _entity) {
					AttributeInstance _ins = _entity.getAttribute(Attributes.MAX_HEALTH);
					// ADD_VALUE adds 10 to max health, e.g. a base of 20 becomes 30. The same id
					// is used to remove it below and in IsBookInEqProcedure, so the id must stay
					// identical in all three places.
					AttributeModifier _modifier = new AttributeModifier(ResourceLocation.parse("eggocards" + ":" + "jajkowiecejzycia"), 10, AttributeModifier.Operation.ADD_VALUE);
					// The id check stops a second add when a modifier with this id is already
					// present even though the flag was false.
					if (!_ins.hasModifier(_modifier.id()))
						_ins.addPermanentModifier(_modifier);
				}
				// Commands run only on the server. The source uses permission level 4 and the
				// entity as executor, so @s resolves to this entity.
				if (!entity.level().isClientSide() && entity.getServer() != null)
					entity.getServer().getCommands().performPrefixedCommand(
							new CommandSourceStack(CommandSource.NULL, entity.position(), entity.getRotationVector(), entity.level() instanceof ServerLevel _level ? _level : null, 4,
									entity.getName().getString(), entity.getDisplayName(), entity.level().getServer(), entity),
							"/playsound item.armor.equip_chain master @s ~ ~1 ~ 0.5 0.3");
				{
					EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
					_vars.AllAugmentsBonus = true;
					_vars.markSyncDirty();
				}
			}
		} else {
			// Losing any augment while the bonus is active reverses it: the modifier is removed by
			// id, the damage command deals 1, and the flag is cleared so this runs once.
			if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).AllAugmentsBonus) {
				if (entity instanceof LivingEntity _entity)
					_entity.getAttribute(Attributes.MAX_HEALTH).removeModifier(ResourceLocation.parse("eggocards" + ":" + "jajkowiecejzycia"));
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

	/**
	 * Returns a copy of the stack in the given slot of the item's handler capability, with the
	 * double index cast to int. It gives ItemStack.EMPTY when the stack has no handler.
	 */
	private static ItemStack getItemStackFromItemStackSlot(double slotID, ItemStack itemstack) {
		ItemStack retval = ItemStack.EMPTY;
		{
			IItemHandler _ihForGet = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForGet != null)
				retval = _ihForGet.getStackInSlot((int) slotID).copy();
		}
		return retval;
	}
}
