/*
 * Plain item with no behaviour of its own; rare rarity sets its name colour.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class AloneattheeggRemainItem extends Item {
	public AloneattheeggRemainItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
