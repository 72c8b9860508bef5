/*
 * Returns true only when the entity's player variables have all seven augment flags set; a null
 * entity gives false.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.world.entity.Entity;
import net.callevex.eggocards.network.EggocardsModVariables;

public class EggersAugmenterUpgradedProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The && chain stops at the first inactive flag. The attachment is fetched again for each
		// flag that gets checked.
		if (((entity.getData(EggocardsModVariables.PLAYER_VARIABLES).PredatorAugment_Active) && (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).NaturesRhythmAugment_Active)
				&& (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).MomentumAugment_Active) && (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SensesAugment_Active)
				&& (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).ElementalAugment_Active) && (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).TricksterAugment_Active)
				&& (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).SurvivorAugment_Active))) {
			return true;
		}
		return false;
	}
}
