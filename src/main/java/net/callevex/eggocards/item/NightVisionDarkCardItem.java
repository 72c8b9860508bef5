/*
 * Plain item that adds no behaviour and only sets UNCOMMON rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class NightVisionDarkCardItem extends Item {
	public NightVisionDarkCardItem() {
		super(new Item.Properties().rarity(Rarity.UNCOMMON));
	}
}
