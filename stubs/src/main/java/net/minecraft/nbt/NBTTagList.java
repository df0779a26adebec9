/* Stand-in for Minecraft 1.12.2: a list of tags of one type. */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> list = new ArrayList<NBTBase>();

    public byte func_74732_a() { return 9; }

    /**
     * Accepts any tag type, unlike Minecraft, which rejects one unlike the list's.
     */
    public void func_74742_a(NBTBase tag) { list.add(tag); }

    public int func_74745_c() { return list.size(); }

    /**
     * Out of range throws, unlike Minecraft, which gives an end tag.
     */
    public NBTBase get(int i) { return list.get(i); }

    public double func_150309_d(int i) {
        NBTBase t = i < list.size() ? list.get(i) : null;
        return t instanceof NBTTagDouble ? ((NBTTagDouble) t).data : 0D;
    }

    void write(DataOutput out) throws IOException {
        out.writeByte(list.isEmpty() ? 0 : list.get(0).func_74732_a());
        out.writeInt(list.size());
        for (NBTBase tag : list) tag.write(out);
    }

    void read(DataInput in) throws IOException {
        byte type = in.readByte();
        int n = in.readInt();
        list.clear();
        for (int i = 0; i < n; i++) {
            NBTBase tag = create(type);
            tag.read(in);
            list.add(tag);
        }
    }

    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        for (NBTBase tag : list) copy.list.add(tag.func_74737_b());
        return copy;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) sb.append(i > 0 ? "," : "").append(list.get(i));
        return sb.append(']').toString();
    }
}
