package c.d.a.a.g.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A message that keeps the fields it does not know, byte for byte, and writes them back after its
 * own.
 */
public abstract class ld<M extends ld<M>> extends rd {
    /**
     * The unknown fields' bytes, tags included, in the order read; null until one is read.
     */
    public List<Byte> PAa;
    /**
     * The size last computed, -1 before any.
     */
    public int OAa = -1;

    @Override
    public void a(jd output) throws kd {
        if (PAa != null) {
            for (Byte b : PAa) {
                output.writeRawByte(b);
            }
        }
    }

    @Override
    public int zA() {
        return PAa == null ? 0 : PAa.size();
    }

    /**
     * Keeps the field whose tag was just read; false when the tag ends a group, so the caller
     * stops.
     */
    protected final boolean a(id input, int tag) {
        int start = input.tagStart;
        if (!input.skipField(tag)) {
            return false;
        }
        if (PAa == null) {
            PAa = new ArrayList<>();
        }
        for (byte b : input.getData(start, input.getPosition() - start)) {
            PAa.add(b);
        }
        return true;
    }
}
