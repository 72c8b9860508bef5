/*
 * Checks that each machine's moving model part animates only while its running flag is set. It
 * renders the block twice, one tick apart, at partial tick 0.25, and compares the part's xRot.
 * While running the two rotations differ; while idle both are zero.
 */
package net.callevex.eggocards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.callevex.eggocards.block.CardShredderBlock;
import net.callevex.eggocards.block.ReggconstructorBlock;
import net.callevex.eggocards.client.model.ModelCardShredder_Converted;
import net.callevex.eggocards.client.model.ModelReggconstructor;
import net.callevex.eggocards.init.EggocardsModBlocks;
import org.junit.jupiter.api.Test;
import standin.Host;

class ClientRenderTest extends ModTestBase {
	private float[] twoRenders(BlockPos pos, ModelLayerLocation layer, String part) {
		// The part is fetched once, before rendering, so each render's pose is read from the same
		// ModelPart.
		ModelPart moving = Host.BAKED.get(layer).getChild(part);
		Host.render(pos, 0.25F);
		// Copied into a float before the next render overwrites xRot.
		float first = moving.xRot;
		Host.tick(1);
		Host.render(pos, 0.25F);
		return new float[] {first, moving.xRot};
	}

	private void check(net.minecraft.world.level.block.Block block, BooleanProperty running, ModelLayerLocation layer, String part) {
		BlockPos pos = new BlockPos(0, 80, 10);
		level.setBlock(pos, block.defaultBlockState().setValue(running, true), 3);
		float[] rotations = twoRenders(pos, layer, part);
		assertNotEquals(rotations[0], rotations[1]);
		// The default state has the flag false, so the part should stay at rest.
		level.setBlock(pos, block.defaultBlockState(), 3);
		rotations = twoRenders(pos, layer, part);
		assertEquals(0, rotations[0]);
		assertEquals(0, rotations[1]);
	}

	@Test
	void theShredderTurnsItsBladesOnlyWhileShredding() {
		check(EggocardsModBlocks.CARD_SHREDDER.get(), CardShredderBlock.SHREDDING, ModelCardShredder_Converted.LAYER_LOCATION, "blades");
	}

	@Test
	void theConstructorTurnsItsGearsOnlyWhileConstructing() {
		// "gears" is the child name that ModelReggconstructor.createBodyLayer defines.
		check(EggocardsModBlocks.REGGCONSTRUCTOR.get(), ReggconstructorBlock.CONSTRUCTING, ModelReggconstructor.LAYER_LOCATION, "gears");
	}
}
