/*
 * Forwards each read and write to the wrapped FriendlyByteBuf. Reads must come in the same order
 * and with the same types as the writes that filled the buffer.
 */
package net.sydetix.network.io;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Wraps the packet buffer so packets only see the reads and writes they need.
 */
public class EverBuffer {

    private final FriendlyByteBuf internal;

    public EverBuffer(FriendlyByteBuf buffer) {
        this.internal = buffer;
    }

    public void writeInt(int value) { internal.writeInt(value); }
    public int readInt() { return internal.readInt(); }
    public void writeFloat(float value) { internal.writeFloat(value); }
    public float readFloat() { return internal.readFloat(); }
    public void writeBoolean(boolean value) { internal.writeBoolean(value); }
    public boolean readBoolean() { return internal.readBoolean(); }
    /**
     * Strings are written as length-prefixed UTF-8 and read back by readString.
     */
    public void writeString(String value) { internal.writeUtf(value); }
    public String readString() { return internal.readUtf(); }
}
