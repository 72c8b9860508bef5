// Stand-in for Minecraft.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AdvancementProgress {
	private final Set<String> remaining;
	/**
	 * Unlike Minecraft, built from a plain criterion-name set.
	 */
	public AdvancementProgress(Set<String> criteria) { remaining = new HashSet<>(criteria); }
	public boolean isDone() { return remaining.isEmpty(); }
	public Iterable<String> getRemainingCriteria() { return new ArrayList<>(remaining); }
	public boolean grantProgress(String criterion) { return remaining.remove(criterion); }
}
