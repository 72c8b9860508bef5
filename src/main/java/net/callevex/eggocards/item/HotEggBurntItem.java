/*
 * Plain item with no behaviour of its own, only RARE rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class HotEggBurntItem extends Item {
	public HotEggBurntItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
