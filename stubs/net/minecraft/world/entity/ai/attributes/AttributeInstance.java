// Stand-in for Minecraft: base value plus added modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
	private final double base;
	private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();
	public AttributeInstance(Holder<Attribute> attribute) { base = attribute.value().getDefaultValue(); }
	public boolean hasModifier(ResourceLocation id) { return modifiers.containsKey(id); }
	public void addPermanentModifier(AttributeModifier modifier) { if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied"); }
	public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }
	/**
	 * Sums every modifier amount onto the base whatever its operation; Minecraft also applies
	 * multiplier operations and clamps to the attribute's range.
	 */
	public double getValue() { return base + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum(); }
}
