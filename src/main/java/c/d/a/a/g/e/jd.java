/*
 * Callers size a message with the static methods, allocate exactly that many bytes, then write;
 * writeRawByte throws kd once the array is full, and checkNoSpaceLeft confirms the count matched;
 * varints go out seven bits a byte, low bits first.
 */
package c.d.a.a.g.e;

import java.nio.charset.StandardCharsets;

/**
 * Writes the wire format into a byte array sized beforehand, and sizes what it writes.
 */
public final class jd {
    private final byte[] buffer;
    private int pos;

    jd(byte[] buffer) {
        this.buffer = buffer;
    }

    /**
     * Writes a tag: field * 8 + wire type.
     */
    public void wb(int field, int wireType) throws kd {
        // For example, field 3 with wire type 2 gives 26, one byte.
        writeRawVarint(field << 3 | wireType);
    }

    /**
     * An int32 without its tag: a negative value takes ten bytes, as an int64 would.
     */
    public void Ye(int value) throws kd {
        // The int widens to a long with its sign, which is why negatives fill ten bytes.
        writeRawVarint(value);
    }

    public void d(int field, int value) throws kd {
        wb(field, 0);
        Ye(value);
    }

    public void e(int field, long value) throws kd {
        wb(field, 0);
        writeRawVarint(value);
    }

    public void a(int field, boolean value) throws kd {
        wb(field, 0);
        // A boolean is one byte, 0 or 1, so it needs no varint loop.
        writeRawByte((byte) (value ? 1 : 0));
    }

    public void a(int field, String value) throws kd {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        wb(field, 2);
        writeRawVarint(bytes.length);
        writeRawBytes(bytes);
    }

    public void a(int field, rd message) throws kd {
        wb(field, 2);
        // The length prefix comes from zA, so zA must equal what message.a then writes, or the
        // outer size is wrong.
        writeRawVarint(message.zA());
        message.a(this);
    }

    public void e(int field, vb message) throws kd {
        wb(field, 2);
        writeRawVarint(message.bytes.length);
        writeRawBytes(message.bytes);
    }

    void writeRawByte(byte value) throws kd {
        if (pos == buffer.length) {
            throw new kd("Out of space");
        }
        buffer[pos++] = value;
    }

    private void writeRawBytes(byte[] bytes) throws kd {
        for (byte b : bytes) {
            writeRawByte(b);
        }
    }

    private void writeRawVarint(long value) throws kd {
        // Example: 300 writes 0xAC then 0x02; 127 fits in the single final byte.
        while ((value & ~0x7FL) != 0) {
            writeRawByte((byte) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        writeRawByte((byte) value);
    }

    void checkNoSpaceLeft() {
        if (pos != buffer.length) {
            throw new IllegalStateException("Wrote " + pos + " bytes where " + buffer.length + " were counted");
        }
    }

    /**
     * The size of a tag.
     */
    public static int re(int field) {
        // Field 16 shifts to 128 and needs two bytes; fields 1 to 15 need one.
        return varintSize(field << 3);
    }

    /**
     * The size of an int32 without its tag.
     */
    public static int ze(int value) {
        // A negative value widens with its sign and sizes to ten bytes, matching Ye.
        return varintSize(value);
    }

    public static int xb(int field, int value) {
        return re(field) + ze(value);
    }

    public static int j(int field, long value) {
        return re(field) + varintSize(value);
    }

    public static int c(int field, String value) {
        int length = value.getBytes(StandardCharsets.UTF_8).length;
        return re(field) + varintSize(length) + length;
    }

    public static int b(int field, rd message) {
        int size = message.zA();
        return re(field) + varintSize(size) + size;
    }

    static int varintSize(long value) {
        int size = 1;
        // Counts the seven-bit groups writeRawVarint emits; zero still takes one byte.
        while ((value & ~0x7FL) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
