/*
 * Registers the layer definitions of the card shredder and reggconstructor models, on the client
 * only, mapping each model's layer location to the method that builds its mesh so the renderer can
 * bake those layers.
 */
package net.callevex.eggocards.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.callevex.eggocards.client.model.ModelCardShredder_Converted;
import net.callevex.eggocards.client.model.ModelReggconstructor;

@EventBusSubscriber(Dist.CLIENT)
public class EggocardsModModels {
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		event.registerLayerDefinition(ModelReggconstructor.LAYER_LOCATION, ModelReggconstructor::createBodyLayer);
		event.registerLayerDefinition(ModelCardShredder_Converted.LAYER_LOCATION, ModelCardShredder_Converted::createBodyLayer);
	}
}
