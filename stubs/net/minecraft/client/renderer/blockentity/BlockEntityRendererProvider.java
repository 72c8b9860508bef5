// Stand-in for Minecraft.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.level.block.entity.BlockEntity;
import standin.Host;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
	BlockEntityRenderer<T> create(Context context);

	class Context {
		/**
		 * Bakes through Host, not through Minecraft's entity model set.
		 */
		public ModelPart bakeLayer(ModelLayerLocation layer) { return Host.bake(layer); }
	}
}
