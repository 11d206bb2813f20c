package c.d.a.a.g.e;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the wire format from a byte array, within a limit that nested messages push and pop.
 */
public final class id {
    private final byte[] buffer;
    private final int start;
    private int pos;
    private int limit;
    /**
     * Where the last tag read began, and the tag itself.
     */
    int tagStart;
    int lastTag;

    id(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.start = offset;
        this.pos = offset;
        this.limit = offset + length;
    }

    /**
     * The next tag, or 0 at the end of the input or of the current message.
     */
    public int uz() {
        tagStart = pos;
        if (pos == limit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if (lastTag >>> 3 == 0) {
            throw new kd("Invalid tag " + lastTag);
        }
        return lastTag;
    }

    public int yz() {
        return readRawVarint32();
    }

    public long zz() {
        return readRawVarint64();
    }

    public boolean jc() {
        return readRawVarint64() != 0;
    }

    public String readString() {
        int length = readLength();
        String value = new String(buffer, pos, length, StandardCharsets.UTF_8);
        pos += length;
        return value;
    }

    /**
     * Reads a length-delimited message into msg.
     */
    public void a(rd msg) {
        int oldLimit = Ge(readLength());
        msg.a(this);
        if (lastTag != 0) {
            throw new kd("Message ended inside a field");
        }
        He(oldLimit);
    }

    /**
     * Reads a length-delimited lite message into msg and returns it.
     */
    public <T extends vb> T a(T msg) {
        int length = readLength();
        msg.bytes = Arrays.copyOfRange(buffer, pos, pos + length);
        pos += length;
        return msg;
    }

    /**
     * Limits reading to the next length bytes; returns the limit to hand back to He.
     */
    public int Ge(int length) {
        if (length < 0 || pos + length > limit) {
            throw new kd("Truncated message");
        }
        int oldLimit = limit;
        limit = pos + length;
        return oldLimit;
    }

    public void He(int oldLimit) {
        limit = oldLimit;
    }

    /**
     * Moves back to a position that getPosition gave.
     */
    public void We(int position) {
        pos = start + position;
    }

    public int yA() {
        return limit - pos;
    }

    public int getPosition() {
        return pos - start;
    }

    byte[] getData(int position, int length) {
        return Arrays.copyOfRange(buffer, start + position, start + position + length);
    }

    /**
     * Skips the field whose tag was just read; false for a tag that ends a group.
     */
    boolean skipField(int tag) {
        switch (tag & 7) {
            case 0:
                readRawVarint64();
                return true;
            case 1:
                skip(8);
                return true;
            case 2:
                skip(readLength());
                return true;
            case 3:
                int next;
                do {
                    next = uz();
                } while (next != 0 && skipField(next));
                if (next != ((tag >>> 3) << 3 | 4)) {
                    throw new kd("Group ended by tag " + next);
                }
                return true;
            case 4:
                return false;
            case 5:
                skip(4);
                return true;
            default:
                throw new kd("Invalid wire type in tag " + tag);
        }
    }

    private void skip(int length) {
        if (length < 0 || pos + length > limit) {
            throw new kd("Truncated message");
        }
        pos += length;
    }

    private int readLength() {
        int length = readRawVarint32();
        if (length < 0 || pos + length > limit) {
            throw new kd("Truncated message");
        }
        return length;
    }

    private int readRawVarint32() {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            if (pos == limit) {
                throw new kd("Truncated message");
            }
            byte b = buffer[pos++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new kd("Malformed varint");
    }
}
