// Stand-in for Minecraft.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item;
	public ItemEntity(Level level, double x, double y, double z, ItemStack item) { super(level); setPos(x, y, z); this.item = item; width = height = 0.25F; }
	public ItemStack getItem() { return item; }
	public void setPickUpDelay(int ticks) { }

	@Override
	public void tick() {
		super.tick();
		// Moves by velocity alone; Minecraft also applies gravity and friction.
		setPos(getX() + getDeltaMovement().x, getY() + getDeltaMovement().y, getZ() + getDeltaMovement().z);
	}
}
