// Stand-in for the host's (Minecraft/Forge) class of this name: plain, in memory, written from the mod's calls.
package net.minecraft.network;

import net.minecraft.core.BlockPos;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/** A buffer written in order and read back in the same order. */
public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private DataInputStream in() {
        // Reads use a snapshot taken at the first read, so later writes can't be read back, unlike
        // Minecraft's buffer.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    public FriendlyByteBuf writeUtf(String s) {
        try { out.writeUTF(s); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public String readUtf() {
        try { return in().readUTF(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    /**
     * The limit is ignored; Minecraft throws on longer strings.
     */
    public String readUtf(int maxLength) { return readUtf(); }

    public FriendlyByteBuf writeInt(int v) {
        try { out.writeInt(v); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public int readInt() {
        try { return in().readInt(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FriendlyByteBuf writeBoolean(boolean v) {
        try { out.writeBoolean(v); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public boolean readBoolean() {
        try { return in().readBoolean(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        writeInt(pos.getX());
        writeInt(pos.getY());
        return writeInt(pos.getZ());
    }

    public BlockPos readBlockPos() { return new BlockPos(readInt(), readInt(), readInt()); }
}
