/* Stand-in for Minecraft 1.12.2: reads and writes a compound as a gzipped NBT file, as the game saves player data. */
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class CompressedStreamTools {
    /**
     * Gzips the file, while Minecraft's write(tag, File) writes it uncompressed; only its
     * writeCompressed gzips.
     */
    public static void write(NBTTagCompound tag, File file) throws IOException {
        file.getParentFile().mkdirs();
        DataOutputStream out = new DataOutputStream(new GZIPOutputStream(new FileOutputStream(file)));
        try {
            out.writeByte(10);
            out.writeUTF("");
            tag.write(out);
        } finally {
            out.close();
        }
    }

    public static NBTTagCompound read(File file) throws IOException {
        DataInputStream in = new DataInputStream(new GZIPInputStream(new FileInputStream(file)));
        try {
            if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
            in.readUTF();
            NBTTagCompound tag = new NBTTagCompound();
            tag.read(in);
            return tag;
        } finally {
            in.close();
        }
    }
}
