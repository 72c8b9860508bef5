// Stand-in for Minecraft: values kept in a map, written as typed entries.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
	private final Map<String, Object> values = new LinkedHashMap<>();
	public void putBoolean(String key, boolean value) { values.put(key, value); }
	public void putDouble(String key, double value) { values.put(key, value); }
	public void putString(String key, String value) { values.put(key, value); }
	public void putInt(String key, int value) { values.put(key, value); }
	public Tag put(String key, Tag value) { values.put(key, value); return value; }
	public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
	public double getDouble(String key) { return values.get(key) instanceof Double d ? d : 0; }
	public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
	public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
	public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
	public boolean contains(String key) { return values.containsKey(key); }

	/**
	 * Writes only boolean, double and string entries, after a leading count; Minecraft's format
	 * has no count, ends with an end tag and covers every tag type.
	 */
	public void write(DataOutput out) throws IOException {
		out.writeInt(values.size());
		for (Map.Entry<String, Object> e : values.entrySet()) {
			out.writeUTF(e.getKey());
			if (e.getValue() instanceof Boolean b) { out.writeByte(1); out.writeBoolean(b); }
			else if (e.getValue() instanceof Double d) { out.writeByte(6); out.writeDouble(d); }
			else { out.writeByte(8); out.writeUTF((String) e.getValue()); }
		}
	}

	public static CompoundTag read(DataInput in) throws IOException {
		CompoundTag tag = new CompoundTag();
		for (int n = in.readInt(); n > 0; n--) {
			String key = in.readUTF();
			byte type = in.readByte();
			tag.values.put(key, type == 1 ? (Object) in.readBoolean() : type == 6 ? (Object) in.readDouble() : in.readUTF());
		}
		return tag;
	}
}
