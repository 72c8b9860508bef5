/*
 * Keeps a per-player set of card flags, augment flags, timers and cooldowns as a NeoForge data
 * attachment that is saved with the player and mirrored to that player's client. The server sends
 * a full snapshot of the set at login, respawn and dimension change, and at the end of any tick in
 * which code has called markSyncDirty. PlayerVariables turns the whole set into one NBT compound,
 * and that compound is used both for saving and as the sync packet body.
 * PlayerVariablesSyncMessage carries the compound to the client, where handleData copies it into
 * the attachment the client already holds. On clone, every value is copied onto the new player
 * entity.
 */
package net.callevex.eggocards.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.callevex.eggocards.EggocardsMod;

@EventBusSubscriber
public class EggocardsModVariables {
    /**
     * Deferred register for attachment types under the "eggocards" namespace; PLAYER_VARIABLES is
     * only usable after this register has been attached to the mod event bus.
     */
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "eggocards");
	/**
	 * Each player lazily gets a fresh PlayerVariables with all defaults;
	 * AttachmentType.serializable makes NeoForge save and load it through serializeNBT and
	 * deserializeNBT, so the values persist with the player's save data.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	/**
	 * Runs once at common setup and passes the payload type, codec and handleData to
	 * EggocardsMod.addNetworkMessage; this call is the only place in the file that links the sync
	 * payload to its handler.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		EggocardsMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	/**
	 * Sends the complete stored set at login so the client starts from the saved values rather
	 * than from the defaults of its own attachment; the instanceof check skips the call when the
	 * player is not a ServerPlayer.
	 */
	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	/**
	 * The respawned entity holds the values copied in clonePlayer, but that copy never sets the
	 * dirty flag, so this unconditional send is what lets the client see them.
	 */
	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	/**
	 * Dimension changes are pushed unconditionally as well, with the full set, whether or not
	 * anything is marked dirty.
	 */
	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
	}

	/**
	 * Batches updates: any number of markSyncDirty calls during one tick lead to a single packet
	 * at the end of that tick. For example, if a timer is changed three times in tick 100, one
	 * snapshot with the last value goes out and the flag is cleared, and tick 101 sends nothing
	 * unless something is marked again.
	 */
	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			// Returns early on clean ticks, so an unchanged player costs only this check each
			// tick; a change made without calling markSyncDirty stays invisible to the client
			// until the next login, respawn or dimension change.
			if (!(player.getData(PLAYER_VARIABLES))._syncDirty)
				return;
			// The flag is cleared only after the packet has been built and queued, so a change
			// marked later in the same tick would still be sent on the next tick.
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
			(player.getData(PLAYER_VARIABLES))._syncDirty = false;
		}
	}

	/**
	 * Builds a new PlayerVariables and copies each public value from the old entity field by
	 * field, so the values carry over to the new entity whether or not the clone came from a
	 * death. A field added to PlayerVariables must also be added to this list, or it will reset to
	 * its default here.
	 */
	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
		// Because this is a new object, _syncDirty starts false, and the clone is not pushed by
		// the tick handler.
		PlayerVariables clone = new PlayerVariables();
		clone.AntiFarmTrampleCard = original.AntiFarmTrampleCard;
		clone.Timer_AdrenalineRun = original.Timer_AdrenalineRun;
		clone.Timer_Photosynt = original.Timer_Photosynt;
		clone.Timer_Sonar = original.Timer_Sonar;
		clone.WindEject_Card = original.WindEject_Card;
		clone.Vampire_Card = original.Vampire_Card;
		clone.MetalEgg_Card = original.MetalEgg_Card;
		clone.DiamondStomach_Card = original.DiamondStomach_Card;
		clone.ClumsyEgg_Card = original.ClumsyEgg_Card;
		clone.ParasiteEgg_Card = original.ParasiteEgg_Card;
		clone.GlowstoneAura_Card = original.GlowstoneAura_Card;
		clone.HotEgg_Card = original.HotEgg_Card;
		clone.BasaltEgg_Card_Active = original.BasaltEgg_Card_Active;
		clone.BasaltEgg_Card = original.BasaltEgg_Card;
		clone.ShieldOfGold_Card = original.ShieldOfGold_Card;
		clone.ShieldOfGold_ReadyTime = original.ShieldOfGold_ReadyTime;
		clone.InfernoTouch_Card = original.InfernoTouch_Card;
		clone.FireBreath_Card = original.FireBreath_Card;
		clone.FireBreathCard_ActiveTick = original.FireBreathCard_ActiveTick;
		clone.FireBreathCard_Cooldown = original.FireBreathCard_Cooldown;
		clone.EndereggShield_Card = original.EndereggShield_Card;
		clone.VoidRepel_Card = original.VoidRepel_Card;
		clone.VoidRepelCard_Cooldown = original.VoidRepelCard_Cooldown;
		clone.Exchange_LastUUID = original.Exchange_LastUUID;
		clone.Exchange_Card = original.Exchange_Card;
		clone.ExchangeCard_Cooldown = original.ExchangeCard_Cooldown;
		clone.FlyFlyAway_Card = original.FlyFlyAway_Card;
		clone.StarEject_Card = original.StarEject_Card;
		clone.IsStarWindEjectCombined = original.IsStarWindEjectCombined;
		clone.Eggchest_Card = original.Eggchest_Card;
		clone.LaserArrow_Card = original.LaserArrow_Card;
		clone.VoidRepelling = original.VoidRepelling;
		clone.FastEgg_Card = original.FastEgg_Card;
		clone.EggArmor_Card = original.EggArmor_Card;
		clone.Strength_Card = original.Strength_Card;
		clone.Photosynth_Card = original.Photosynth_Card;
		clone.Magnet_Card = original.Magnet_Card;
		clone.Coward_Card = original.Coward_Card;
		clone.Sonar_Card = original.Sonar_Card;
		clone.NightVision_Card = original.NightVision_Card;
		clone.NightShift_Card = original.NightShift_Card;
		clone.WoodenEgg_Card = original.WoodenEgg_Card;
		clone.OvergrownEgg_Card = original.OvergrownEgg_Card;
		clone.SoakedEgg_Card = original.SoakedEgg_Card;
		clone.WolfEgg_Card = original.WolfEgg_Card;
		clone.FrostbittenEgg_Card = original.FrostbittenEgg_Card;
		clone.TurbineEgg_Card = original.TurbineEgg_Card;
		clone.VipEgg_Card = original.VipEgg_Card;
		clone.AstralEgg_Card = original.AstralEgg_Card;
		clone.WoodenCard_Timer = original.WoodenCard_Timer;
		clone.OvergrownCard_Timer = original.OvergrownCard_Timer;
		clone.WolfCard_Howled = original.WolfCard_Howled;
		clone.FrostbittenCard_Timer = original.FrostbittenCard_Timer;
		clone.TurbineCard_Timer = original.TurbineCard_Timer;
		clone.AstralCard_Timer = original.AstralCard_Timer;
		clone.NeutralMagnetCardToggle = original.NeutralMagnetCardToggle;
		clone.MomentumAugment_Active = original.MomentumAugment_Active;
		clone.SensesAugment_Active = original.SensesAugment_Active;
		clone.PredatorAugment_Active = original.PredatorAugment_Active;
		clone.NaturesRhythmAugment_Active = original.NaturesRhythmAugment_Active;
		clone.ElementalAugment_Active = original.ElementalAugment_Active;
		clone.TricksterAugment_Active = original.TricksterAugment_Active;
		clone.SurvivorAugment_Active = original.SurvivorAugment_Active;
		clone.AllAugmentsBonus = original.AllAugmentsBonus;
		if (!event.isWasDeath()) {
		}
		// Replaces the new entity's attachment with the copy; nothing is shared with the old
		// entity's instance afterwards.
		event.getEntity().setData(PLAYER_VARIABLES, clone);
	}

	/**
	 * Plain mutable holder for the player's values; the public fields are read and written
	 * directly by other code, and callers must follow a change with markSyncDirty for the client
	 * to see it promptly.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Package-private and never written to NBT or copied on clone, so it is per-instance,
		 * in-memory state that only the tick handler reads and clears.
		 */
		boolean _syncDirty = false;
		public boolean AntiFarmTrampleCard = false;
		public double Timer_AdrenalineRun = 0.0;
		public double Timer_Photosynt = 0.0;
		public double Timer_Sonar = 0.0;
		public boolean WindEject_Card = false;
		public boolean Vampire_Card = false;
		public boolean MetalEgg_Card = false;
		public boolean DiamondStomach_Card = false;
		public boolean ClumsyEgg_Card = false;
		public boolean ParasiteEgg_Card = false;
		public boolean GlowstoneAura_Card = false;
		public boolean HotEgg_Card = false;
		public boolean BasaltEgg_Card_Active = false;
		public boolean BasaltEgg_Card = false;
		public boolean ShieldOfGold_Card = false;
		public double ShieldOfGold_ReadyTime = 0.0;
		public boolean InfernoTouch_Card = false;
		public boolean FireBreath_Card = false;
		public double FireBreathCard_ActiveTick = 0.0;
		public double FireBreathCard_Cooldown = 0.0;
		public boolean EndereggShield_Card = false;
		public boolean VoidRepel_Card = false;
		public double VoidRepelCard_Cooldown = 0.0;
		/**
		 * Holds a two-character string of two quote marks, not an empty string, until it is
		 * assigned or loaded.
		 */
		public String Exchange_LastUUID = "\"\"";
		public boolean Exchange_Card = false;
		public double ExchangeCard_Cooldown = 0.0;
		public boolean FlyFlyAway_Card = false;
		public boolean StarEject_Card = false;
		public boolean IsStarWindEjectCombined = false;
		public boolean Eggchest_Card = false;
		public boolean LaserArrow_Card = false;
		public boolean VoidRepelling = false;
		public boolean FastEgg_Card = false;
		public boolean EggArmor_Card = false;
		public boolean Strength_Card = false;
		public boolean Photosynth_Card = false;
		public boolean Magnet_Card = false;
		public boolean Coward_Card = false;
		public boolean Sonar_Card = false;
		public boolean NightVision_Card = false;
		public boolean NightShift_Card = false;
		public boolean WoodenEgg_Card = false;
		public boolean OvergrownEgg_Card = false;
		public boolean SoakedEgg_Card = false;
		public boolean WolfEgg_Card = false;
		public boolean FrostbittenEgg_Card = false;
		public boolean TurbineEgg_Card = false;
		public boolean VipEgg_Card = false;
		public boolean AstralEgg_Card = false;
		public double WoodenCard_Timer = 0.0;
		public double OvergrownCard_Timer = 0.0;
		public boolean WolfCard_Howled = false;
		public double FrostbittenCard_Timer = 0.0;
		public double TurbineCard_Timer = 0.0;
		public double AstralCard_Timer = 0.0;
		public boolean NeutralMagnetCardToggle = false;
		public boolean MomentumAugment_Active = false;
		public boolean SensesAugment_Active = false;
		public boolean PredatorAugment_Active = false;
		public boolean NaturesRhythmAugment_Active = false;
		public boolean ElementalAugment_Active = false;
		public boolean TricksterAugment_Active = false;
		public boolean SurvivorAugment_Active = false;
		public boolean AllAugmentsBonus = false;

		/**
		 * Writes one key per field, named exactly as the field; these key strings are the save
		 * format, so renaming one here without the matching change in deserializeNBT drops that
		 * value on load. The same compound is the network body, so each sync sends every field.
		 */
		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			// A new compound each call means the result shares no state with this object and can
			// be handed to the network or save code freely.
			CompoundTag nbt = new CompoundTag();
			nbt.putBoolean("AntiFarmTrampleCard", AntiFarmTrampleCard);
			nbt.putDouble("Timer_AdrenalineRun", Timer_AdrenalineRun);
			nbt.putDouble("Timer_Photosynt", Timer_Photosynt);
			nbt.putDouble("Timer_Sonar", Timer_Sonar);
			nbt.putBoolean("WindEject_Card", WindEject_Card);
			nbt.putBoolean("Vampire_Card", Vampire_Card);
			nbt.putBoolean("MetalEgg_Card", MetalEgg_Card);
			nbt.putBoolean("DiamondStomach_Card", DiamondStomach_Card);
			nbt.putBoolean("ClumsyEgg_Card", ClumsyEgg_Card);
			nbt.putBoolean("ParasiteEgg_Card", ParasiteEgg_Card);
			nbt.putBoolean("GlowstoneAura_Card", GlowstoneAura_Card);
			nbt.putBoolean("HotEgg_Card", HotEgg_Card);
			nbt.putBoolean("BasaltEgg_Card_Active", BasaltEgg_Card_Active);
			nbt.putBoolean("BasaltEgg_Card", BasaltEgg_Card);
			nbt.putBoolean("ShieldOfGold_Card", ShieldOfGold_Card);
			nbt.putDouble("ShieldOfGold_ReadyTime", ShieldOfGold_ReadyTime);
			nbt.putBoolean("InfernoTouch_Card", InfernoTouch_Card);
			nbt.putBoolean("FireBreath_Card", FireBreath_Card);
			nbt.putDouble("FireBreathCard_ActiveTick", FireBreathCard_ActiveTick);
			nbt.putDouble("FireBreathCard_Cooldown", FireBreathCard_Cooldown);
			nbt.putBoolean("EndereggShield_Card", EndereggShield_Card);
			nbt.putBoolean("VoidRepel_Card", VoidRepel_Card);
			nbt.putDouble("VoidRepelCard_Cooldown", VoidRepelCard_Cooldown);
			nbt.putString("Exchange_LastUUID", Exchange_LastUUID);
			nbt.putBoolean("Exchange_Card", Exchange_Card);
			nbt.putDouble("ExchangeCard_Cooldown", ExchangeCard_Cooldown);
			nbt.putBoolean("FlyFlyAway_Card", FlyFlyAway_Card);
			nbt.putBoolean("StarEject_Card", StarEject_Card);
			nbt.putBoolean("IsStarWindEjectCombined", IsStarWindEjectCombined);
			nbt.putBoolean("Eggchest_Card", Eggchest_Card);
			nbt.putBoolean("LaserArrow_Card", LaserArrow_Card);
			nbt.putBoolean("VoidRepelling", VoidRepelling);
			nbt.putBoolean("FastEgg_Card", FastEgg_Card);
			nbt.putBoolean("EggArmor_Card", EggArmor_Card);
			nbt.putBoolean("Strength_Card", Strength_Card);
			nbt.putBoolean("Photosynth_Card", Photosynth_Card);
			nbt.putBoolean("Magnet_Card", Magnet_Card);
			nbt.putBoolean("Coward_Card", Coward_Card);
			nbt.putBoolean("Sonar_Card", Sonar_Card);
			nbt.putBoolean("NightVision_Card", NightVision_Card);
			nbt.putBoolean("NightShift_Card", NightShift_Card);
			nbt.putBoolean("WoodenEgg_Card", WoodenEgg_Card);
			nbt.putBoolean("OvergrownEgg_Card", OvergrownEgg_Card);
			nbt.putBoolean("SoakedEgg_Card", SoakedEgg_Card);
			nbt.putBoolean("WolfEgg_Card", WolfEgg_Card);
			nbt.putBoolean("FrostbittenEgg_Card", FrostbittenEgg_Card);
			nbt.putBoolean("TurbineEgg_Card", TurbineEgg_Card);
			nbt.putBoolean("VipEgg_Card", VipEgg_Card);
			nbt.putBoolean("AstralEgg_Card", AstralEgg_Card);
			nbt.putDouble("WoodenCard_Timer", WoodenCard_Timer);
			nbt.putDouble("OvergrownCard_Timer", OvergrownCard_Timer);
			nbt.putBoolean("WolfCard_Howled", WolfCard_Howled);
			nbt.putDouble("FrostbittenCard_Timer", FrostbittenCard_Timer);
			nbt.putDouble("TurbineCard_Timer", TurbineCard_Timer);
			nbt.putDouble("AstralCard_Timer", AstralCard_Timer);
			nbt.putBoolean("NeutralMagnetCardToggle", NeutralMagnetCardToggle);
			nbt.putBoolean("MomentumAugment_Active", MomentumAugment_Active);
			nbt.putBoolean("SensesAugment_Active", SensesAugment_Active);
			nbt.putBoolean("PredatorAugment_Active", PredatorAugment_Active);
			nbt.putBoolean("NaturesRhythmAugment_Active", NaturesRhythmAugment_Active);
			nbt.putBoolean("ElementalAugment_Active", ElementalAugment_Active);
			nbt.putBoolean("TricksterAugment_Active", TricksterAugment_Active);
			nbt.putBoolean("SurvivorAugment_Active", SurvivorAugment_Active);
			nbt.putBoolean("AllAugmentsBonus", AllAugmentsBonus);
			return nbt;
		}

		/**
		 * Reads each key back into its field, overwriting the current value; CompoundTag returns
		 * false or 0.0 for a missing boolean or double key, so a save written before a key existed
		 * loads that field as its default.
		 */
		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			AntiFarmTrampleCard = nbt.getBoolean("AntiFarmTrampleCard");
			Timer_AdrenalineRun = nbt.getDouble("Timer_AdrenalineRun");
			Timer_Photosynt = nbt.getDouble("Timer_Photosynt");
			Timer_Sonar = nbt.getDouble("Timer_Sonar");
			WindEject_Card = nbt.getBoolean("WindEject_Card");
			Vampire_Card = nbt.getBoolean("Vampire_Card");
			MetalEgg_Card = nbt.getBoolean("MetalEgg_Card");
			DiamondStomach_Card = nbt.getBoolean("DiamondStomach_Card");
			ClumsyEgg_Card = nbt.getBoolean("ClumsyEgg_Card");
			ParasiteEgg_Card = nbt.getBoolean("ParasiteEgg_Card");
			GlowstoneAura_Card = nbt.getBoolean("GlowstoneAura_Card");
			HotEgg_Card = nbt.getBoolean("HotEgg_Card");
			BasaltEgg_Card_Active = nbt.getBoolean("BasaltEgg_Card_Active");
			BasaltEgg_Card = nbt.getBoolean("BasaltEgg_Card");
			ShieldOfGold_Card = nbt.getBoolean("ShieldOfGold_Card");
			ShieldOfGold_ReadyTime = nbt.getDouble("ShieldOfGold_ReadyTime");
			InfernoTouch_Card = nbt.getBoolean("InfernoTouch_Card");
			FireBreath_Card = nbt.getBoolean("FireBreath_Card");
			FireBreathCard_ActiveTick = nbt.getDouble("FireBreathCard_ActiveTick");
			FireBreathCard_Cooldown = nbt.getDouble("FireBreathCard_Cooldown");
			EndereggShield_Card = nbt.getBoolean("EndereggShield_Card");
			VoidRepel_Card = nbt.getBoolean("VoidRepel_Card");
			VoidRepelCard_Cooldown = nbt.getDouble("VoidRepelCard_Cooldown");
			// A missing key reads as an empty string here, which differs from the field's initial
			// value of two quote marks.
			Exchange_LastUUID = nbt.getString("Exchange_LastUUID");
			Exchange_Card = nbt.getBoolean("Exchange_Card");
			ExchangeCard_Cooldown = nbt.getDouble("ExchangeCard_Cooldown");
			FlyFlyAway_Card = nbt.getBoolean("FlyFlyAway_Card");
			StarEject_Card = nbt.getBoolean("StarEject_Card");
			IsStarWindEjectCombined = nbt.getBoolean("IsStarWindEjectCombined");
			Eggchest_Card = nbt.getBoolean("Eggchest_Card");
			LaserArrow_Card = nbt.getBoolean("LaserArrow_Card");
			VoidRepelling = nbt.getBoolean("VoidRepelling");
			FastEgg_Card = nbt.getBoolean("FastEgg_Card");
			EggArmor_Card = nbt.getBoolean("EggArmor_Card");
			Strength_Card = nbt.getBoolean("Strength_Card");
			Photosynth_Card = nbt.getBoolean("Photosynth_Card");
			Magnet_Card = nbt.getBoolean("Magnet_Card");
			Coward_Card = nbt.getBoolean("Coward_Card");
			Sonar_Card = nbt.getBoolean("Sonar_Card");
			NightVision_Card = nbt.getBoolean("NightVision_Card");
			NightShift_Card = nbt.getBoolean("NightShift_Card");
			WoodenEgg_Card = nbt.getBoolean("WoodenEgg_Card");
			OvergrownEgg_Card = nbt.getBoolean("OvergrownEgg_Card");
			SoakedEgg_Card = nbt.getBoolean("SoakedEgg_Card");
			WolfEgg_Card = nbt.getBoolean("WolfEgg_Card");
			FrostbittenEgg_Card = nbt.getBoolean("FrostbittenEgg_Card");
			TurbineEgg_Card = nbt.getBoolean("TurbineEgg_Card");
			VipEgg_Card = nbt.getBoolean("VipEgg_Card");
			AstralEgg_Card = nbt.getBoolean("AstralEgg_Card");
			WoodenCard_Timer = nbt.getDouble("WoodenCard_Timer");
			OvergrownCard_Timer = nbt.getDouble("OvergrownCard_Timer");
			WolfCard_Howled = nbt.getBoolean("WolfCard_Howled");
			FrostbittenCard_Timer = nbt.getDouble("FrostbittenCard_Timer");
			TurbineCard_Timer = nbt.getDouble("TurbineCard_Timer");
			AstralCard_Timer = nbt.getDouble("AstralCard_Timer");
			NeutralMagnetCardToggle = nbt.getBoolean("NeutralMagnetCardToggle");
			MomentumAugment_Active = nbt.getBoolean("MomentumAugment_Active");
			SensesAugment_Active = nbt.getBoolean("SensesAugment_Active");
			PredatorAugment_Active = nbt.getBoolean("PredatorAugment_Active");
			NaturesRhythmAugment_Active = nbt.getBoolean("NaturesRhythmAugment_Active");
			ElementalAugment_Active = nbt.getBoolean("ElementalAugment_Active");
			TricksterAugment_Active = nbt.getBoolean("TricksterAugment_Active");
			SurvivorAugment_Active = nbt.getBoolean("SurvivorAugment_Active");
			AllAugmentsBonus = nbt.getBoolean("AllAugmentsBonus");
		}

		/**
		 * The only public way to request a client update; it sets the flag, and the flag is
		 * cleared by the next server end-of-tick handler after the packet is sent.
		 */
		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	/**
	 * Wraps a PlayerVariables for the trip from server to client; the wrapped object is a snapshot
	 * on the receiving side, since the codec builds a fresh instance from the bytes.
	 */
	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		/**
		 * The id "eggocards:player_variables_sync" must match on both sides so that the payload is
		 * routed to this codec and handler.
		 */
		public static final CustomPacketPayload.Type<PlayerVariablesSyncMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("eggocards", "player_variables_sync"));
		/**
		 * Encoding turns the full set into NBT with the buffer's registry access and writes it as
		 * one tag; decoding reads that tag into a new PlayerVariables, so field order in the Java
		 * class has no effect on the wire format.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) ->
				buffer.writeNbt(message.data.serializeNBT(buffer.registryAccess())), (RegistryFriendlyByteBuf buffer) -> {
			// A fresh instance starts at defaults, so any key absent from the received tag ends up
			// at its default value.
			PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
			message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
			return message;
		});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		/**
		 * Runs for each received sync payload; only clientbound messages with data are applied, so
		 * a copy of this payload arriving at the server is ignored.
		 */
		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// Applies the update on the main thread through enqueueWork and copies the values
				// into the existing attachment by serializing and deserializing, rather than
				// swapping the object, so any code holding a reference to the client's
				// PlayerVariables sees the new values.
				context.enqueueWork(() -> (context.player().getData(PLAYER_VARIABLES)).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
					// If the copy throws, the connection is closed with the exception's message as
					// the visible reason, and the client is not left running with a partly applied
					// set.
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
