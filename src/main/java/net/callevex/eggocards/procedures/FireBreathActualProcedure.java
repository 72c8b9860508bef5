/*
 * On every post-tick of a player, counts down the fire-breath cooldown and active-tick values,
 * each only while it is above zero. While the active counter is above zero at the start of the
 * tick, it draws a line of flame particles from about head height along the look direction. It
 * also hurts and ignites entities near five points on that same line. The public execute runs the
 * same step without an event.
 */
package net.callevex.eggocards.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.callevex.eggocards.network.EggocardsModVariables;

@EventBusSubscriber
public class FireBreathActualProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double range = 0;
		// Decrements only while positive, so the cooldown settles at 0 and never goes negative
		// here.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).FireBreathCard_Cooldown > 0) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.FireBreathCard_Cooldown = entity.getData(EggocardsModVariables.PLAYER_VARIABLES).FireBreathCard_Cooldown - 1;
				_vars.markSyncDirty();
			}
		}
		// The burn runs on each tick whose counter starts above zero, so a value of N gives N
		// ticks of fire breath.
		if (entity.getData(EggocardsModVariables.PLAYER_VARIABLES).FireBreathCard_ActiveTick > 0) {
			{
				EggocardsModVariables.PlayerVariables _vars = entity.getData(EggocardsModVariables.PLAYER_VARIABLES);
				_vars.FireBreathCard_ActiveTick = entity.getData(EggocardsModVariables.PLAYER_VARIABLES).FireBreathCard_ActiveTick - 1;
				_vars.markSyncDirty();
			}
			// Flame particles along the look direction, 0.2 blocks apart
			for (int index0 = 0; index0 < 25; index0++) {
				range = range + 0.2;

				// Particles are only sent through a ServerLevel, so a client-side call draws
				// nothing here.
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.FLAME, entity.getX() + (entity.getLookAngle().x * range), (entity.getY() + 1.4) + (entity.getLookAngle().y * range),
							entity.getZ() + (entity.getLookAngle().z * range), 2, 0.1, 0.1, 0.1, 0);
			}
			// The reset makes the damage points start again at the entity: 1, 2, 3, 4, 5 blocks
			// out.
			range = 0;
			// Burn everything (except the breather) at each of 5 points along the look direction
			for (int index1 = 0; index1 < 5; index1++) {
				range = range + 1;

				final double x = entity.getX() + (entity.getLookAngle().x * range);
				final double y = (entity.getY() + 1.4) + (entity.getLookAngle().y * range);
				final double z = entity.getZ() + (entity.getLookAngle().z * range);
				final Vec3 _center = new Vec3(x, y, z);
				// Each search box is a 1x1x1 cube centred on the point, inflated by 0.5 on each
				// side. Looking along +x, the centres lie at x+1 to x+5 at eye offset 1.4, so
				// neighbouring cubes touch and a wide entity can be found at more than one point
				// in the same tick. Sorting by distance only sets the order of hits.
				List<Entity> _entfound = world.getEntitiesOfClass(Entity.class, new AABB(_center, _center).inflate(0.5), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.distanceToSqr(_center))).toList();
				for (Entity entityiterator : _entfound) {
					// The breather is skipped so it never burns itself.
					if (!(entityiterator == entity)) {
						// Each hit deals 2.5 in-fire damage and sets the target on fire for 2
						// seconds.
						entityiterator.hurt(new DamageSource(world.holderOrThrow(DamageTypes.IN_FIRE)), (float) 2.5);
						entityiterator.igniteForSeconds(2);
					}
				}
			}
		}
	}
}
