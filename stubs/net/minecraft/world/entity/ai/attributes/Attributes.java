// Stand-in for Minecraft.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
	/**
	 * Minecraft declares many more attributes.
	 */
	public static final Holder<Attribute> MAX_HEALTH = new Holder.Reference<>(ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("attribute")), ResourceLocation.withDefaultNamespace("generic.max_health")), new Attribute(20));
}
