/* Stand-in for Minecraft 1.12.2: named, typed values; a missing key reads as "", 0 or false. */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    private final Map<String, NBTBase> map = new LinkedHashMap<String, NBTBase>();

    public byte func_74732_a() { return 10; }

    public void func_74782_a(String key, NBTBase value) { map.put(key, value); }

    public void func_74778_a(String key, String value) { map.put(key, new NBTTagString(value)); }

    public void func_74776_a(String key, float value) { map.put(key, new NBTTagFloat(value)); }

    public void func_74768_a(String key, int value) { map.put(key, new NBTTagInt(value)); }

    public void func_74757_a(String key, boolean value) { map.put(key, new NBTTagByte((byte) (value ? 1 : 0))); }

    public NBTBase func_74781_a(String key) { return map.get(key); }

    public boolean func_74764_b(String key) { return map.containsKey(key); }

    public String func_74779_i(String key) {
        NBTBase t = map.get(key);
        return t instanceof NBTTagString ? ((NBTTagString) t).data : "";
    }

    public float func_74760_g(String key) {
        NBTBase t = map.get(key);
        // Only a tag of exactly this type is read; Minecraft's numeric getters convert any number
        // tag, so here an int under a float key reads 0.
        return t instanceof NBTTagFloat ? ((NBTTagFloat) t).data : 0F;
    }

    public int func_74762_e(String key) {
        NBTBase t = map.get(key);
        return t instanceof NBTTagInt ? ((NBTTagInt) t).data : 0;
    }

    public boolean func_74767_n(String key) {
        NBTBase t = map.get(key);
        return t instanceof NBTTagByte && ((NBTTagByte) t).data != 0;
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase t = map.get(key);
        return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
    }

    public void func_82580_o(String key) { map.remove(key); }

    public NBTTagList func_150295_c(String key) {
        NBTBase t = map.get(key);
        return t instanceof NBTTagList ? (NBTTagList) t : new NBTTagList();
    }

    void write(DataOutput out) throws IOException {
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            out.writeByte(e.getValue().func_74732_a());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(0);
    }

    void read(DataInput in) throws IOException {
        map.clear();
        byte type;
        while ((type = in.readByte()) != 0) {
            String key = in.readUTF();
            NBTBase tag = create(type);
            tag.read(in);
            map.put(key, tag);
        }
    }

    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        for (Map.Entry<String, NBTBase> e : map.entrySet()) copy.map.put(e.getKey(), e.getValue().func_74737_b());
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, NBTBase> e : map.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(e.getKey().matches("[A-Za-z0-9._+-]+") ? e.getKey() : "\"" + e.getKey() + "\"").append(':').append(e.getValue());
        }
        return sb.append('}').toString();
    }
}
