// Stand-in for Minecraft: a part with its rotation and children; nothing is drawn.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.Map;

public final class ModelPart {
	private final Map<String, ModelPart> children;
	public float xRot, yRot, zRot;
	public ModelPart(Map<String, ModelPart> children) { this.children = children; }
	public ModelPart getChild(String name) { return children.get(name); }
	public void render(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay) { }
}
