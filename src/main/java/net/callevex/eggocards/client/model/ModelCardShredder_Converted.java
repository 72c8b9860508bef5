/*
 * Builds the card shredder's model layer on a 64 by 64 texture. It has a 16 by 10 by 16 part named
 * base and a 12 by 4 by 4 part named blades. The renderer looks up blades by that exact name to
 * spin it.
 */
package net.callevex.eggocards.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;

public class ModelCardShredder_Converted {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("eggocards", "model_card_shredder_converted"), "main");

	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition partdefinition = meshdefinition.getRoot();
		// With offset 24, the box from -10 to 0 spans y 14 to 24 in model space, where y grows
		// downward.
		partdefinition.addOrReplaceChild("base", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -10.0F, -8.0F, 16.0F, 10.0F, 16.0F), PartPose.offset(0.0F, 24.0F, 0.0F));
		// The texture offset v 26 starts right below the base's UV block, whose height is depth 16
		// plus height 10. Offset 12 puts the blades at y 10 to 14, resting on the base's top.
		partdefinition.addOrReplaceChild("blades", CubeListBuilder.create().texOffs(0, 26).addBox(-6.0F, -2.0F, -2.0F, 12.0F, 4.0F, 4.0F), PartPose.offset(0.0F, 12.0F, 0.0F));
		return LayerDefinition.create(meshdefinition, 64, 64);
	}
}
