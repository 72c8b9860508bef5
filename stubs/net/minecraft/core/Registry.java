// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> extends Iterable<T> {
	T get(ResourceLocation id);

	ResourceLocation getKey(T value);

	void register(ResourceLocation id, T value);
}
