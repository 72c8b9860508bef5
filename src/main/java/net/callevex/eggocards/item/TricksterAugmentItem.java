/*
 * Plain item that adds no behaviour and only sets EPIC rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class TricksterAugmentItem extends Item {
	public TricksterAugmentItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
