/*
 * Registers three block entity types under eggocards, each tied to one block from
 * EggocardsModBlocks. Event subscribers then attach behaviour to them. The reggconstructor's item
 * handler is exposed as the block item-handler capability. On the client only, the card shredder
 * and reggconstructor each get an animated renderer naming the part to spin, its texture and the
 * state test that drives it. The holders only resolve after REGISTRY is attached to the mod bus
 * and registration has run.
 */
package net.callevex.eggocards.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.callevex.eggocards.block.entity.CardShredderBlockEntity;
import net.callevex.eggocards.block.entity.ReggconstructorAirBlockBlockEntity;
import net.callevex.eggocards.block.entity.ReggconstructorBlockEntity;
import net.callevex.eggocards.client.model.ModelCardShredder_Converted;
import net.callevex.eggocards.client.model.ModelReggconstructor;
import net.callevex.eggocards.client.renderer.AnimatedBlockRenderer;
import net.callevex.eggocards.procedures.CardShredderPlaybackConditionProcedure;
import net.callevex.eggocards.procedures.ReggconstructorPlaybackConditionProcedure;

@EventBusSubscriber
public class EggocardsModBlockEntities {
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE, "eggocards");
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<CardShredderBlockEntity>> CARD_SHREDDER = register("card_shredder", EggocardsModBlocks.CARD_SHREDDER, CardShredderBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReggconstructorBlockEntity>> REGGCONSTRUCTOR = register("reggconstructor", EggocardsModBlocks.REGGCONSTRUCTOR, ReggconstructorBlockEntity::new);
	public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ReggconstructorAirBlockBlockEntity>> REGGCONSTRUCTOR_AIR_BLOCK = register("reggconstructor_air_block", EggocardsModBlocks.REGGCONSTRUCTOR_AIR_BLOCK,
			ReggconstructorAirBlockBlockEntity::new);

	/**
	 * The type is built inside the supplier, so block.get() only runs when registration calls it.
	 * build(null) passes no data-fixer type.
	 */
	private static <T extends BlockEntity> DeferredHolder<BlockEntityType<?>, BlockEntityType<T>> register(String registryname, DeferredHolder<Block, Block> block, BlockEntityType.BlockEntitySupplier<T> supplier) {
		return REGISTRY.register(registryname, () -> BlockEntityType.Builder.of(supplier, block.get()).build(null));
	}

	@SubscribeEvent
	public static void registerCapabilities(RegisterCapabilitiesEvent event) {
		// The side argument is not used, so every face, and a null side, gets the same handler
		// from getItemHandler.
		event.registerBlockEntity(Capabilities.ItemHandler.BLOCK, REGGCONSTRUCTOR.get(), (blockEntity, side) -> blockEntity.getItemHandler());
	}

	@EventBusSubscriber(Dist.CLIENT)
	public static class BlockEntitiesClientSideHandler {
		@SubscribeEvent
		public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
			// Each renderer spins only its named part, blades for the shredder and gears for the
			// reggconstructor, while the matching playback procedure returns true for the block's
			// state.
			event.registerBlockEntityRenderer(CARD_SHREDDER.get(),
					context -> new AnimatedBlockRenderer<>(context, ModelCardShredder_Converted.LAYER_LOCATION, "blades", "eggocards:textures/block/card_shredder.png", CardShredderPlaybackConditionProcedure::execute));
			event.registerBlockEntityRenderer(REGGCONSTRUCTOR.get(),
					context -> new AnimatedBlockRenderer<>(context, ModelReggconstructor.LAYER_LOCATION, "gears", "eggocards:textures/block/reggconstructor.png", ReggconstructorPlaybackConditionProcedure::execute));
		}
	}
}
