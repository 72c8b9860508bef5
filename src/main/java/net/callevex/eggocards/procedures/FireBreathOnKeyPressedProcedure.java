/*
 * Starts fire breath for an entity whose FireBreath_Card flag is set: with the cooldown at 0 it
 * sets FireBreathCard_ActiveTick to 40 and the cooldown to 200, otherwise it tells a server-side
 * player the ability is on cooldown.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.callevex.eggocards.network.EggocardsModVariables;

public class FireBreathOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).FireBreath_Card) {
			// Only an exact 0 counts as ready; a negative cooldown also blocks use.
			if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).FireBreathCard_Cooldown == 0) {
				{
					EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
					_vars.FireBreathCard_ActiveTick = 40;
					_vars.FireBreathCard_Cooldown = 200;
					_vars.markSyncDirty();
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Fire breath on cooldown."), true);
			}
		}
	}
}
