/*
 * Plain item with no behaviour of its own, only RARE rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FireBreathBurntItem extends Item {
	public FireBreathBurntItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
