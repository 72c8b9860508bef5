package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Plain item with no behaviour of its own; rare rarity sets its name colour.
 */
public class EndereggShieldRemainItem extends Item {
	public EndereggShieldRemainItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
