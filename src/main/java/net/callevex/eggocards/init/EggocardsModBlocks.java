/*
 * Declares the mod's six blocks through one deferred register, so that each block is created by
 * its constructor reference only when registration runs. Other code reaches a block through its
 * DeferredBlock handle, for example EggocardsModBlocks.REGGCONSTRUCTOR.get() in the air block's
 * destroy logic.
 */
package net.callevex.eggocards.init;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.callevex.eggocards.block.CardShredderBlock;
import net.callevex.eggocards.block.CardShredderBlockBlock;
import net.callevex.eggocards.block.CardStandBlock;
import net.callevex.eggocards.block.ReggconstructorAirBlockBlock;
import net.callevex.eggocards.block.ReggconstructorBlock;
import net.callevex.eggocards.block.ReggconstructorBlockBlock;

public class EggocardsModBlocks {
   /**
    * The namespace prefixes every id below, giving ids such as eggocards:card_stand.
    */
   public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("eggocards");
   public static final DeferredBlock<Block> CARD_STAND = REGISTRY.register("card_stand", CardStandBlock::new);
   public static final DeferredBlock<Block> CARD_SHREDDER_BLOCK = REGISTRY.register("card_shredder_block", CardShredderBlockBlock::new);
   public static final DeferredBlock<Block> CARD_SHREDDER = REGISTRY.register("card_shredder", CardShredderBlock::new);
   /**
    * REGGCONSTRUCTOR_BLOCK and REGGCONSTRUCTOR are separate blocks with separate ids.
    */
   public static final DeferredBlock<Block> REGGCONSTRUCTOR_BLOCK = REGISTRY.register("reggconstructor_block", ReggconstructorBlockBlock::new);
   public static final DeferredBlock<Block> REGGCONSTRUCTOR = REGISTRY.register("reggconstructor", ReggconstructorBlock::new);
   /**
    * The helper block identifies its main block by comparing it against this REGGCONSTRUCTOR
    * entry, not REGGCONSTRUCTOR_BLOCK.
    */
   public static final DeferredBlock<Block> REGGCONSTRUCTOR_AIR_BLOCK = REGISTRY.register("reggconstructor_air_block", ReggconstructorAirBlockBlock::new);
}
