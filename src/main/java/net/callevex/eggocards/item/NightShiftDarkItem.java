/*
 * Plain item that adds no behaviour and only sets UNCOMMON rarity.
 */
package net.callevex.eggocards.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class NightShiftDarkItem extends Item {
	public NightShiftDarkItem() {
		super(new Item.Properties().rarity(Rarity.UNCOMMON));
	}
}
