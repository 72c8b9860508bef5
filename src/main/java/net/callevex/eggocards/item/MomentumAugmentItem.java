/*
 * Plain item with no behaviour of its own, only EPIC rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MomentumAugmentItem extends Item {
	public MomentumAugmentItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
