/*
 * A plain block with destroy time 1 and blast resistance 10 that does not occlude neighbouring
 * faces.
 */
package net.callevex.eggocards.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CardStandBlock extends Block {
	public CardStandBlock() {
		super(BlockBehaviour.Properties.of().strength(1f, 10f).noOcclusion());
	}
}
