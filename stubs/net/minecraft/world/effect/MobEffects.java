// Stand-in for Minecraft: the effects that the mod names.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed");
	public static final Holder<MobEffect> DIG_SPEED = register("haste");
	public static final Holder<MobEffect> DAMAGE_BOOST = register("strength");
	public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance");
	public static final Holder<MobEffect> WATER_BREATHING = register("water_breathing");
	public static final Holder<MobEffect> NIGHT_VISION = register("night_vision");
	public static final Holder<MobEffect> DOLPHINS_GRACE = register("dolphins_grace");
	public static final Holder<MobEffect> HERO_OF_THE_VILLAGE = register("hero_of_the_village");

	/**
	 * Builds holders without registering them, unlike Minecraft, which registers each effect.
	 */
	private static Holder<MobEffect> register(String id) { return new Holder.Reference<>(ResourceKey.create(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("mob_effect")), ResourceLocation.withDefaultNamespace(id)), new MobEffect()); }
}
