/* Stand-in for Minecraft 1.12.2: a string tag. */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
    String data;

    public NBTTagString(String data) { this.data = data; }

    public byte func_74732_a() { return 8; }

    void write(DataOutput out) throws IOException { out.writeUTF(data); }

    void read(DataInput in) throws IOException { data = in.readUTF(); }

    public NBTBase func_74737_b() { return new NBTTagString(data); }

    /**
     * Escapes only quotes, unlike Minecraft, which also escapes backslashes.
     */
    @Override
    public String toString() { return "\"" + data.replace("\"", "\\\"") + "\""; }
}
