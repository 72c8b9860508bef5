/*
 * A plain item with no behavior of its own, set to epic rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class RemainCardDustItem extends Item {
	public RemainCardDustItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
