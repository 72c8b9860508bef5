// Stand-in for Minecraft: wraps a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

public class FriendlyByteBuf {
	protected final ByteBuf source;
	public FriendlyByteBuf(ByteBuf source) { this.source = source; }
	/**
	 * Writes three ints, twelve bytes, where Minecraft packs the position into one long.
	 */
	public FriendlyByteBuf writeBlockPos(BlockPos pos) { source.writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ()); return this; }
	public BlockPos readBlockPos() { return new BlockPos(source.readInt(), source.readInt(), source.readInt()); }
	public FriendlyByteBuf writeByte(int value) { source.writeByte(value); return this; }
	public byte readByte() { return source.readByte(); }
	public FriendlyByteBuf writeInt(int value) { source.writeInt(value); return this; }
	public int readInt() { return source.readInt(); }
	public int readableBytes() { return source.readableBytes(); }

	public FriendlyByteBuf writeNbt(CompoundTag tag) {
		try { tag.write(new ByteBufOutputStream(source)); } catch (IOException e) { throw new UncheckedIOException(e); }
		return this;
	}

	public CompoundTag readNbt() {
		try { return CompoundTag.read(new ByteBufInputStream(source)); } catch (IOException e) { throw new UncheckedIOException(e); }
	}
}
