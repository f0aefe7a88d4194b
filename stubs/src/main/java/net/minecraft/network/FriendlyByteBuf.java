// Stand-in for Minecraft's FriendlyByteBuf: a growable big-endian byte buffer with the helpers the payloads use.
package net.minecraft.network;

import java.nio.ByteBuffer;
import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private ByteBuffer data = ByteBuffer.allocate(64);
    private int readerIndex;

    private ByteBuffer writable(int n) {
        if (data.remaining() < n) {
            data = ByteBuffer.allocate(data.capacity() * 2 + n).put(data.flip());
        }
        return data;
    }

    // The index to read n bytes from.
    private int read(int n) {
        if (data.position() - readerIndex < n) throw new IndexOutOfBoundsException("Not enough readable bytes");
        readerIndex += n;
        return readerIndex - n;
    }

    public FriendlyByteBuf writeInt(int value) {
        writable(4).putInt(value);
        return this;
    }

    public int readInt() {
        return data.getInt(read(4));
    }

    public FriendlyByteBuf writeFloat(float value) {
        writable(4).putFloat(value);
        return this;
    }

    public float readFloat() {
        return data.getFloat(read(4));
    }

    public FriendlyByteBuf writeBlockPos(BlockPos pos) {
        // Three ints, twelve bytes; Minecraft writes the position as one packed long.
        return writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ());
    }

    public BlockPos readBlockPos() {
        return new BlockPos(readInt(), readInt(), readInt());
    }
}
