/*
 * Plain item that adds no behaviour and only sets EPIC rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class NaturesRhythmAugmentItem extends Item {
	public NaturesRhythmAugmentItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
