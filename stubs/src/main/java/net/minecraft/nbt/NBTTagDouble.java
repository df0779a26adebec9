/* Stand-in for Minecraft 1.12.2: a double tag. */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Extends NBTBase directly with no equals or hashCode, unlike Minecraft, whose NBTPrimitive tags
 * compare by value.
 */
public class NBTTagDouble extends NBTBase {
    double data;

    public NBTTagDouble(double data) { this.data = data; }

    public byte func_74732_a() { return 6; }

    void write(DataOutput out) throws IOException { out.writeDouble(data); }

    void read(DataInput in) throws IOException { data = in.readDouble(); }

    public NBTBase func_74737_b() { return new NBTTagDouble(data); }

    @Override
    public String toString() { return data + "d"; }
}
