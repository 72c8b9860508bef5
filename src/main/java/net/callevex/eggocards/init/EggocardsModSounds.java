/*
 * Declares three sound events in the eggocards namespace through a deferred register; the holders
 * only resolve once REGISTRY is added to the mod event bus and registration runs.
 */
package net.callevex.eggocards.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class EggocardsModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(Registries.SOUND_EVENT, "eggocards");
	/**
	 * Registry name and location share one path, so the id is eggocards:openpack; variable range
	 * lets hearing distance scale with volume.
	 */
	public static final DeferredHolder<SoundEvent, SoundEvent> OPENPACK = REGISTRY.register("openpack", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("eggocards", "openpack")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHREDDING = REGISTRY.register("shredding", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("eggocards", "shredding")));
	public static final DeferredHolder<SoundEvent, SoundEvent> SHREDDINGMONO = REGISTRY.register("shreddingmono", () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("eggocards", "shreddingmono")));
}
