/*
 * Returns 1 while the entity is a player whose open container menu is an EggersAugmenterGuiMenu,
 * otherwise 0, including for null or non-player entities.
 */
package net.callevex.eggocards.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.callevex.eggocards.world.inventory.EggersAugmenterGuiMenu;

public class EggersAugmentsPropertyValueProviderProcedure {
	public static double execute(Entity entity) {
		if (entity == null)
			return 0;
		// Non-players map to null here, and null is never an instance of the menu class.
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof EggersAugmenterGuiMenu)) {
			return 1;
		}
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof EggersAugmenterGuiMenu)) {
			return 0;
		}
		return 0;
	}
}
