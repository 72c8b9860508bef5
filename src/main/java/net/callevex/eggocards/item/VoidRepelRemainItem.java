/*
 * Plain item with no behaviour of its own, only RARE rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class VoidRepelRemainItem extends Item {
	public VoidRepelRemainItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
