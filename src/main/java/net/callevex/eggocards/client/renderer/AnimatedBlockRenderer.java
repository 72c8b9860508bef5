/*
 * Renders a baked model layer for a block entity. One named child part turns around its X axis
 * while a predicate on the block state holds. The pose is centred on the block, turned to the
 * HORIZONTAL_FACING value and flipped. The whole model is then drawn with the given texture in the
 * entity cutout render type.
 */
package net.callevex.eggocards.client.renderer;

import java.util.function.Predicate;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class AnimatedBlockRenderer<T extends BlockEntity> implements BlockEntityRenderer<T> {
	private final ModelPart root;
	private final ModelPart movingPart;
	private final ResourceLocation texture;
	private final Predicate<BlockState> playbackCondition;

	public AnimatedBlockRenderer(BlockEntityRendererProvider.Context context, ModelLayerLocation layer, String movingPart, String texture, Predicate<BlockState> playbackCondition) {
		this.root = context.bakeLayer(layer);
		// getChild throws if the layer has no part of this name, so the name passed in must match
		// the model definition.
		this.movingPart = this.root.getChild(movingPart);
		this.texture = ResourceLocation.parse(texture);
		this.playbackCondition = playbackCondition;
	}

	@Override
	public void render(T blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
		BlockState state = blockEntity.getBlockState();
		// The angle grows by 0.5 radians per game tick, about one turn every 12.6 ticks. When the
		// predicate is false the part is set back to 0.
		this.movingPart.xRot = this.playbackCondition.test(state) ? (blockEntity.getLevel().getGameTime() + partialTick) * 0.5F : 0;
		poseStack.pushPose();
		// Moving up 1.5 blocks and then scaling X and Y by -1 maps model space, in sixteenths,
		// onto the block. A model y of 24 lands at block height 0 and 8 lands at 1.
		poseStack.translate(0.5, 1.5, 0.5);
		// getValue throws for states without HORIZONTAL_FACING, so this renderer only works for
		// blocks that have that property.
		poseStack.mulPose(Axis.YP.rotationDegrees(-state.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot()));
		poseStack.scale(-1, -1, 1);
		this.root.render(poseStack, bufferSource.getBuffer(RenderType.entityCutout(this.texture)), packedLight, packedOverlay);
		poseStack.popPose();
	}
}
