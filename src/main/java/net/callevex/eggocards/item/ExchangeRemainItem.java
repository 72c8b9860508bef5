package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Plain item with no behaviour; rare rarity only sets its name colour.
 */
public class ExchangeRemainItem extends Item {
	public ExchangeRemainItem() {
		super(new Item.Properties().rarity(Rarity.RARE));
	}
}
