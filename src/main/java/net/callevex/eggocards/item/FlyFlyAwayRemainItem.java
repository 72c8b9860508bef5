/*
 * Plain item whose only setting is RARE rarity; it adds no behaviour.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class FlyFlyAwayRemainItem extends Item {
	public FlyFlyAwayRemainItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
