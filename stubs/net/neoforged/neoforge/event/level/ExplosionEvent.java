// Stand-in for NeoForge.
package net.neoforged.neoforge.event.level;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class ExplosionEvent extends Event {
	private final Level level;
	/**
	 * The explosion is dropped; NeoForge exposes it through getExplosion().
	 */
	protected ExplosionEvent(Level level, Explosion explosion) { this.level = level; }
	public Level getLevel() { return level; }

	public static class Detonate extends ExplosionEvent {
		private final List<Entity> entityList;
		public Detonate(Level level, Explosion explosion, List<Entity> entityList) { super(level, explosion); this.entityList = entityList; }
		public List<Entity> getAffectedEntities() { return entityList; }
	}
}
