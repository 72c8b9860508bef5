/*
 * On each server-side explosion, collects dropped bell items among the entities it affects,
 * discards them, and rolls a 7% chance per bell to spawn a trickster augment at the first bell
 * entity's position. Stack sizes count, so one item entity holding 4 bells gives 4 rolls.
 */
package net.callevex.eggocards.procedures;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.ExplosionEvent;
import net.callevex.eggocards.init.EggocardsModItems;

@EventBusSubscriber
public class TricksterExplodeProcedure {

    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        if (event.getLevel().isClientSide()) return;

        Level level = event.getLevel();

        int totalBells = 0;
        List<ItemEntity> bellEntities = new ArrayList<>();

        for (Entity entity : event.getAffectedEntities()) {
            if (entity instanceof ItemEntity itemEntity) {
                ItemStack stack = itemEntity.getItem();
                if (stack.getItem() == Items.BELL) {
                    totalBells += stack.getCount();  // count the full stack size
                    bellEntities.add(itemEntity);
                }
            }
        }

        // No bells means nothing is discarded, and bellEntities.get(0) below is never reached with
        // an empty list.
        if (totalBells == 0) return;

        // Discard the bell item entities
        for (ItemEntity bellEntity : bellEntities) {
            // A discarded entity still reports its coordinates, so the first bell's position
            // remains usable as the spawn point.
            bellEntity.discard();
        }

        // Roll the trickster chance once per bell
        for (int i = 0; i < totalBells; i++) {
            // Each roll is independent: 10 bells give 0.7 augments on average, and anywhere from 0
            // to 10 can drop.
            if (level.random.nextFloat() < 0.07f) {
                // Spawn one trickster per successful roll at the first bell's position
                ItemEntity drop = new ItemEntity(
                        level,
                        bellEntities.get(0).getX(),
                        bellEntities.get(0).getY(),
                        bellEntities.get(0).getZ(),
                        new ItemStack(EggocardsModItems.TRICKSTER_AUGMENT.get())
                );
                drop.setPickUpDelay(10);
                level.addFreshEntity(drop);
            }
        }
    }
}
