// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** Named NBT values; a missing key reads as 0, "", false or an empty compound. */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public Set<String> getAllKeys() { return values.keySet(); }

    public boolean contains(String key) { return values.containsKey(key); }

    public void remove(String key) { values.remove(key); }

    public boolean isEmpty() { return values.isEmpty(); }

    public Tag put(String key, Tag tag) { values.put(key, tag); return tag; }
    public Tag m_128365_(String key, Tag tag) { return put(key, tag); }

    public void putInt(String key, int v) { values.put(key, v); }
    public void m_128405_(String key, int v) { putInt(key, v); }
    public void putDouble(String key, double v) { values.put(key, v); }
    public void putBoolean(String key, boolean v) { values.put(key, v); }
    public void putString(String key, String v) { values.put(key, v); }
    public void m_128359_(String key, String v) { putString(key, v); }
    public void putIntArray(String key, int[] v) { values.put(key, v.clone()); }

    private Number num(String key) { return values.get(key) instanceof Number n ? n : 0; }

    public int getInt(String key) { return num(key).intValue(); }
    public int m_128451_(String key) { return getInt(key); }
    public double getDouble(String key) { return num(key).doubleValue(); }
    public boolean getBoolean(String key) { return values.get(key) instanceof Boolean b && b; }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public String m_128461_(String key) { return getString(key); }
    public int[] getIntArray(String key) { return values.get(key) instanceof int[] a ? a.clone() : new int[0]; }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }
    public CompoundTag m_128469_(String key) { return getCompound(key); }
    /**
     * The type argument is ignored here, so any list under the key is returned; Minecraft gives an
     * empty list when the element type differs.
     */
    public ListTag getList(String key, int type) { return values.get(key) instanceof ListTag t ? t : new ListTag(); }
    /**
     * Primitive puts store raw values, not tags, so this returns null for them; Minecraft returns
     * the stored tag.
     */
    public Tag get(String key) { return values.get(key) instanceof Tag t ? t : null; }

    @Override
    public CompoundTag copy() {
        CompoundTag c = new CompoundTag();
        values.forEach((k, v) -> c.values.put(k, v instanceof Tag t ? t.copy() : v instanceof int[] a ? a.clone() : v));
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && t.toString().equals(toString());
    }

    @Override
    public int hashCode() { return toString().hashCode(); }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        values.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v instanceof int[] a ? java.util.Arrays.toString(a) : v));
        return b.append('}').toString();
    }
}
