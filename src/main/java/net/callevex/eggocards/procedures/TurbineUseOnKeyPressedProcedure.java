/*
 * Launches the player along their look direction when the turbine card flag is set, the cooldown
 * timer is 0 and they have at least 3 food points. A successful use costs 3 food and sets the
 * cooldown to 100, or to 80 when the momentum augment is active. Otherwise an action-bar message
 * gives the reason.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.callevex.eggocards.network.EggocardsModVariables;

public class TurbineUseOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity.getData(EggocardsModVariables.PLAYER_VARIABLES)).TurbineEgg_Card) {
			if ((entity.getData(EggocardsModVariables.PLAYER_VARIABLES)).TurbineCard_Timer == 0) {
				// Non-player entities count as 0 food and so always fail this check.
				if ((entity instanceof Player ? ((Player) entity).getFoodData().getFoodLevel() : 0) >= 3) {
					{
						Vec3 _forward = entity.getLookAngle();
						// Velocity is the look vector times 2.5 plus 0.3 upward, e.g. looking
						// level gives a horizontal speed of 2.5 and a vertical push of 0.3.
						double _velX = _forward.x * 2.5;
						double _velY = _forward.y * 2.5 + 0.3;
						double _velZ = _forward.z * 2.5;
						entity.setDeltaMovement(new Vec3(_velX, _velY, _velZ));
						// hasImpulse flags the new motion to be sent to the client.
						entity.hasImpulse = true;
					}
					if (entity instanceof Player _player)
						_player.getFoodData().setFoodLevel(((entity instanceof Player _plr ? _plr.getFoodData().getFoodLevel() : 0) - 3));
					if (!(entity.getData(EggocardsModVariables.PLAYER_VARIABLES)).MomentumAugment_Active) {
						EggocardsModVariables.PlayerVariables playerVar = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
						playerVar.TurbineCard_Timer = 100;
						playerVar.markSyncDirty();
					} else {
						EggocardsModVariables.PlayerVariables playerVar = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
						playerVar.TurbineCard_Timer = 80;
						playerVar.markSyncDirty();
					}
				} else {
					// Refusal messages are sent only from the server side, as action-bar text.
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("Too hungy to turbine."), true);
				}
			} else {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("Turbine on cooldown."), true);
			}
		}
	}
}
