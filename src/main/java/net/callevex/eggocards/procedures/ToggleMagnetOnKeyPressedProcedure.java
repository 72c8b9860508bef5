/*
 * Flips the player's neutral magnet card toggle on each call and marks the player variables for
 * syncing; a null entity does nothing.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.world.entity.Entity;
import net.callevex.eggocards.network.EggocardsModVariables;

public class ToggleMagnetOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		EggocardsModVariables.PlayerVariables playerVar = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
		playerVar.NeutralMagnetCardToggle = !(entity.getData(EggocardsModVariables.PLAYER_VARIABLES)).NeutralMagnetCardToggle;
		playerVar.markSyncDirty();
	}
}
