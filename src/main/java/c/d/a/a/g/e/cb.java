package c.d.a.a.g.e;

/**
 * Sizes of lite messages on the wire.
 */
public final class cb {
    /**
     * A lite message with its tag and length.
     */
    public static int c(int field, vb message) {
        return jd.re(field) + jd.varintSize(message.bytes.length) + message.bytes.length;
    }
}
